/*
 * Tip dialog confirm callback for the EV account screen; on confirm it asks the activity to
 * requestCancelMember.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class EvAccountRefreshListener  implements TipDialog.CancelOrderListener{
    final EvAccountActivity activity;

    EvAccountRefreshListener(EvAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestCancelMember();
    }
}
