package com.vise.baseble.connect;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * @Description:连接回调
 */
public interface GattConnectCallback {
    /**
     * 发现服务
     * @param gatt
     */
    void onServicesDiscovered(BluetoothGatt gatt);
    /**
     * 连接错误
     * @param exception
     */
    void onConnectError(BleException exception);
    /**
     * 连接设备成功
     * @param gatt
     */
    void onConnectSuccess(BluetoothGatt gatt);
    /**
     * 断开连接
     * @param gatt
     */
    void onDisconnect(BluetoothGatt gatt);

    /**
     * Passes on the raw status and newState values from the GATT callback, before they are turned
     * into success or disconnect.
     */
    void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState);

    /**
     * Reports whether a connection attempt is in progress, so callers can ignore repeated connect
     * requests.
     */
    void onConnectingChange(boolean isConnecting);
}
