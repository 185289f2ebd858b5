package cn.solvavan.app.service;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import commonlibrary.utils.LogUtils;

import com.vise.baseble.connect.a_2;
import com.vise.baseble.exception.BleException;

/**
 * Connection callback for BleService: each outcome is logged and rebroadcast under the matching
 * BleService action.
 */
class BleConnectListener implements a_2 {
    final BleService bleService;

    BleConnectListener(BleService service) {
        this.bleService = service;
    }

    @Override
    public void b() {
        LogUtils.log(BleService.TAG, "onDisconnect!");
        bleService.sendBroadcast(new Intent(BleService.disconnectedAction));
    }

    @Override
    public void a(BleException exception) {
        LogUtils.log(BleService.TAG, "Connect Failure!");
        bleService.sendBroadcast(new Intent(BleService.connectFailAction));
    }

    @Override
    public void a() {
        // 超时
        LogUtils.log(BleService.TAG, "onConnectTimeout!");
        bleService.sendBroadcast(new Intent(BleService.connectTimeoutAction));
    }

    @Override
    public void a(BluetoothGatt gatt, int status, int progress) {
        LogUtils.log(BleService.TAG, "Connect Success!");
        // The progress value from the callback is passed on to receivers as the "delayTime" extra.
        bleService.sendBroadcast(new Intent(BleService.connectSuccessAction).putExtra("delayTime", progress));
    }
}
