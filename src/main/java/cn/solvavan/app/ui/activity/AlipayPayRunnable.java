/*
 * Runs one Alipay payment for the given order string on whatever thread runs this task, then hands
 * the SDK's result map to the activity's handler as a message.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
  final SupplementPaymentPayActivity activity;

  final String orderInfo;

  AlipayPayRunnable(SupplementPaymentPayActivity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override
public void run() {
    PayTask alipay = new PayTask(activity);
    // payV2 returns only after the payment flow has ended, so this call waits for the whole
    // payment.
    Map<String, String> result = alipay.payV2(orderInfo, true);
    // The result map goes back through mHandler with what 1, and SupplementPayResultHandler reads it there.
    Message msg = activity.mHandler.obtainMessage();
    msg.what = 1;
    msg.obj = result;
    activity.mHandler.sendMessage(msg);
  }
}
