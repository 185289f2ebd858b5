/*
 * Main-thread handler that turns the result map carried by a message whose what is 1 into a
 * PayResult and shows a recharge success or failure toast.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.solvavan.app.bean.PayResult;

import java.util.Map;

class CreditRechargeHandler extends Handler {
    final  CreditRechargeActivity activity;
    CreditRechargeHandler(CreditRechargeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what are ignored.
        if (msg.what == 1) {
            // msg.obj must be the Map the sender attached; any other type throws
            // ClassCastException.
            Map<String, String> resultMap=(Map<String, String>) msg.obj;

            PayResult payResult=new PayResult(resultMap);
            String resultStatus=payResult.getResultStatus();
            // Only status "9000" counts as success; any other status, null included, shows the
            // failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.toast("充值成功");
            }else{
                activity.toast("充值失败");
            }

        }
    }
}
