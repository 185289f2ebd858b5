/*
 * When the tip dialog's confirm is pressed, resends the owning activity's stored BLE command and
 * password as a control message.
 */
package cn.solvavan.app.ui.activity;

import com.vise.baseble.enmu.MsgSendType;

import cn.solvavan.app.widget.TipDialog;

class BleControlListener implements TipDialog.CancelOrderListener {
    final BaseBleActivity owner;

    BleControlListener(BaseBleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.sendBle(owner.bleCmd, owner.blePwd, MsgSendType.MSG_CONTROL);
    }
}
