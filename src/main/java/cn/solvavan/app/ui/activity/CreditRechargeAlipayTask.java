/*
 * Runs an Alipay payment for the credit recharge screen; payV2 blocks until the payment flow
 * returns a result map, so this Runnable has to run off the UI thread.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

    class CreditRechargeAlipayTask implements Runnable {
        final CreditRechargeActivity activity;
        final String payInfo;

        CreditRechargeAlipayTask(CreditRechargeActivity activity, String payInfo) {
            this.activity = activity;
            this.payInfo = payInfo;
        }

        @Override
        public void run() {
            PayTask payTask = new PayTask(this.activity);
            Map<String, String> result = payTask.payV2(this.payInfo, true);
            // The result map travels back as message what 1 to the activity's mHandler, whose
            // thread then reads it.
            Message message = this.activity.mHandler.obtainMessage();
            message.what = 1;
            message.obj = result;
            this.activity.mHandler.sendMessage(message);
        }
    }
