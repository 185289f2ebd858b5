/*
 * Confirmation callback for the order cancel tip dialog; confirming calls
 * setRegisterCancelOrderModel on the order detail fragment.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class OrderDetailCancelCallback implements TipDialog.CancelOrderListener {
  final OrderDetailFragment fragment;

  OrderDetailCancelCallback(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onConfirm() {
    this.fragment.setRegisterCancelOrderModel();
  }
}
