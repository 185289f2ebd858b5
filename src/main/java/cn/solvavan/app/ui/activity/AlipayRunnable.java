/*
 * Calls Alipay's PayTask.payV2 with the order string and passes the returned result map to the
 * activity's mHandler as a message whose what is 101, where the order-pay handler reads it.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayRunnable implements Runnable {
    final OrderPayActivity activity;
    final String orderInfo;
    AlipayRunnable(OrderPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, so run() has to execute on a worker thread,
        // not the main thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 101;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
