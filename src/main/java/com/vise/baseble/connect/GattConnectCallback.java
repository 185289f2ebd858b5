package com.vise.baseble.connect;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * @Description:连接回调
 */
public interface GattConnectCallback {
    /**
     * 未发现服务
     * @param gatt
     */
    void onUnDiscoverServices(BluetoothGatt gatt);
    /**
     * 连接错误
     * @param exception
     */
    void onConnectFailure(BleException exception);
    /**
     * 连接超时
     * @param gatt
     */
    void onConnectTimeout(BluetoothGatt gatt);
    /**
     * gatt 已关闭
     * @param gatt
     */
    void onGattClosed(BluetoothGatt gatt);

    /**
     * Services are found and notifications are on; delayTime is how long to wait before the first
     * write.
     */
    void onConnectSuccess(BluetoothGatt gatt, int status, int delayTime);

    /**
     * The link dropped; isActive tells whether the app asked for it.
     */
    void onDisconnect(boolean isActive);
}
