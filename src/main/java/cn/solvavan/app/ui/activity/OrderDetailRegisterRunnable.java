/*
 * Timer task for the order detail screen: it calls setRegisterOrderModel(false), then sends
 * message 225, which OrderDetailPayHandler answers by scheduling activity.runnable again 40 s
 * later.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

    class OrderDetailRegisterRunnable implements Runnable {
        final OrderDetailActivity activity;

        OrderDetailRegisterRunnable( OrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.setRegisterOrderModel(false);
            Message message = this.activity.handler.obtainMessage();
            message.what = 225;
            this.activity.handler.sendMessage(message);
        }
    }
