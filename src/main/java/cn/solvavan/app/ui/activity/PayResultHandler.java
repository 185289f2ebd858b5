/*
 * Main-thread handler for OrderPayActivity with two jobs. A message whose what is 100 reloads the
 * order detail, and 101 carries the payment result map that AlipayRunnable sends, leading to the
 * success screen or a failure toast.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final OrderPayActivity activity;
    PayResultHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // shouldRefresh is used once: the first 100 after it is set calls
                // loadOrderDetail(true) and clears it, and later ones pass false.
                if (activity.shouldRefresh) {
                    activity.loadOrderDetail(true);
                    activity.shouldRefresh = false;
                } else {
                    activity.loadOrderDetail(false);
                }

                break;
            case 101:
                // msg.obj must be the Map<String, String> returned by payV2.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultStatus = payResult.getResultStatus();

                // Only status "9000" counts as paid; finishing after starting the success screen
                // removes the pay screen from the back stack.
                if (TextUtils.equals(resultStatus, "9000")) {

                     activity.toast("支付成功");
                    SolvavanPaySucceedActivity.start4(activity,activity.orderId);
                    activity.finish();
                } else {
                    activity.toast("支付失败");
                }


                break;
            default:
        }
    }
}
