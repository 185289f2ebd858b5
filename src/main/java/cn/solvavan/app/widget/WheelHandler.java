package cn.solvavan.app.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Each tick of the settle timer moves the picker's offset 2 px toward 0; at 0 it stops the timer
 * task and reports the selected coupon.
 */
class WheelHandler extends Handler {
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
