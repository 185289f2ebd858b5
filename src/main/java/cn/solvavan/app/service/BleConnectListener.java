/*
 * Turns the BLE library's connection callbacks into broadcasts sent through the owning BleService,
 * with one action for each outcome: disconnect, failure, timeout or success. Each callback logs
 * under BleService's tag before broadcasting, and the success intent also carries the library's
 * delayTime in the "delayTime" extra. None of these intents sets a package.
 */
package cn.solvavan.app.service;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import commonlibrary.utils.LogUtils;

import com.vise.baseble.connect.ConnectStateListener;
import com.vise.baseble.exception.BleException;

class BleConnectListener implements ConnectStateListener {
    /**
     * Context used for sendBroadcast; it is given by BleService when its connect callback field is
     * initialised.
     */
    final BleService bleService;

    BleConnectListener(BleService service) {
        this.bleService = service;
    }

    @Override
    public void onDisconnect() {
        LogUtils.log(BleService.TAG, "onDisconnect!");
        bleService.sendBroadcast(new Intent(BleService.disconnectedAction));
    }

    @Override
    public void onConnectFailure(BleException exception) {
        LogUtils.log(BleService.TAG, "Connect Failure!");
        bleService.sendBroadcast(new Intent(BleService.connectFailAction));
    }

    @Override
    public void onConnectTimeout() {
        // 超时
        LogUtils.log(BleService.TAG, "onConnectTimeout!");
        bleService.sendBroadcast(new Intent(BleService.connectTimeoutAction));
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int status, int delayTime) {
        LogUtils.log(BleService.TAG, "Connect Success!");
        bleService.sendBroadcast(new Intent(BleService.connectSuccessAction).putExtra("delayTime", delayTime));
    }
}
