/*
 * Broadcast receiver that calls setRegisterOrderModel(false) on the order detail activity for
 * every intent it gets, without checking the action or extras.
 */
package cn.solvavan.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderDetailRegisterReceiver extends BroadcastReceiver {
    final OrderDetailActivity activity;

    OrderDetailRegisterReceiver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setRegisterOrderModel(false);
    }
}
