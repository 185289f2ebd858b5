/*
 * When a dialog is dismissed and the fragment's handlerRequestOrderDetail flag is set, clears
 * every pending callback and message on the fragment's handler, then posts its runnable once
 * afresh.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class OrderDetailDismissListener implements DialogInterface.OnDismissListener {
    final OrderDetailFragment fragment;
    OrderDetailDismissListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(this.fragment.handlerRequestOrderDetail) {
            this.fragment.handler.removeCallbacksAndMessages(null);
            this.fragment.handler.post(this.fragment.runnable);
        }
    }
}
