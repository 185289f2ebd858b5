// Stand-in for the wheel view library's com.wx.wheelview.widget.WheelView (com.wx.wheelview is
// served by no registry), built on the tree's app.wheel adapter and skin drawables: a list that
// shows WHEEL_SIZE rows, snaps to whole rows, and takes the middle row as the selected item.
package com.wx.wheelview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.wheel.adapter.WheelAdapter;
import app.wheel.skin.SkinDrawableFactory;

/**
 * The wheel here always shows three rows, because WHEEL_SIZE is a constant; the library's
 * WheelView lets setWheelSize choose a different number of rows.
 */
public class WheelView<T> extends ListView {

    /** Rows shown at once; the middle one is the selection. */
    private static final int WHEEL_SIZE = 3;
    private static final int SNAP_DURATION = 50;

    public enum Skin {
        Common, Holo, None
    }

    /**
     * How the wheel looks; -1 leaves a value as the items and skin have it.
     */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int selectedTextColor = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;
    }

    private WheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mItemH;
    private int mSelection;
    private final Map<TextView, ColorStateList> mTextColors = new WeakHashMap<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    return;
                }
                View first = getChildAt(0);
                if (first != null && first.getTop() != 0 && mItemH > 0) {
                    int top = first.getTop();
                    smoothScrollBy(Math.abs(top) > mItemH / 2 ? mItemH + top : top, SNAP_DURATION);
                } else {
                    mSelection = getCurrentPosition();
                    refreshTextViews();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshTextViews();
            }
        });
    }

    public void setWheelAdapter(WheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mWheelAdapter.setPadding(WHEEL_SIZE);
        mWheelAdapter.setItems(mList);
        setAdapter(mWheelAdapter);
    }

    public void setWheelData(List<T> list) {
        mList = list;
        mWheelAdapter.setItems(list);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        refreshBackground();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshBackground();
        refreshTextViews();
    }

    /**
     * Puts the item at this index in the middle row.
     */
    @Override
    public void setSelection(int position) {
        mSelection = position;
        super.setSelection(position);
    }

    /**
     * The index of the item in the middle row.
     */
    public int getCurrentPosition() {
        View first = getChildAt(0);
        if (first == null || isLayoutRequested()) {
            return mSelection;
        }
        int position = getFirstVisiblePosition();
        if (mItemH > 0 && Math.abs(first.getTop()) > mItemH / 2) {
            position++;
        }
        return position;
    }

    /**
     * The item in the middle row, or null when there is none.
     */
    public T getSelectionItem() {
        int position = getCurrentPosition();
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mItemH == 0 && getAdapter() != null && getAdapter().getCount() > 0) {
            View item = getAdapter().getView(0, null, this);
            item.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemH = item.getMeasuredHeight();
        }
        if (mItemH > 0) {
            setMeasuredDimension(getMeasuredWidth(), mItemH * WHEEL_SIZE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshBackground();
    }

    private void refreshBackground() {
        if (getWidth() > 0 && getHeight() > 0) {
            setBackground(SkinDrawableFactory.create(mSkin, getWidth(), getHeight(), mStyle, WHEEL_SIZE, mItemH));
        }
    }

    /**
     * Gives the middle row's text the selected colour and zoom, and the other rows' text the alpha.
     */
    private void refreshTextViews() {
        int selected = getCurrentPosition() + WHEEL_SIZE / 2;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = findTextView(getChildAt(i));
            if (textView == null) {
                continue;
            }
            if (!mTextColors.containsKey(textView)) {
                mTextColors.put(textView, textView.getTextColors());
            }
            boolean isSelected = getFirstVisiblePosition() + i == selected;
            if (isSelected && mStyle.selectedTextColor != -1) {
                textView.setTextColor(mStyle.selectedTextColor);
            } else {
                textView.setTextColor(mTextColors.get(textView));
            }
            float zoom = isSelected && mStyle.selectedTextZoom != -1 ? mStyle.selectedTextZoom : 1f;
            textView.setScaleX(zoom);
            textView.setScaleY(zoom);
            textView.setAlpha(!isSelected && mStyle.textAlpha != -1 ? mStyle.textAlpha : 1f);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
