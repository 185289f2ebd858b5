package cn.solvavan.app.ui.activity;

import android.view.View;

/**
 * Routes a click on the charge view to the order detail activity's charge detail handler.
 */
class OrderDetailChargeClickListener2 implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailChargeClickListener2(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.btnChargeDetail();
    }
}
