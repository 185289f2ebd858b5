/*
 * Confirm callback for a TipDialog: confirming calls toBleControl on the order detail activity.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class OrderDetailBleControlListener implements TipDialog.CancelOrderListener {
    final OrderDetailActivity activity;

    OrderDetailBleControlListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.toBleControl();
    }
}
