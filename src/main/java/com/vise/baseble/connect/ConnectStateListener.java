package com.vise.baseble.connect;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * Receives the outcome of a connection: success, failure (after the last retry), timeout and
 * disconnect.
 */
public interface ConnectStateListener {
    void onConnectTimeout();
    void onConnectFailure(BleException exception);
    void onDisconnect();
    void onConnectSuccess(BluetoothGatt gatt, int status, int delayTime);
}
