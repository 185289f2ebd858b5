/*
 * When the dialog is dismissed, it clears the fragment's isBack flag, then calls
 * setRegisterOrderModel(false) on the same fragment.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class RegisterOrderDismissListener implements DialogInterface.OnDismissListener {
  final OrderDetailFragment fragment;

  RegisterOrderDismissListener(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.isBack = false;
    fragment.setRegisterOrderModel(false);
  }
}
