/*
 * Keeps the BLE link as a started service that is driven by intent actions: connectAction connects
 * to the device stored in MyApplication, and disconnectAction tears the link down. Connection
 * outcomes reach other components as broadcasts from BleConnectListener, and notified
 * characteristic values arrive as broadcasts from the inner callback, all using the public action
 * strings. releaseBle runs on an explicit disconnect and again on destroy. On API 26 and later
 * every start command also puts the service in the foreground with a minimal-importance
 * notification.
 */
package cn.solvavan.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import commonlibrary.utils.LogUtils;

import cn.solvavan.app.MyApplication;
import cn.feezu.exiangxing.R;

import com.vise.baseble.connect.ConnectStateListener;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.manager.ParseManager;
import com.vise.baseble.manager.WriteQueueManager;

public class BleService extends Service {
    static final String TAG = "BleService";

    /**
     * Bound to this service so that its callbacks can broadcast. It is passed, together with
     * characteristicCallback, to every connect call.
     */
    private ConnectStateListener connectCallback = new BleConnectListener(this);
    private ICharacteristicCallback characteristicCallback = new ICharacteristicCallback() {

        @Override
        public void onSuccess(byte[] value) {
            // Limited to this app's package; the raw bytes go into the "data" extra as they are.
            sendBroadcast(new Intent(dataCallbackAction).setPackage(getPackageName()).putExtra("data", value));
        }

        @Override
        public void onFailure(BleException exception) {
            // A null exception is dropped without logging. Otherwise only its description is
            // logged and no broadcast is sent, so listeners are not told when a notification
            // fails.
            if(exception==null){
                return;
            }

            LogUtils.log(TAG, "notify fail:" + exception.getDescription());
        }
    };

    /**
     * All action strings are built from the application's package name when the class is
     * initialised, so MyApplication's instance must exist before BleService is first used.
     */
    public static String connectAction = MyApplication.getInstance().getPackageName() + ".ACTION_CONNECT_BLE";
    public static String disconnectAction = MyApplication.getInstance().getPackageName() + ".ACTION_DISCONNECT_BLE";
    public static String connectSuccessAction = MyApplication.getInstance().getPackageName() + ".ACTION_CONNECT_SUCESS";
    public static String connectFailAction = MyApplication.getInstance().getPackageName() + ".ACTION_CONNECT_FAILD";
    public static String disconnectedAction = MyApplication.getInstance().getPackageName() + ".ACTION_DISCONNECTED";
    public static String connectTimeoutAction = MyApplication.getInstance().getPackageName() + ".ACTION_CONNECT_TIMEOUT";
    public static String dataCallbackAction = MyApplication.getInstance().getPackageName() +".ACTION_DATA_CALLBACK";

    /**
     * 关闭蓝牙,断开连接
     */
    private void releaseBle() {
        // Pending writes and parse state are dropped before the link is closed, and then the
        // stored device is cleared. A later connectAction therefore finds no device until one is
        // set again.
        WriteQueueManager.getInstance().clearQueues();
        ParseManager.getInstance().reset();
        BleManager.getInstance().disconnect();
        MyApplication.getInstance().setConnectedDevice(null);
    }

    private void disconnect() {
        LogUtils.log(TAG, "disConnect-BleService");
        releaseBle();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "Destroy-BleService");
        releaseBle();
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 根据action处理
        if (intent != null) {
            // A null intent skips both actions but still reaches the foreground step below.
            if (connectAction.equals(intent.getAction())) {
                connect(intent);
            } else if (disconnectAction.equals(intent.getAction())) {
                // 断开连接
                disconnect();
            }
        }

        // Runs on every start command, including disconnect. Channel "channel id" and notification
        // id 1 are the same values that WService uses.
        if(Build.VERSION.SDK_INT>=26) {
            String CHANNEL_ONE_ID = "channel id";
            String CHANNEL_ONE_NAME = "name";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID);
            //设置小图标
            builder.setSmallIcon(R.mipmap.ic_launcher);
            startForeground(1, builder.build());
        }
        //如果当服务被异常销毁后，不尝试重新创建
        return START_NOT_STICKY;
    }

    private void connect(Intent intent) {
        // The device comes only from MyApplication and the intent's extras are not read, so the
        // caller must store a device before sending connectAction. Without one the attempt is only
        // logged.
        if (MyApplication.getInstance().getConnectedDevice() != null) {
            // 连接
            LogUtils.log("开始连接");
            BleManager.getInstance().connect(MyApplication.getInstance().getConnectedDevice(), connectCallback, characteristicCallback);
        } else {
            LogUtils.log("没有设备，无法连接");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so this service is used only through start intents.
        return null;
    }
}
