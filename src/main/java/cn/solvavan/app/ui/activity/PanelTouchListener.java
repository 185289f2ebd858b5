/*
 * Touch listener that, while the activity's sliding panel is expanded, compares each drag with the
 * scroll position of the scroll view's content to decide whether the event is consumed or left to
 * the view. When the panel is in any other state, every event is consumed.
 */
package cn.solvavan.app.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelTouchListener implements View.OnTouchListener {
    /**
     * Y of the last ACTION_DOWN, used to find the drag direction of later moves; reset to 0 on
     * ACTION_UP.
     */
    private float lastTouchY;
    private final OrderLineActivity activity;
    PanelTouchListener(OrderLineActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isDispach=true;
        if (activity.panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY=event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int scrollY=v.getScrollY();
                    int viewHeight=v.getHeight();
                    int totalHeight=activity.scrollView.getChildAt(0).getMeasuredHeight();
                    // Dragging down checks for the top, dragging up checks for the bottom.
                    // Example: height 800, content 2000, scrollY 1200 is the bottom, so an upward
                    // drag sets canPullDown; at scrollY 300 it is false and the view handles the
                    // move.
                    boolean canPullDown=event.getY() - lastTouchY > 0 ? (scrollY == 0) : (scrollY + viewHeight == totalHeight);
                    if (!canPullDown) {
                        isDispach=false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lastTouchY=0;
                    break;
                default:
            }

        }
        // Returning true consumes the event, so the view's own onTouchEvent does not run; false
        // lets the view scroll.
        return isDispach;
    }
}
