/*
 * Click listener that forwards any click on the view it is set on to the order detail fragment's
 * btnChargeDetail.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class OrderDetailChargeClickListener implements
    android.view.View.OnClickListener {
  final OrderDetailFragment fragment;

  OrderDetailChargeClickListener(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    this.fragment.btnChargeDetail();
  }
}
