package cn.solvavan.app.util;

import android.os.Handler;
import android.os.Message;

/**
 * Drives CountDownTimer2 on the thread whose Looper created it, message what = 1.
 */
class CountDownHandler extends Handler {
    final CountDownTimer2 timer;

    CountDownHandler(CountDownTimer2 timer) {
        this.timer = timer;
    }

    // Counts down once per message and reschedules itself until the count drops below zero.
    @Override
    public void handleMessage(Message message) {
        // Locked on the timer so remaining is not changed from two places at once.
        synchronized (this.timer) {
            // Decrements before the check, so the first tick shows 59 from the starting 60, and
            // finish fires after 60 ticks.
            this.timer.remaining--;
            if (this.timer.remaining >= 0) {
                this.timer.onTick(this.timer.remaining);
                sendMessageDelayed(obtainMessage(1), this.timer.intervalMillis);
            } else {
                this.timer.onFinish();
            }
        }
    }
}
