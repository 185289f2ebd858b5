package com.vise.baseble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vise.baseble.exception.BleException;
import com.vise.baseble.util.BleUtils;

class ReconnectHandler extends Handler {
    final BleManager manager;

    ReconnectHandler(BleManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message code 12 is the reconnect request posted by ConnectionEventHandler; any other
        // code is ignored.
        if (msg.what == 12) {
            if (!BleUtils.isBluetoothEnabled(this.manager.context)) {
                // With Bluetooth off, reconnecting is abandoned for good: -1 fails every "> 0"
                // retry check until a fresh connect resets it, and the listener hears of the
                // failure.
                manager.reconnectCount = -1;
                manager.connectCallback.onConnectFailure(new BleException(null, null));
            } else if (this.manager.reconnectCount > 0) {
                this.manager.reconnect();
            }
        }
    }
}
