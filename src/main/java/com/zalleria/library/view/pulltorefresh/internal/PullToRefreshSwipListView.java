/*
 * Puts a SwipeMenuListView under PullToRefreshBase, so rows get both pull-to-refresh and swipe
 * menus, and the constructors only pass through to the base class.
 */
package com.zalleria.library.view.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.swipemenulistview.SwipeMenuListView;

/**
 * Pull-to-refresh around a SwipeMenuListView.
 */
public class PullToRefreshSwipListView extends PullToRefreshBase<SwipeMenuListView> {

    public PullToRefreshSwipListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        // This wrapper has no setters for the menu creator or the click listener, so those are set
        // on the SwipeMenuListView returned here, which also receives the same attrs.
        return new SwipeMenuListView(context, attrs);
    }
}
