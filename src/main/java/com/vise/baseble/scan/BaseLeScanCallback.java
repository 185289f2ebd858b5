/*
 * Wraps Android's legacy LE scan callback. scan() starts or stops scanning through the BleManager
 * set by setScanner, depending on continuous. Each found device is passed to onDeviceFound with
 * its RSSI, scan record and time of receipt. When delayMillis is positive, a StopScanTask posted
 * on the main-thread handler ends the scan and calls onScanFinished.
 */
package com.vise.baseble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;

import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BaseLeScanCallback implements BluetoothAdapter.LeScanCallback {
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected BleManager scanner;
    /**
     * -1, or any value up to 0, means no timed stop; the scan runs until it is stopped.
     */
    protected int delayMillis = -1;
    protected boolean continuous = true;
    protected boolean scanning = false;

    public abstract void onDeviceFound(BluetoothLeDevice device);
    public abstract void onScanFinished();

    public BaseLeScanCallback setScanner(BleManager scanner) {
        this.scanner = scanner;
        return this;
    }
    public void scan() {
        if (continuous) {
            // Guards against starting twice and against posting a second stop task while a scan is
            // running.
            if (scanning) {
                return;
            }
            if (delayMillis > 0) {
                handler.postDelayed(new StopScanTask(this), this.delayMillis);
            }
            scanning = true;

            if (scanner != null){
                scanner.startScan(this);
            }
        }else {
            scanning = false;
            if (scanner != null){
                scanner.stopScan(this);
            }
        }
    }
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord,System.currentTimeMillis()));
    }
    public BaseLeScanCallback setDelayMillis(final int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }
    public BaseLeScanCallback setContinuous(boolean continuous) {
        this.continuous = continuous;
        return this;
    }
    public BaseLeScanCallback cancelDelayedStop() {
        // Removes everything posted on this handler, not only the stop task.
        handler.removeCallbacksAndMessages(null);
        return this;
    }
}
