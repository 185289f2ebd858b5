/*
 * TipDialog login callback on the main screen; confirming opens MemberManagementActivity through
 * the activity's gotoActivity helper.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class MemberManagementClickListener implements TipDialog.LoginCallback {
    private final MainActivity activity;
    MemberManagementClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm() {
        activity.gotoActivity(MemberManagementActivity.class);
    }
}
