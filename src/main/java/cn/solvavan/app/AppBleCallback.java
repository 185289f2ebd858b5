/*
 * Passes each scanned device to MyApplication's onDeviceChanged and broadcasts a scan-timeout
 * action when a scan finishes.
 */
package cn.solvavan.app;

import android.content.Intent;

import cn.solvavan.app.util.AppUtils;

import com.vise.baseble.scan.BaseLeScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

//app层面的蓝牙扫描回调，广播通知更新界面
class AppBleCallback extends BaseLeScanCallback {
    final MyApplication app;
    AppBleCallback(MyApplication app){
        this.app = app;
    }
    @Override
    public void onDeviceFound(BluetoothLeDevice device) {
        app.onDeviceChanged(device);
    }

    @Override
    public void onScanFinished() {
        // If AppUtils.isRepeatedClick, given the scan timeout, returns true, the broadcast is
        // skipped.
        if (AppUtils.isRepeatedClick(app.scanTimeout)) {
            return;
        }
        app.sendBroadcast(new Intent("com.wiselink.chuxingpingtai.ACTION_SCAN_TIME_OUT"));
    }
}
