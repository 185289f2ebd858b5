/*
 * Receives Alipay results for the EV account recharge: message 1 carries the payV2 result map,
 * which PayResult wraps so its status can be read; other what values are ignored.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

    class EvAccountPayResultHandler extends Handler {
        final EvAccountActivity activity;

        EvAccountPayResultHandler(EvAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
                case 1:
                    PayResult payResult = new PayResult((Map)message.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" gives the success toast; any other value, including a
                    // null status, gets the failure toast, since TextUtils.equals accepts null.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        this.activity.toast("充值成功");
                    } else {
                        this.activity.toast("充值失败");
                    }
            }

        }
    }
