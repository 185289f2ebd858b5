/*
 * Turns GATT connection events into BleManager state changes and listener calls. Failures,
 * timeouts, missing services and disconnects not flagged active share one rule. While
 * reconnectCount is positive, message 12 reaches the manager's handler after 1000 ms so that
 * ReconnectHandler retries. Once the count is zero or below, the listener hears the outcome.
 * Closed GATTs are dropped from the manager's connection list.
 */
package com.vise.baseble;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.common.State;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.connect.GattConnectCallback;
import com.vise.baseble.util.BleLogger;

class ConnectionEventHandler implements GattConnectCallback {

    final BleManager manager;

    ConnectionEventHandler(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int status, int delayTime) {
        BleLogger.log(BleManager.TAG, "onConnectSuccess");
        this.manager.state = State.CONNECT_SUCCESS;
        this.manager.connectCallback.onConnectSuccess(gatt, status, delayTime);
    }

    @Override
    public void onUnDiscoverServices(BluetoothGatt gatt) {
        BleLogger.log(BleManager.TAG, "onUnDiscoverServices");
        this.manager.state = State.CONNECT_TIMEOUT;
        if (manager.reconnectCount > 0) {
            manager.handler.
                    sendMessageDelayed(manager.handler.obtainMessage(12), 1000);
        } else {
            manager.connectCallback.onConnectTimeout();
        }
    }

    @Override
    public void onGattClosed(BluetoothGatt gatt) {
        // Keeps the manager's list in step with closed GATTs, which the six-connection limit in
        // connect counts.
        manager.removeConnection(gatt);
    }

    @Override
    public void onConnectFailure(BleException exception) {
        BleLogger.log(BleManager.TAG, "onConnectFailure");
        this.manager.state = State.CONNECT_FAILURE;
        if (manager.reconnectCount > 0) {
            manager.handler.
                    sendMessageDelayed(manager.handler.obtainMessage(12), 1000);
        } else {
            manager.connectCallback.onConnectFailure(exception);
        }
    }

    @Override
    public void onDisconnect(boolean isActive) {
        BleLogger.log(BleManager.TAG, "--------isActive:" + isActive);
        // An active disconnect goes straight to the listener and is never retried.
        if (isActive) {
            this.manager.state = State.DISCONNECT;
            this.manager.connectCallback.onDisconnect();
        } else {
            this.manager.state = State.DISCONNECT;
            if (manager.reconnectCount > 0) {
                manager.handler.
                        sendMessageDelayed(manager.handler.obtainMessage(12), 1000);
            } else {
                BleLogger.log(BleManager.TAG, "onDisconnect:" + isActive);
                // Once retries run out, a passive drop reaches the listener as a connection
                // failure, not as onDisconnect.
                manager.connectCallback.onConnectFailure(new BleException(null, null));
            }
        }
    }

    @Override
    public void onConnectTimeout(BluetoothGatt gatt) {
        BleLogger.log(BleManager.TAG, "onConnectTimeout");
        this.manager.state = State.CONNECT_TIMEOUT;
        if (manager.reconnectCount > 0) {
            manager.handler.
                    sendMessageDelayed(manager.handler.obtainMessage(12), 1_000);
        } else {
            manager.connectCallback.onConnectTimeout();
        }
    }
}
