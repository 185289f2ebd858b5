/*
 * Handles the confirm button of a TipDialog by opening the system location settings for the BLE
 * activity. If that throws, a toast tells the user where to turn GPS on.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;
import commonlibrary.utils.ActivityUtils;

class GpsEnableCallback implements TipDialog.CancelOrderListener {
    final BaseBleActivity activity;

    GpsEnableCallback(BaseBleActivity baseBleActivity) {
        this.activity = baseBleActivity;
    }

    @Override
    public void onConfirm() {
        try {
            ActivityUtils.openLocationSettings(this.activity);
        } catch (Exception e) {
            this.activity.toast("请在设置->位置信息中打开GPS");
        }
    }
}
