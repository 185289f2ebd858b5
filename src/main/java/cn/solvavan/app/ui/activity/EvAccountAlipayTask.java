/*
 * Alipay payment runner for the EV account screen: payV2 blocks until it returns a result map,
 * which is sent to the activity's mHandler as message 1, so it must run off the UI thread.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

    class EvAccountAlipayTask implements Runnable {
        final EvAccountActivity activity;
        final String payInfo;

        EvAccountAlipayTask(EvAccountActivity activity, String payInfo) {
            this.activity = activity;
            this.payInfo = payInfo;
        }

        @Override
        public void run() {
            PayTask payTask = new PayTask(this.activity);
            Map<String, String> result = payTask.payV2(this.payInfo, true);
            Message message = this.activity.mHandler.obtainMessage();
            message.what = 1;
            message.obj = result;
            this.activity.mHandler.sendMessage(message);
        }
    }
