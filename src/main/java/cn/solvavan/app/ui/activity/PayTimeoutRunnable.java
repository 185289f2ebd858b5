/*
 * Each run schedules activity.resumeTask on mHandler one minute later, then sends a message with
 * what 100, which PayResultHandler turns into an order-detail reload.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

class PayTimeoutRunnable implements Runnable {
    private final OrderPayActivity activity;
    PayTimeoutRunnable(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.postDelayed(activity.resumeTask, 1000 * 60);
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 100;
        activity.mHandler.sendMessage(msg);
    }
}
