/*
 * Handler on the connection's looper that turns message codes into calls on BleConnection. The
 * codes are posted by BleGattCallback and by timeout scheduling. Because of this, connection-state
 * work runs on that looper's thread in message order.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;

import com.vise.baseble.bean.ConnectError;
import com.vise.baseble.callback.data.IBleCallback;
import com.vise.baseble.exception.TimeoutException;
import com.vise.baseble.util.BleLogger;

/**
 * 超时相关处理器
 */
class GattTimeoutHandler extends Handler {

    final BleConnection connection;

    GattTimeoutHandler(BleConnection connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    @Override
    @RequiresApi(
            api = 18
    )
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Code 1 is an operation timeout: obj is the waiting callback, which fails with a
            // TimeoutException and is unregistered. A null obj is ignored.
            case 1:
                IBleCallback bleCallback = (IBleCallback) message.obj;
                if (bleCallback != null) {
                    bleCallback.onFailure(new TimeoutException());
                    connection.removeCallback(bleCallback);
                }
                break;
            // Code 6 means the connection attempt timed out, and the whole message is passed on.
            case 6:
                connection.handleConnectTimeout(message);
                break;
            // Code 7 means the disconnect timed out, so the GATT in obj is closed directly.
            case 7:
                BleLogger.log(BleConnection.TAG, "MSG_DISCONNECT_TIMEOUT");
                connection.closeGatt((BluetoothGatt) message.obj);
                break;
            // Code 8 comes from onConnectionStateChange, with the status in arg1 and the new state
            // in arg2.
            case 8:
                connection.handleConnectionStateChange((ConnectError) message.obj, message.arg1, message.arg2);
                break;
            // Codes 9 and 10 pass obj as the gatt and forward both int arguments unchanged.
            case 9:
                connection.handleConnected((BluetoothGatt) message.obj, message.arg1, message.arg2);
                break;
            case 10:
                connection.handleDisconnected((BluetoothGatt) message.obj, message.arg1, message.arg2);
                break;
            // Code 11 comes from onServicesDiscovered, with the status in arg1.
            case 11:
                connection.handleServicesDiscovered((BluetoothGatt) message.obj, message.arg1);
                break;
            default:
                break;
        }

    }
}
