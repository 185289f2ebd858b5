/*
 * When the tip dialog is confirmed, reapplies the fragment's control status using TYPE as read at
 * confirm time.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class OrderDetailStatusCallback implements TipDialog.CancelOrderListener {
  final OrderDetailFragment fragment;

  OrderDetailStatusCallback(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    fragment.setControlStatus(fragment.TYPE);
  }
}
