/*
 * Confirm callback for a TipDialog that opens ReturnAreaActivity for the current order.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class OrderDetailReturnAreaListener implements TipDialog.CancelOrderListener {
    final OrderDetailActivity activity;

    OrderDetailReturnAreaListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Car coordinates are passed only when the order id, latitude and longitude are all
        // non-empty. Otherwise empty strings replace the coordinates and the order id is still
        // passed. The last argument is true unless the order came from history.
        if (activity.isNotEmpty(activity.orDerId) && activity.isNotEmpty(activity.carLat) && activity.isNotEmpty(activity.carLon)) {
            ReturnAreaActivity.start(activity, activity.carLat, activity.carLon, activity.orDerId, !activity.fromHistory);
        } else {
            ReturnAreaActivity.start(activity, "", "", activity.orDerId, !activity.fromHistory);
        }
    }
}
