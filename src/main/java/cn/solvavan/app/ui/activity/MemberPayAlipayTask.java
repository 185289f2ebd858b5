/*
 * Runs the member payment through Alipay's payV2 with the prepared parameter string; the call
 * blocks, so this Runnable must run off the UI thread, and the result map goes to mHandler as
 * message 1.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

    class MemberPayAlipayTask implements Runnable {
        final MemberPayActivity activity;
        final String paramBody;

        MemberPayAlipayTask(MemberPayActivity activity, String paramBody) {
            this.activity = activity;
            this.paramBody = paramBody;
        }

        @Override
        public void run() {
            PayTask payTask = new PayTask(this.activity);
            Map<String, String> result = payTask.payV2(this.paramBody, true);
            Message message = this.activity.mHandler.obtainMessage();
            message.what = 1;
            message.obj = result;
            this.activity.mHandler.sendMessage(message);
        }
    }
