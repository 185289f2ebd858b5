/*
 * Order detail handler combining a repeating timer, message 225, with Alipay result handling,
 * message 227.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

    class OrderDetailPayHandler extends Handler {
        final OrderDetailActivity activity;

        OrderDetailPayHandler(OrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            switch(message.what) {
                case 225:

                    // 40000 ms is 40 s; when activity.runnable sends 225 again, as
                    // OrderDetailRegisterRunnable does, the cycle repeats every 40 s.
                    this.activity.handler.postDelayed(this.activity.runnable, 40000L);

                    break;
                case 227:
                    PayResult payResult = new PayResult((Map)message.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" toasts success, opens the success page for orDerId and
                    // finishes this screen; any other status only toasts failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        this.activity.toast("支付成功");
                        SolvavanPaySucceedActivity.start4(this.activity,this.activity.orDerId);
                        this.activity.finish();
                    } else {
                        this.activity.toast("支付失败");
                    }
            }

        }
    }
