/*
 * Process-wide singleton that owns the Bluetooth adapter, runs LE scans and keeps a list of
 * BleConnection objects used to connect to one device and write characteristics. init must run
 * before connect, because it builds the GATT and data callbacks that every new BleConnection
 * receives. On a failure, ConnectionEventHandler posts message 12 to handler while reconnectCount
 * is positive. ReconnectHandler answers that message by calling reconnect, which repeats connect
 * with the stored device and listeners.
 */
package com.vise.baseble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;

import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.callback.data.ICharacteristicCallbackInner;
import com.vise.baseble.common.State;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.connect.ConnectStateListener;
import com.vise.baseble.connect.GattConnectCallback;
import com.vise.baseble.scan.BaseLeScanCallback;
import com.vise.baseble.manager.BleConnection;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.util.BleLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class BleManager {
    static final String TAG = "c";
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private GattConnectCallback connectionCallback;
    private ICharacteristicCallback receiveCallback;
    private ICharacteristicCallbackInner innerCallback;
    private BluetoothLeDevice device;
    /**
     * Written by startScan and by ConnectionEventHandler; isConnected reads it.
     */
    State state = State.DISCONNECT;
    /**
     * Milliseconds handed to setDelayMillis by startPeriodScan; 15000 unless setScanTimeout
     * changes it.
     */
    private int scanTimeout = 15000;
    private LinkedBlockingQueue<byte[]> dataQueue = new LinkedBlockingQueue<>();

    Context context;
    /**
     * Attempts left in the current connect cycle; volatile because both the connect path and the
     * main-looper handler read and change it. A value of -1 blocks retries until a connect that is
     * not a reconnect sets it back to 3.
     */
    volatile int reconnectCount = 3;
    ConnectStateListener connectCallback;

    /**
     * The newest connection is last, and write and disconnect act only on that one; entries leave
     * only through removeConnection.
     */
    private volatile List<BleConnection> connectionControllers = new ArrayList<>();

    /**
     * Retries run on the main looper, whatever thread reported the failure.
     */
    Handler handler = new ReconnectHandler(this, Looper.getMainLooper());

    /**
     * Reuses the device and listeners saved by the last connect; passing true for isReconnect
     * keeps reconnectCount from being reset.
     */
    final void reconnect() {
        BleLogger.log(TAG,"开始  重新 连接");
        connect(device, connectCallback, receiveCallback, true);
    }

    private static BleManager instance;

    private BleManager() {

    }

    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    private void initGattCallback() {
        connectionCallback = new ConnectionEventHandler(this);
    }

    private void initInnerCallback() {
        // Forwards to whatever receiveCallback the latest connect stored, so a new connect also
        // redirects data arriving through earlier BleConnections, which share this object.
        innerCallback = new ICharacteristicCallbackInner() {
            @Override
            public void onFailure(final BleException exception) {
                BleManager.this.receiveCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(byte[] data) {
                BleManager.this.receiveCallback.onSuccess(data);
            }
        };
    }

    @TargetApi(18)
    public void stopScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(callback);
            }
        }
    }

    public boolean isConnected() {
        BleLogger.log(TAG, "state:" + state);
        // True only after ConnectionEventHandler.onConnectSuccess; a later failure, timeout or
        // disconnect changes state again.
        return state == State.CONNECT_SUCCESS ? true : false;
    }

    /**
     * Matches by BluetoothGatt identity, and removing through the iterator avoids a
     * ConcurrentModificationException while walking the list.
     */
    void removeConnection(BluetoothGatt gatt) {
        Iterator<BleConnection> iterator = connectionControllers.iterator();
        while (iterator.hasNext()) {
            BleConnection controller = iterator.next();
            if (controller.getGatt() == gatt) {
                BleLogger.log(TAG, "移除 BluetoothConnectionController");
                iterator.remove();
            }
        }
    }
    @RequiresApi(api = 18)
    public void stopPeriodScan(BaseLeScanCallback scanCallback) {
        if (null == scanCallback) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        } else {
            // Stopping also goes through scan(). It differs from startPeriodScan only in the false
            // continuous flag and the cancelled delayed stop.
            scanCallback.setScanner(this);
            scanCallback.setContinuous(false);
            scanCallback.cancelDelayedStop();
            scanCallback.scan();
        }
    }
    @TargetApi(18)
    public void init(Context context) {
        // Only the first call on API 18+ takes effect, since context is set afterwards. Holding
        // the application context keeps the singleton from retaining a shorter-lived one.
        if (Build.VERSION.SDK_INT >= 18 &&  null == this.context) {
            this.context = context.getApplicationContext();
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            initGattCallback();
            initInnerCallback();
        }
    }

    public synchronized void disconnect() {
        // At -1 every retry check in ConnectionEventHandler fails, so no automatic reconnect
        // follows, and removing messages drops any retry already queued.
        reconnectCount = -1;
        BleLogger.logMessage("clear :" + state);
        handler.removeCallbacksAndMessages(null);
        int size = connectionControllers.size();
        if (size > 0) {
            connectionControllers.get(size -1).disconnect();
        }
    }

    @TargetApi(18)
    public void startScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.startLeScan(callback);
                state = State.SCAN_PROCESS;
            }
        }
    }
    @RequiresApi(api = 18)
    public void startPeriodScan(BaseLeScanCallback scanCallback) {
        if (null == scanCallback) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        } else {
            scanCallback.setScanner(this);
            scanCallback.setContinuous(true);
            scanCallback.setDelayMillis(scanTimeout);
            scanCallback.scan();
        }
    }

    @TargetApi(18)
    public synchronized void connect(final BluetoothLeDevice bleDevice, ConnectStateListener callback, ICharacteristicCallback dataCallback) {
        connect(bleDevice, callback, dataCallback, false);
    }

    @TargetApi(18)
    public synchronized void connect(final BluetoothLeDevice bleDevice, ConnectStateListener callback, ICharacteristicCallback dataCallback, boolean isReconnect) {
        if (Build.VERSION.SDK_INT < 18) {
            throw new RuntimeException("The version number can not be less than 18!");
        }
        if (null == bleDevice) {
            throw new IllegalArgumentException("this BluetoothLeDevice is Null!");
        }
        device = bleDevice;
        BluetoothDevice bluetoothDevice = bleDevice.getDevice();
        if (null == bluetoothDevice || callback == null || dataCallback == null) {
            throw new IllegalArgumentException("this BluetoothDevice or IConnectCallback or receiveCallback is Null!");
        } else {
            // A fresh connect starts a cycle of three attempts. The first try takes the count from
            // 3 to 2; after two failed retries it reaches 0, and the third failure goes to the
            // listener instead of a retry.
            if (!isReconnect) {
                reconnectCount = 3;
            }
            connectCallback = callback;
            receiveCallback = dataCallback;
            if (reconnectCount > 0) {
                reconnectCount--;
                BleLogger.log(TAG, "当前第" + (3 - reconnectCount) + "次连接");
            }
            int count = connectionControllers.size();
            BleLogger.log(TAG, "当前连接个数：" + count);
            // With six connections still held, the call returns without connecting.
            if (count == 6) {
                return;
            }
            // Earlier connections are closed before the new one is added and opened.
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    connectionControllers.get(i).close();
                }
            }
            BleConnection bleConnection = new BleConnection(connectionCallback, innerCallback);
            connectionControllers.add(bleConnection);
            bleConnection.connect(context, bluetoothDevice);
        }
    }

    @TargetApi(18)
    public boolean write(BluetoothGattCharacteristic characteristic, byte[] bytes, ICharacteristicCallback writeCallback) {
        if (Build.VERSION.SDK_INT < 18) {
            return false;
        }
        // Writes through the newest connection only, and returns false when there is none or the
        // API level is below 18.
        int count = connectionControllers.size();
        if (count > 0) {
            return connectionControllers.get(count - 1)
                    .write(characteristic, bytes, writeCallback);
        }
        return false;
    }

    public BleManager setScanTimeout(int milliSeconds) {
        // Takes effect on the next startPeriodScan; returns this for chaining.
        scanTimeout = milliSeconds;
        return this;
    }


}
