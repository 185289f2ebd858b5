package cn.solvavan.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When a fling or drag stops, scrolls on to the nearer item so that it starts at the leading edge.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    final HorizontalRecyclerView view;

    ScrollListener(HorizontalRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int first = view.layoutManager.findFirstVisibleItemPosition();
        View child = view.layoutManager.findViewByPosition(first);
        if (child != null && child.getLeft() != 0) {
            view.smoothScrollToPosition(-child.getLeft() > child.getWidth() / 2 ? first + 1 : first);
        }
    }
}
