/*
 * Routes broadcasts about a car return and the Bluetooth link to the activity given at
 * construction, reading and writing its BLE command fields, dialog and handler. A successful
 * return either hands the returned message to broadCastVoiceAndCMD or sends a command over BLE,
 * while a failed return disconnects. Connection events show or dismiss the progress dialog, and
 * incoming data bytes go to the activity for parsing. Unrecognised actions are ignored.
 */
package cn.solvavan.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.solvavan.app.bean.UploadBLELogReturnBean;
import cn.solvavan.app.service.BleService;

import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.enmu.MsgSendType;

import commonlibrary.utils.LogUtils;

import java.io.Serializable;

class CarReturnReceiver extends BroadcastReceiver {

    /**
     * Activity whose fields and methods every branch reads or changes; the receiver keeps no state
     * of its own.
     */
    final BaseBleActivity owner;

    CarReturnReceiver(BaseBleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }
        LogUtils.log(owner.TAG, intent.getAction());
        // Without a KEY_RETURN_CAR extra the flag defaults to false, so an intent carrying only
        // this action is handled as a failed return.
        if ("ACTION_RETRUN_CAR".equals(intent.getAction())) {
            boolean returned = intent.getBooleanExtra("KEY_RETURN_CAR", false);

            if (returned) {
                Serializable serialData = intent.getSerializableExtra("KEY_BLE_DATA");
                // The command and password are stored on the owner before use, so later sends
                // reuse them. A missing or differently typed KEY_BLE_DATA falls to the close-door
                // command with whatever blePwd the owner already holds.
                if (serialData instanceof UploadBLELogReturnBean.DataBean) {
                    UploadBLELogReturnBean.DataBean bleData = (UploadBLELogReturnBean.DataBean) serialData;
                    owner.bleCmd = bleData.getBleBluetoothCommand();
                    owner.blePwd = bleData.getBleBluetoothPwd();
                    // Tips equal to 0 sends the returned message through broadCastVoiceAndCMD. Any
                    // other value sends the stored command directly as a control message.
                    if (bleData.getTips() == 0) {
                        owner.broadCastVoiceAndCMD(bleData.getBleBluetoothMessage());
                    } else {
                        owner.sendBle(owner.bleCmd, owner.blePwd, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    owner.sendBle(ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd(), owner.blePwd, false, MsgSendType.MSG_CONTROL);
                }
            } else {
                String message = intent.getStringExtra("KEY_RETURN_CAR_MESSAGE");
                // A blank or absent server message is replaced by the default failure text before
                // the link is dropped and the dialog closed.
                owner.toast(com.vise.baseble.util.StringUtils.isBlank(message) ? "还车失败" : message);
                owner.disConnect();
                owner.dismissDialog();
            }
        } else if (BleService.connectSuccessAction.equals(intent.getAction())) {
            owner.showDialog(owner, false, "");
            // The send runnable is posted after the delayTime extra in milliseconds. If the extra
            // is absent the default 0 posts it without delay.
            owner.mHandler.postDelayed(owner.mSendDataRunnable, intent.getIntExtra("delayTime", 0));
        } else if (BleService.connectFailAction.equals(intent.getAction())) {
            owner.toast("蓝牙连接失败！");
            owner.dismissDialog();
        } else if (BleService.disconnectedAction.equals(intent.getAction())) {
            owner.dismissDialog();
        } else if (BleService.connectTimeoutAction.equals(intent.getAction())) {
            owner.toast("蓝牙连接超时！");
            owner.dismissDialog();
        } else if ("com.wiselink.chuxingpingtai.ACTION_SCAN_TIME_OUT".equals(intent.getAction())) {
            LogUtils.log(owner.TAG, "扫描超时!");
            owner.dismissDialog();
            owner.toast("没有扫到可用的设备,请重试!");
        } else if (BleService.dataCallbackAction.equals(intent.getAction())) {//接收返回数据
            // The raw bytes of the data extra go to the owner's parser; a missing extra passes
            // null.
            owner.parseSuccessData(intent.getByteArrayExtra("data"));
        }
    }
}
