/*
 * Confirm callback for a TipDialog that sends the user to the system location settings so GPS can
 * be turned on.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;
import commonlibrary.utils.ActivityUtils;

class OrderDetailGpsEnableListener implements TipDialog.CancelOrderListener {
    final OrderDetailActivity activity;

    OrderDetailGpsEnableListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 转到手机设置界面，用户设置GPS
        try {
            // If opening the settings screen throws, a toast tells the user where to turn on GPS
            // by hand.
            ActivityUtils.openLocationSettings(activity);
        } catch (Exception e) {
            activity.toast("请在设置->位置信息中打开GPS");
        }
    }
}
