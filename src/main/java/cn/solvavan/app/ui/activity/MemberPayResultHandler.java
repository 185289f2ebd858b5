/*
 * Handles message 1 from the member Alipay task, wrapping its result map in PayResult to choose
 * between the success screen and a failure toast.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

    class MemberPayResultHandler extends Handler {
        final MemberPayActivity activity;

        MemberPayResultHandler(MemberPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
                case 1:
                    PayResult payResult = new PayResult((Map)message.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" counts as success; the success screen is started before this
                    // activity finishes, so the user lands on it rather than on the screen below,
                    // while any other status only toasts.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        this.activity.gotoActivity(MemberPaySucessActivity.class);
                        this.activity.finish();
                    } else {
                        this.activity.toast("付款失败");
                    }
            }

        }
    }
