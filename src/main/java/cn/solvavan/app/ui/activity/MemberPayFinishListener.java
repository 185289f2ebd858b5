/*
 * Tip dialog confirm callback that closes the member pay screen by finishing MemberPayActivity.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class MemberPayFinishListener implements TipDialog.CancelOrderListener{
    final MemberPayActivity activity;

    MemberPayFinishListener(MemberPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
