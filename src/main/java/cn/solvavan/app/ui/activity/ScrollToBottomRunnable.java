/*
 * Runnable that scrolls scrollView so the bottom of contentView is visible, and does nothing if
 * either view is null.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
    final LogActivity activity;
    final View scrollView;
    final View contentView;

    ScrollToBottomRunnable(LogActivity activity, View scrollView, View contentView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        if (scrollView != null) {
            if (contentView != null) {
                // Content height minus viewport height, floored at 0. For example, 1500 px of
                // content in a 600 px view scrolls to 900, and 400 px of content stays at 0.
                int offset = contentView.getMeasuredHeight() - scrollView.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scrollView.scrollTo(0, offset);
            }
        }
    }

}
