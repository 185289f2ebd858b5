/*
 * Wraps a ListView built by the subclass and turns vertical drags at its ends into refresh
 * requests. onInterceptTouchEvent takes a drag over once it moves down at the top or up at the
 * bottom, in a direction the mode permits. On release past pullDistance, onTouchEvent calls
 * setRefreshing or setLoadingMore. Both go through startRefresh, which shows the header or footer
 * with loading text and notifies the listener. refreshing stays true, blocking new pulls, until
 * onRefreshSuccessComplete hides both views.
 */
package com.zalleria.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down from its top and loads more when pulled up from its
 * bottom, as the mode allows. The loading header and footer are the list's own first header and
 * last footer, so list positions start at 1. setRefreshing() and setLoadingMore() start the same
 * refresh as a pull does.
 */
public abstract class PullToRefreshBase<T extends ListView> extends LinearLayout implements ILoadingLayout {

    public enum Mode {
        /**
         * DISABLED permits neither end and BOTH permits both; the default mode is BOTH.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2 {

        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2 refreshListener;
    /**
     * Set by startRefresh and cleared only by onRefreshSuccessComplete; while true, touches are
     * not intercepted and no second refresh starts.
     */
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;
    private final int pullDistance;
    private float downY;
    /**
     * True once the current drag has been taken over from the list; the drag started at downY.
     */
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the system touch slop, so a drag only long enough to count as a scroll does
        // not trigger a refresh; with a slop of 8 px the pull must exceed 32 px.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(android.R.id.list);
        headerView = createLoadingView(context);
        footerView = createLoadingView(context);
        // Added as non-selectable extra rows with no data, so they shift adapter positions by one
        // and are counted in getCount().
        refreshableView.addHeaderView(headerView, null, false);
        refreshableView.addFooterView(footerView, null, false);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView createLoadingView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(android.view.Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        refreshListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        refreshableView.setOnScrollListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a pull-down refresh, as a pull from the top does.
     */
    public void setRefreshing() {
        if (!refreshing && mode.permitsStart()) {
            startRefresh(true);
        }
    }

    /**
     * Starts a pull-up load of more rows, as a pull from the bottom does.
     */
    public void setLoadingMore() {
        if (!refreshing && mode.permitsEnd()) {
            startRefresh(false);
        }
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        TextView loadingView = fromStart ? headerView : footerView;
        // A label set through setLastUpdatedLabel, if any, is shown on a second line under the
        // loading text.
        loadingView.setText(lastUpdatedLabel == null ? "正在加载..." : "正在加载...\n" + lastUpdatedLabel);
        loadingView.setVisibility(VISIBLE);
        // refreshing is set even with no listener, so without one the list stays blocked until
        // onRefreshSuccessComplete is called.
        if (refreshListener != null) {
            if (fromStart) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    public void onRefreshSuccessComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    /**
     * The view is its own loading layout, so a label set through the proxy is used on the next
     * refresh.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return this;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    private boolean isAtTop() {
        View first = refreshableView.getChildAt(0);
        // At the top when position 0 is visible and its first child does not start above the top
        // padding; no child at all also counts as the top.
        return refreshableView.getFirstVisiblePosition() == 0
                && (first == null || first.getTop() >= refreshableView.getPaddingTop());
    }

    private boolean isAtBottom() {
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        // getCount includes the header and footer, so the last row is the footer. The bottom is
        // reached when it is visible and ends within the bottom padding.
        return refreshableView.getLastVisiblePosition() >= refreshableView.getCount() - 1
                && (last == null || last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, every touch goes to the list.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN records the start point and clears any earlier pull.
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Checked on each move until it becomes true. A downward drag at the top or an
                // upward drag at the bottom is taken over if the mode allows it, and returning
                // true sends the rest of the gesture to onTouchEvent.
                pulling = (dy > 0 && mode.permitsStart() && isAtTop())
                        || (dy < 0 && mode.permitsEnd() && isAtBottom());
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            // Touches that reach here without a pull get the default handling.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            pulling = false;
            float dy = event.getY() - downY;
            // dy is measured from the down point. With pullDistance 32, releasing 40 px below it
            // refreshes, 40 px above it loads more, and 20 px either way does nothing.
            if (dy > pullDistance) {
                setRefreshing();
            } else if (dy < -pullDistance) {
                setLoadingMore();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture ends the pull without starting anything.
            pulling = false;
        }
        // All events of a pull are consumed, so the list does not scroll along with it.
        return true;
    }
}
