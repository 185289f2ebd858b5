/*
 * Takes one pending command record from the activity's queue per run and picks the next step from
 * the record's type and control command. That step may request GPS, state or car data over BLE,
 * close the dialog and link, and hand the record to WService in an upload intent. The runnable
 * reads and changes state owned by BaseBleActivity: the queue, bleCmd, lastControlResult, the
 * dialog and the BLE link. Records whose type is not 1 to 4 are removed and nothing else happens.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.solvavan.app.service.WService;

import com.vise.baseble.bean.CommandBleDbBean;
import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.enmu.MsgSendType;

import commonlibrary.utils.LogUtils;

class PendingCmdRunnable implements Runnable {
    final BaseBleActivity activity;
    PendingCmdRunnable(BaseBleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The emptiness check keeps poll from returning null; one record is taken per run, so
        // other queued records wait for a later run.
        if (!this.activity.unCompleteNextCmd.isEmpty()) {
            LogUtils.log(activity.TAG,"unCompleteNextCmd.poll___size:"+activity.unCompleteNextCmd.size());
            CommandBleDbBean bleDbBean = this.activity.unCompleteNextCmd.poll();
            // Type 4 records carry a control result, and the branch depends on which control
            // command they answer.
            if (bleDbBean.getType() == 4) {
                if (ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd().equals(bleDbBean.getControlCmd())) {
                    // The close-door record is sent to the service with operation code 7 and
                    // KEY_IS_UPLOAD false before its result code is checked, so it goes out
                    // whether or not the command succeeded.
                    Intent serviceIntent = new Intent(WService.uploadDataAction)
                            .putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_OPERATIONCMD", "7")
                            .putExtra("KEY_IS_UPLOAD", false);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);

                    // Result code "0" goes on to a GPS request; any other code, null included,
                    // closes the dialog and disconnects.
                    if ("0".equals(bleDbBean.getControlResultCode())) {
                        LogUtils.log(activity.TAG,"还车成功，读取gps");
                        activity.sendBle("", "", MsgSendType.MSG_GPS);
                    } else {
                        LogUtils.log(activity.TAG,"控制失败，无法还车:" + bleDbBean.getControlResultCode());
                        activity.dismissDialog();
                        activity.disConnect();
                    }
                } else if (ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd().equals(bleDbBean.getControlCmd())) {
                    LogUtils.log(activity.TAG,"读取Gps");
                    activity.sendBle("", "", MsgSendType.MSG_GPS);

                    Intent serviceIntent = new Intent(WService.uploadDataAction)
                            .putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_IS_UPLOAD", false);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                } else {
                    activity.disConnect();
                    activity.dismissDialog();
                    Intent serviceIntent = new Intent(WService.uploadDataAction)
                            .putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_IS_UPLOAD", true);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                }
            } else if (bleDbBean.getType() == 1) {
                LogUtils.log(activity.TAG,"读取车辆状态");
                // The boolean is true only when returnCar is exactly "1"; null or other values
                // give false.
                activity.sendBle("", "", "1".equals(bleDbBean.getReturnCar()), MsgSendType.MSG_STATE);
                Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                        .putExtra("KEY_IS_UPLOAD", false);
                WService.startWService(activity.getApplicationContext(), serviceIntent);
            } else if (bleDbBean.getType() == 2) {
                LogUtils.log(activity.TAG,"读取车辆信息(电量、里程等)");
                activity.sendBle("", "", "1".equals(bleDbBean.getReturnCar()), MsgSendType.MSG_CAR);
                Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                        .putExtra("KEY_IS_UPLOAD", false);
                WService.startWService(activity.getApplicationContext(), serviceIntent);
            } else if (bleDbBean.getType() == 3) {//上传车辆信息
                LogUtils.log(activity.TAG,"读取车辆信息成功");
                // The operation code comes from the command the activity last sent (bleCmd): 8 for
                // open-door, 3 for B0A06, 7 for close-door. All choices send with upload true, and
                // an unmatched command also closes the dialog and disconnects.
                if (TextUtils.equals(activity.bleCmd, ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd())){//开锁
                    Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_OPERATIONCMD", "8")
                            .putExtra("KEY_IS_UPLOAD", true);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                } else if (TextUtils.equals(activity.bleCmd,"B0A06")){
                    LogUtils.log(activity.TAG,"不在还车区域，尝试预还车");
                    Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_OPERATIONCMD", "3")
                            .putExtra("KEY_IS_UPLOAD", true);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                } else if (TextUtils.equals(activity.bleCmd,ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd())){
                    Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_OPERATIONCMD", "7")
                            .putExtra("KEY_IS_UPLOAD", true);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                } else {
                    activity.dismissDialog();
                    Intent serviceIntent = new Intent(WService.uploadDataAction).putExtra("KEY_DATA", bleDbBean)
                            .putExtra("KEY_IS_UPLOAD", true);
                    WService.startWService(activity.getApplicationContext(), serviceIntent);
                    activity.disConnect();
                }

                // On the order line screen a tip is shown only when an order is loaded,
                // lastControlResult is 0 and the tip is non-empty. Elsewhere only the open-door
                // command closes the dialog, and on result 0 it shows the tip without an emptiness
                // check.
                if (activity.isOpenOrderLineActivity()) {
                    if (activity.mOrderInfoBean != null && activity.lastControlResult == 0) {
                        LogUtils.log(activity.TAG,"控制成功_lastControlCmd:" + activity.lastControlCmd);
                        String tips = activity.getTipsMessage(activity.bleCmd);
                        if (!TextUtils.isEmpty(tips)) {
                            activity.toast(tips);
                        }
                    }
                } else if (ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd().equals(activity.bleCmd)) {//如果不是在orderLine页面，但是bleCmd是开锁命令
                    activity.dismissDialog();
                    if (activity.lastControlResult == 0){
                        activity.toast(activity.getTipsMessage(activity.bleCmd));
                    }
                }
            }
        }
    }


}
