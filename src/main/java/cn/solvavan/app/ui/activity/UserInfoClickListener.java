/*
 * TipDialog confirm callback on the member management screen that opens UserInfoTokenActivity
 * through the activity's gotoActivity helper.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class UserInfoClickListener implements TipDialog.CancelOrderListener {
    private final MemberManagementActivity activity;
    UserInfoClickListener(MemberManagementActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm() {
        activity.gotoActivity(UserInfoTokenActivity.class);
    }
}
