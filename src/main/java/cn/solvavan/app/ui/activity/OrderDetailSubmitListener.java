/*
 * Button callback of a CustomDialog that acts on the submit button's current order status.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

class OrderDetailSubmitListener implements CustomDialog.ButtonCallback {
    final OrderDetailActivity activity;

    OrderDetailSubmitListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        // The submit button's tag must hold a boxed Integer status. A status of -1 means there is
        // no order.
        int status = (int) activity.btn_submit.getTag();
        if (status == -1) {
            activity.toast("暂无订单");
        } else {
            // TYPE is a shared activity field and stays 3 after this call.
            // OrderDetailControlCarListener reads it later.
            activity.TYPE = 3;
            activity.btnCarClickStatus(status, activity.TYPE);
        }
    }
}
