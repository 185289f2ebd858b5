/*
 * Decides whether touches on the panel's scroll view are consumed, returning the owner's visible
 * flag from onTouch. Only while the panel is expanded does it change that flag, comparing each
 * move with the last down position when the list is scrolled to the top.
 */
package cn.solvavan.app.homemap;

import android.view.MotionEvent;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class TouchScrollListener implements View.OnTouchListener {
    TouchScrollListener(HomeMapManager owner) {
        this.owner = owner;
    }

    final HomeMapManager owner;
    public float lastTouchY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // In any other panel state the flag is returned unchanged.
        if (owner.homeFragment.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    // After reset, a move with no new down event compares against 0.
                    lastTouchY = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int scrollY = v.getScrollY();
                    int height = v.getHeight();
                    int scrollViewMeasuredHeight = owner.scrollView.getChildAt(0)
                            .getMeasuredHeight();

                    // Example: down at y=400 then a move to y=380 gives -20, so visible becomes
                    // true and the touch is consumed; a move to y=420 gives +20 and clears it.
                    // Once scrolled away from the top the flag is left as it was.
                    if (scrollY == 0) {
                        if (event.getY() - lastTouchY < 0) {
                            owner.visible = true;
                        } else {
                            owner.visible = false;
                        }
                    }

                    int scrollBottom = scrollY + height;
                    break;
            }
        }
        return owner.visible;
    }
}
