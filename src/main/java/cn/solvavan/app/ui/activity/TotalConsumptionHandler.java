/*
 * A Handler holding the TotalConsumptionActivity given at construction; handleMessage calls the
 * base Handler's version and reads the message's what code.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class TotalConsumptionHandler extends Handler {

    final TotalConsumptionActivity activity;

    TotalConsumptionHandler(TotalConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
    }

}
