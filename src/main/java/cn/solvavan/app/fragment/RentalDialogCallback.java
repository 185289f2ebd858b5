/*
 * TipDialog confirmation listener that submits the TimeHomeRentalDialogFragment's order when the
 * user confirms.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.widget.TipDialog;

class RentalDialogCallback implements TipDialog.CancelOrderListener{
    final TimeHomeRentalDialogFragment fragment;
    RentalDialogCallback(TimeHomeRentalDialogFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onConfirm() {
        fragment.submitOrder();
    }
}
