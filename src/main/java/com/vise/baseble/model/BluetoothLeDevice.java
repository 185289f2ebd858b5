/*
 * Holds one scan result: the Android device, its signal strength, the raw advertising bytes and
 * the time it was seen, all fixed at construction.
 */
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

/**
 * @Description: 扫描到的蓝牙设备及其广播数据
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Passes through to BluetoothDevice, so it can be null when the device has no known name.
     */
    public String getName() {
        return device.getName();
    }

    public byte[] getScanRecord() {
        // Returned without copying, so callers share the array.
        return scanRecord;
    }
}
