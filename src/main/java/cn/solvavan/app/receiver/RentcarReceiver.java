/*
 * Reacts to broadcasts. On a connectivity change it checks for an active network and, if one
 * exists, starts WService with its upload action; with no active network it only logs. Bluetooth
 * state changes are matched but nothing is done for them.
 */
package cn.solvavan.app.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import commonlibrary.utils.LogUtils;

import cn.solvavan.app.service.WService;

import commonlibrary.application.BaseApplication;

public class RentcarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no default network is active. Any non-null
            // info triggers the upload, whether or not it reports a connected state.
            if (networkInfo != null) {
                // 启动服务上传缓存
                startWService();
            } else {
                LogUtils.log("RentcarReceiver", "当前网络未连接");
            }
        } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
        }
    }

    /**
     * Builds an intent for WService carrying uploadDataAction and passes it to startWService,
     * which makes it explicit, counts it and takes a wake lock.
     */
    private void startWService() {
        Intent intent = new Intent(BaseApplication.getContext(), WService.class);
        intent.setAction(WService.uploadDataAction);
        WService.startWService(BaseApplication.getContext(), intent);
    }
}
