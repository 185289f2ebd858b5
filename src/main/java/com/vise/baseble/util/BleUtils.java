/*
 * Checks whether the phone supports Bluetooth Low Energy and whether Bluetooth is on, and asks the
 * user to turn it on. Each method takes the Context or Activity it needs and keeps no state.
 */
package com.vise.baseble.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * @Description: 蓝牙开关与支持检查
 */
public class BleUtils {

    public static boolean isBleSupported(Context context) {
        // API level 18 is where Android added BLE, so older versions report no support before the
        // package manager is asked.
        return Build.VERSION.SDK_INT >= 18
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing BluetoothManager or adapter counts as disabled rather than failing.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to turn Bluetooth on; the answer comes to onActivityResult with requestCode.
     */
    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }
}
