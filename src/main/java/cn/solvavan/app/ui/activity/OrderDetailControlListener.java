/*
 * When the user confirms in the TipDialog, clears the fragment's handlerRequestOrderDetail flag
 * and sends the activity's stored BLE command and password as a control message.
 */
package cn.solvavan.app.ui.activity;

import com.vise.baseble.enmu.MsgSendType;

import cn.solvavan.app.widget.TipDialog;

class OrderDetailControlListener implements TipDialog.CancelOrderListener{
    final OrderDetailFragment fragment;
    final OrderLineActivity activity;

    OrderDetailControlListener(OrderDetailFragment fragment, OrderLineActivity activity){
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The flag is set before the send starts, so any code reading it during or after the send
        // sees false.
        fragment.handlerRequestOrderDetail = false;
        activity.sendBle(activity.bleCmd, activity.blePwd, MsgSendType.MSG_CONTROL);
    }
}
