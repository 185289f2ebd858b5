/*
 * Pairs the BluetoothGatt of a failed connection with the GattConnectCallback to notify about it.
 * Both fields come from the constructor and can be replaced through the setters, with no null
 * checks.
 */
package com.vise.baseble.bean;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.connect.GattConnectCallback;

/**
 * @Description:连接异常信息
 */
public class ConnectError {
    private BluetoothGatt bluetoothGatt;
    private GattConnectCallback connectCallback;

    /**
     * Either argument may be null; nothing here rejects it.
     */
    public ConnectError(BluetoothGatt bluetoothGatt, GattConnectCallback connectCallback) {
        this.bluetoothGatt = bluetoothGatt;
        this.connectCallback = connectCallback;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public GattConnectCallback getConnectCallback() {
        return connectCallback;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public void setConnectCallback(GattConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }
}
