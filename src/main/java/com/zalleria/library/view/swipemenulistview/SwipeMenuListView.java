/*
 * setAdapter wraps the caller's adapter in MenuAdapter, which builds each row from the caller's
 * view plus, on the open row only, freshly made buttons. The open row lives in one field,
 * openPosition, so at most one menu shows at a time; onTouchEvent changes it after a finished
 * horizontal swipe, and smoothOpenMenu, smoothCloseMenu and performMenuItemClick change it
 * directly. Every change calls notifyDataSetChanged, and the rows are rebuilt to match with no
 * animation. The creator is asked again on each bind and on each tap, so it must give the same
 * items every time for a tap's index to match its button.
 */
package com.zalleria.library.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows show a menu of buttons at their right end when swiped to the left (a swipe
 * to the right closes it). Each row's menu is made by the SwipeMenuCreator; a tap on a button calls
 * the OnMenuItemClickListener with the row's position in the adapter given to setAdapter, and the
 * menu closes unless the listener returns true. smoothOpenMenu(position) and
 * performMenuItemClick(position, index) do what the swipe and the tap do.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Return true to keep the menu open after the tap, or false to close it.
     */
    public interface OnMenuItemClickListener {

        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private ListAdapter innerAdapter;
    private MenuAdapter menuAdapter;
    /**
     * Inner adapter position of the open row, or -1 when no row is open.
     */
    private int openPosition = -1;
    private float downX;
    private float downY;
    /**
     * Three times the system touch slop, so with a slop of 8 px a swipe must travel more than 24
     * px sideways.
     */
    private final int swipeDistance;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Removes this wrapper's observer from the old adapter before the swap; the open row is
        // then cleared, since its position belongs to the old data.
        if (menuAdapter != null) {
            innerAdapter.unregisterDataSetObserver(menuAdapter.observer);
        }
        innerAdapter = adapter;
        openPosition = -1;
        menuAdapter = adapter == null ? null : new MenuAdapter();
        super.setAdapter(menuAdapter);
    }

    public void smoothOpenMenu(int position) {
        // Any position is accepted: one outside the adapter simply shows no menu, and any other
        // open row closes.
        openPosition = position;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public void smoothCloseMenu() {
        openPosition = -1;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Taps button index of the menu of the row at position.
     */
    public void performMenuItemClick(int position, int index) {
        // Without a creator or a listener, the tap does nothing and the menu stays open.
        if (menuCreator == null || onMenuItemClickListener == null) {
            return;
        }
        // The listener gets a new menu from the creator, not the one on screen.
        SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        if (!onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
            smoothCloseMenu();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With a 24 px threshold, dx -40 and dy 10 counts as a swipe, while dx -40 and dy
                // 50 falls through to normal ListView handling.
                if (Math.abs(dx) > swipeDistance && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // The row under the down point, less the header count, is the inner adapter's
                    // position: a miss or a header gives a negative value, and a footer gives one
                    // at or past the count.
                    int position = pointToPosition((int) downX, (int) downY) - getHeaderViewsCount();
                    // Only a leftward swipe over a real row opens a menu; any other swipe closes
                    // whatever is open.
                    if (dx < 0 && position >= 0 && innerAdapter != null && position < innerAdapter.getCount()) {
                        smoothOpenMenu(position);
                    } else {
                        smoothCloseMenu();
                    }
                    // A copy marked ACTION_CANCEL replaces the up, so ListView drops its pressed
                    // state and does not take the swipe as a tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Wraps each row of the inner adapter with its menu, shown only for the open row.
     */
    private class MenuAdapter extends BaseAdapter {

        private final DataSetObserver observer;

        MenuAdapter() {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            // Built only by setAdapter with a non-null adapter, and setAdapter also unregisters
            // this observer when the adapter is replaced.
            innerAdapter.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return innerAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return innerAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Passing view types through keeps a recycled row's first child of the same type, so
            // it can go back to the inner adapter as convertView.
            return innerAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View content;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                content = innerAdapter.getView(position, null, parent);
            } else {
                content = innerAdapter.getView(position, row.getChildAt(0), parent);
            }
            // The content keeps its own height, or WRAP_CONTENT when it has no params; width 0
            // with weight 1 lets it take whatever space the buttons leave.
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            // Clears the old content and buttons, so a recycled row never shows the menu of the
            // row it held before.
            row.removeAllViews();
            row.addView(content, new LinearLayout.LayoutParams(0, contentParams == null
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height, 1));
            if (position == openPosition && menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.getTitle());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                    button.setTextColor(item.getTitleColor());
                    button.setBackground(item.getBackground());
                    final int index = i;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performMenuItemClick(position, index);
                        }
                    });
                    row.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }
    }
}
