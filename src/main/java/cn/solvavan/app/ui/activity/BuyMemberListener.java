/*
 * Confirm callback for a tip dialog on the member management screen; confirming opens
 * MemberPayActivity through the activity's gotoActivity.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class BuyMemberListener implements TipDialog.CancelOrderListener{
    final MemberManagementActivity activity;

    BuyMemberListener(MemberManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.gotoActivity(MemberPayActivity.class);
    }
}
