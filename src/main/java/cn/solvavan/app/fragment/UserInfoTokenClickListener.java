/*
 * On TipDialog confirm, opens UserInfoTokenActivity through the fragment's gotoActivity helper.
 * This is one of several CancelOrderListener confirm handlers.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.ui.activity.UserInfoTokenActivity;
import cn.solvavan.app.widget.TipDialog;

class UserInfoTokenClickListener implements TipDialog.CancelOrderListener {
    final TimeHomeRentalDialogFragment fragment;

    UserInfoTokenClickListener(TimeHomeRentalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.gotoActivity(UserInfoTokenActivity.class);
    }
}
