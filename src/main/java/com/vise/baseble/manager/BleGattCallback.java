/*
 * Receives Android GATT callbacks and forwards them into the owning BleConnection.
 * Connection-state and service-discovery events are posted to the connection's handler as message
 * codes 8 and 11, which match GattTimeoutHandler's switch. Notified characteristic values are
 * queued and then announced. Write results are handed to the main thread as a
 * CharacteristicResultRunnable.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import com.vise.baseble.bean.ConnectError;
import com.vise.baseble.util.BleLogger;
import com.vise.baseble.util.HexFormatter;

/**
 * Gatt操作结果回调
 */
class BleGattCallback extends BluetoothGattCallback {
    final BleConnection connection;

    BleGattCallback(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        BleLogger.log(BleConnection.TAG, "onConnectionStateChange  status: " + status + " ,newState: " + newState + "  ,threadName: " + Thread.currentThread().getName() + ",threadId:" + Thread.currentThread().getId());
        // arg1 carries the GATT status and arg2 the new state, and GattTimeoutHandler case 8
        // unpacks them in that order. The ConnectError bundles the gatt with the connection info.
        this.connection.handler.sendMessage(this.connection.handler.obtainMessage(8, status, newState, new ConnectError(gatt, this.connection.connectInfo)));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The value is queued before notifyReceivedData, so a consumer that polls the queue, such
        // as DataNotifyRunnable, finds it there.
        this.connection.receivedDataQueue.offer(characteristic.getValue());
        BleLogger.log("onCharacteristicChanged data:" + HexFormatter.format(characteristic.getValue()));
        this.connection.notifyReceivedData();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BleLogger.log("onCharacteristicWrite  status: " + status + ", data:" + HexFormatter.format(characteristic.getValue()));
        // With no callback list there is nobody to report to, so the result is dropped before the
        // timeout message is touched.
        if (this.connection.callbackList == null) {
            return;
        }
        if(this.connection.handler != null) {
            // Code 1 is the per-operation timeout in GattTimeoutHandler. Removing it stops a
            // TimeoutException from firing after the write has already finished. This removes
            // every pending code-1 message, not just the one for this write.
            this.connection.handler.removeMessages(1);
        }

        this.connection.runOnMainThread(new CharacteristicResultRunnable(this, status, characteristic));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BleLogger.log(BleConnection.TAG, "onServicesDiscovered  status: " + status + "  ,threadName: " + Thread.currentThread().getName() + ",threadId:" + Thread.currentThread().getId());
        // arg2 is unused (-1), and the gatt travels in obj for handleServicesDiscovered.
        this.connection.handler.sendMessage(this.connection.handler.obtainMessage(11, status, -1, gatt));
    }
}
