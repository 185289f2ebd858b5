package cn.solvavan.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When a scroll of the HorizontalRecyclerView stops, it moves on so that an item starts at the
 * leading edge: the first visible item if at least half of it shows, else the next one.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    final HorizontalRecyclerView view;

    ScrollListener(HorizontalRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getChildCount() == 0) {
            return;
        }
        View first = recyclerView.getChildAt(0);
        int dx = -first.getLeft() > first.getWidth() / 2 ? first.getRight() : first.getLeft();
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }
}
