/*
 * Turns the payment result message into feedback for the user: it wraps the map in PayResult, then
 * on success shows a toast and finishes the activity, and otherwise only shows a failure toast.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

class SupplementPayResultHandler extends Handler {
  final SupplementPaymentPayActivity activity;

  SupplementPayResultHandler(SupplementPaymentPayActivity activity) {
    this.activity = activity;
  }

  @Override
public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      // The value 1 matches the what set by AlipayPayRunnable; messages with any other what are
      // ignored.
      case 1:
        // The unchecked cast relies on the sender putting a Map<String, String> into obj.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          activity.toast("支付成功");
          activity.finish();
        } else {
          activity.toast("支付失败");
        }
        break;
    }
  }
}
