/*
 * On TipDialog confirm, opens MemberPayActivity through the fragment's gotoActivity helper. It
 * shares the CancelOrderListener interface with the other confirm handlers.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.ui.activity.MemberPayActivity;
import cn.solvavan.app.widget.TipDialog;

class MemberPayClickListener implements TipDialog.CancelOrderListener {
    final TimeHomeRentalDialogFragment fragment;

    MemberPayClickListener(TimeHomeRentalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.gotoActivity(MemberPayActivity.class);
    }
}
