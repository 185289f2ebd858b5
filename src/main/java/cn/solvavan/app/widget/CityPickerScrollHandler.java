package cn.solvavan.app.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs each tick of the settle timer on the UI thread: moves the list back towards the centre and,
 * once there, stops the timer and reports the selected city.
 */
class CityPickerScrollHandler extends Handler {
    /**
     * Pixels moved per 10 ms tick.
     */
    private static final float SPEED = 2;

    final CityPickerView view;

    CityPickerScrollHandler(CityPickerView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.scrollOffset) < SPEED) {
            view.scrollOffset = 0;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.notifySelectListener();
            }
        } else {
            view.scrollOffset = view.scrollOffset - view.scrollOffset / Math.abs(view.scrollOffset) * SPEED;
        }
        view.invalidate();
    }
}
