/*
 * connect starts the GATT link and arms a connect timeout. Raw state changes are sorted into
 * connected or disconnected messages. Discovery then checks the fixed service and both of its
 * characteristics, and success is reported only once notifications are switched on. The closed
 * flag is shared by every handler: once close or closeGatt sets it, later events and timeouts do
 * nothing and writes fail. The connected flag decides whether closing reports a disconnect to
 * connectInfo.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vise.baseble.bean.ConnectError;
import com.vise.baseble.callback.data.IBleCallback;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.callback.data.ICharacteristicCallbackInner;
import com.vise.baseble.connect.GattConnectCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.util.BleLogger;

import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One GATT connection to the car: connects, finds the car's service, turns on notifications of
 * the notify characteristic, hands the write characteristic to WriteQueueManager, writes packets
 * and passes notified packets to characteristicCallback. GATT events come in on a binder thread
 * and are handled on the main looper through GattTimeoutHandler:
 * 1 write timeout (obj = callback), 6 connect timeout, 7 disconnect timeout (obj = gatt),
 * 8 connection state change, 9 connected, 10 disconnected or failed, 11 services discovered.
 */
public class BleConnection {
    static String TAG = "BleConnection";

    /**
     * These are 16-bit UUIDs in the Bluetooth base form. The service and both its write and notify
     * characteristics must exist, or discovery is treated as failed.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    /**
     * This is the standard Client Characteristic Configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the peer to send notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * If the link is not up within 10 s, message 6 closes that gatt and reports a connect timeout.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * This is the delay of message 7, which is queued when disconnect() asks the stack to
     * disconnect.
     */
    private static final int DISCONNECT_TIMEOUT_MS = 1000;
    /**
     * A write with no result within 3 s gets message 1, which carries its callback.
     */
    private static final int WRITE_TIMEOUT_MS = 3000;
    /**
     * Given to onConnectSuccess: the first command waits this long so the car has switched
     * notifications on.
     */
    private static final int FIRST_WRITE_DELAY_MS = 200;

    /**
     * Bound to the main looper, so every numbered message is handled on the main thread.
     */
    final GattTimeoutHandler handler = new GattTimeoutHandler(this, Looper.getMainLooper());
    final GattConnectCallback connectInfo;
    final ICharacteristicCallbackInner characteristicCallback;
    final Queue<byte[]> receivedDataQueue = new ConcurrentLinkedQueue<>();
    /**
     * Each write adds its callback here and removeCallback takes it out. A copy-on-write list
     * allows removal while the list is being iterated.
     */
    final List<IBleCallback> callbackList = new CopyOnWriteArrayList<>();
    /**
     * This holds only the latest write's callback; a second write replaces it while the first
     * callback stays in callbackList.
     */
    ICharacteristicCallback writeCallback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    /**
     * Set only after discovery and notification setup succeed; closeGatt reports onDisconnect only
     * when it is true.
     */
    private boolean connected;
    /**
     * Set by close() or closeGatt(); after that the instance ignores events and refuses writes.
     */
    private boolean closed;
    /**
     * Set by disconnect() and passed to onDisconnect, so the listener can tell a requested
     * disconnect from a dropped link.
     */
    private boolean isActiveDisconnect;

    public BleConnection(GattConnectCallback connectInfo, ICharacteristicCallbackInner characteristicCallback) {
        this.connectInfo = connectInfo;
        this.characteristicCallback = characteristicCallback;
    }

    public void connect(Context context, BluetoothDevice device) {
        // autoConnect false asks for a direct connection attempt rather than a background wait.
        gatt = device.connectGatt(context, false, new BleGattCallback(this));
        // The timeout message carries this gatt, so handleConnectTimeout closes exactly that
        // object if the link is still down after 10 s.
        handler.sendMessageDelayed(handler.obtainMessage(6, gatt), CONNECT_TIMEOUT_MS);
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    /**
     * The callback and its timeout are registered before writing, because the result may arrive
     * before writeCharacteristic returns.
     */
    public boolean write(BluetoothGattCharacteristic characteristic, byte[] bytes, ICharacteristicCallback callback) {
        if (characteristic == null) {
            // A null characteristic fails through the main handler, so the callback hears of it
            // later even when write is called on the main thread.
            runOnMainThread(new CharacteristicNullRunnable(this, callback));
            return false;
        }
        writeCallback = callback;
        callbackList.add(callback);
        // The timeout message carries the callback, so a timeout can reach this write's caller.
        handler.sendMessageDelayed(handler.obtainMessage(1, callback), WRITE_TIMEOUT_MS);
        characteristic.setValue(bytes);
        // A null gatt, a closed connection or a refused writeCharacteristic all take the same
        // path: the write timeout is withdrawn and InitiatedFailureRunnable reports on the main
        // thread.
        if (gatt == null || closed || !gatt.writeCharacteristic(characteristic)) {
            handler.removeMessages(1);
            runOnMainThread(new InitiatedFailureRunnable(this, callback));
            return false;
        }
        return true;
    }

    public void disconnect() {
        // This is set even when there is no gatt to disconnect, so a later closeGatt reports the
        // disconnect as active.
        isActiveDisconnect = true;
        if (gatt != null && !closed) {
            // Message 7 is queued before the disconnect request. When the disconnected state
            // arrives, handleDisconnected reaches closeGatt, whose removeCallbacksAndMessages
            // clears it.
            handler.sendMessageDelayed(handler.obtainMessage(7, gatt), DISCONNECT_TIMEOUT_MS);
            gatt.disconnect();
        }
    }

    /**
     * Closes without reporting a disconnect; the removal from BleManager is posted, since
     * BleManager closes connections while walking its list.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        connected = false;
        // Every pending timeout and queued state message is dropped, so none of them acts after
        // closing.
        handler.removeCallbacksAndMessages(null);
        if (gatt != null) {
            // A final local lets the posted Runnable report the gatt that was closed, even if the
            // field changes later.
            final BluetoothGatt closedGatt = gatt;
            closedGatt.close();
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    connectInfo.onGattClosed(closedGatt);
                }
            });
        }
    }

    void notifyReceivedData() {
        runOnMainThread(new DataNotifyRunnable(this));
    }

    void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    void removeCallback(IBleCallback callback) {
        callbackList.remove(callback);
    }

    /**
     * Connect timeout (message 6).
     */
    void handleConnectTimeout(Message message) {
        // A late timeout after success or after closing is ignored; handleConnected also withdraws
        // message 6 once the link is up.
        if (connected || closed) {
            return;
        }
        BluetoothGatt timedOut = (BluetoothGatt) message.obj;
        // connected is false here, so closeGatt reports no disconnect and the timeout is reported
        // exactly once.
        closeGatt(timedOut);
        connectInfo.onConnectTimeout(timedOut);
    }

    /**
     * Closes the gatt once; reports a disconnect if it was connected.
     */
    void closeGatt(BluetoothGatt bluetoothGatt) {
        if (closed) {
            return;
        }
        // The flag is set before any listener runs, so a call that re-enters from a listener
        // returns at the guard above.
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            connectInfo.onGattClosed(bluetoothGatt);
        }
        if (connected) {
            connected = false;
            // isActiveDisconnect is true only if disconnect() was called before.
            connectInfo.onDisconnect(isActiveDisconnect);
        }
    }

    /**
     * This only forwards. GATT_SUCCESS with STATE_CONNECTED becomes message 9, and
     * STATE_DISCONNECTED or any non-success status becomes message 10, both with status and
     * newState as arg1 and arg2. A successful CONNECTING posts nothing.
     */
    void handleConnectionStateChange(ConnectError error, int status, int newState) {
        if (closed) {
            return;
        }
        BluetoothGatt bluetoothGatt = error.getBluetoothGatt();
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            handler.sendMessage(handler.obtainMessage(9, status, newState, bluetoothGatt));
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            handler.sendMessage(handler.obtainMessage(10, status, newState, bluetoothGatt));
        }
    }

    /**
     * Connected: looks for the services.
     */
    void handleConnected(BluetoothGatt bluetoothGatt, int status, int newState) {
        if (closed) {
            return;
        }
        // The link is up, so the connect timeout is withdrawn; connected stays false until
        // discovery succeeds.
        handler.removeMessages(6);
        // false means discovery did not start, so no result callback will come; the gatt is closed
        // and reported as undiscovered now.
        if (!bluetoothGatt.discoverServices()) {
            closeGatt(bluetoothGatt);
            connectInfo.onUnDiscoverServices(bluetoothGatt);
        }
    }

    /**
     * Disconnected, or the connection failed.
     */
    void handleDisconnected(BluetoothGatt bluetoothGatt, int status, int newState) {
        if (closed) {
            return;
        }
        // Read before closeGatt clears it. A drop after success reaches the listener through
        // closeGatt as onDisconnect, and a failure before success as onConnectFailure, never both.
        boolean wasConnected = connected;
        closeGatt(bluetoothGatt);
        if (!wasConnected) {
            connectInfo.onConnectFailure(new BleException(BleException.Code.CONNECT_ERR, "status:" + status + ",newState:" + newState));
        }
    }

    void handleServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        if (closed) {
            return;
        }
        // A non-success discovery status is handled like a missing service.
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? bluetoothGatt.getService(SERVICE_UUID) : null;
        BluetoothGattCharacteristic writeCharacteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        BluetoothGattCharacteristic notifyCharacteristic = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
        // Both characteristics must exist and local notification must be enabled. Otherwise the
        // gatt is closed and reported as undiscovered.
        if (writeCharacteristic == null || notifyCharacteristic == null
                || !bluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true)) {
            BleLogger.log(TAG, "service or characteristic not found, status:" + status);
            closeGatt(bluetoothGatt);
            connectInfo.onUnDiscoverServices(bluetoothGatt);
            return;
        }
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
        // A missing descriptor skips the descriptor write, and the connection is still reported as
        // successful.
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
        // The write characteristic is handed over before connected is set and success is reported,
        // so writes started from onConnectSuccess find it in place.
        WriteQueueManager.getInstance().setCharacteristic(writeCharacteristic);
        connected = true;
        // The 200 ms delay is passed on to the listener; this class does not wait itself.
        connectInfo.onConnectSuccess(bluetoothGatt, status, FIRST_WRITE_DELAY_MS);
    }
}
