/*
 * Confirm callback for a tip dialog on the EV account screen; confirming calls requestCancelRefund
 * on the activity.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class EvAccountCallbackListener implements TipDialog.CancelOrderListener{
    final EvAccountActivity activity;

    EvAccountCallbackListener(EvAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestCancelRefund();
    }
}
