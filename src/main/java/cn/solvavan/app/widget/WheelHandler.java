package cn.solvavan.app.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs each tick of the settle timer on the UI thread: moves the wheel back towards the centre
 * and, once there, stops the timer and reports the selected coupon.
 */
class WheelHandler extends Handler {
    /**
     * Pixels moved per 10 ms tick.
     */
    private static final float SPEED = 2;

    final CouponPickerView view;

    WheelHandler(CouponPickerView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.scrollOffset) < SPEED) {
            view.scrollOffset = 0;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.notifySelected();
            }
        } else {
            view.scrollOffset = view.scrollOffset - view.scrollOffset / Math.abs(view.scrollOffset) * SPEED;
        }
        view.invalidate();
    }
}
