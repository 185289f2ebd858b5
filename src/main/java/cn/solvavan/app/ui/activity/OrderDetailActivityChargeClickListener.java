/*
 * Plain click listener, with no debouncing, that calls OrderDetailActivity.btnChargeDetail and
 * ignores which view was clicked.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class OrderDetailActivityChargeClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActivityChargeClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.btnChargeDetail();
    }
}
