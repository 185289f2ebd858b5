package com.vise.baseble.connect;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * Receives the connection lifecycle events: start, failure, success and raw state changes.
 */
public interface ConnectStateListener {
    void onStartConnect();
    void onConnectFailure(BleException exception);
    void  onConnectSuccess();
    void onConnectionStateChange( BluetoothGatt gatt,  int status, int newState);
}
