/*
 * Left-button callback of a CustomDialog. It passes OrderDetailActivity's TYPE, read at click
 * time, to setRegisterControlCarModel.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

class OrderDetailControlCarListener implements CustomDialog.LeftClickListener {
    final OrderDetailActivity activity;

    OrderDetailControlCarListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.setRegisterControlCarModel(activity.TYPE);
    }
}
