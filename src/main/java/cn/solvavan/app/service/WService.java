/*
 * Uploads BLE command records to the server from a background thread. Callers use startWService,
 * which marks the intent, takes a partial wake lock, increments a shared start counter and starts
 * the service. onStartCommand queues each intent onto a HandlerThread, where handleIntent
 * processes it and then decrements the counter, stopping the service and releasing the wake locks
 * once the counter reaches zero. Records build up in a static pending list until one arrives with
 * KEY_IS_UPLOAD; the whole batch is then posted synchronously, and the outcome is broadcast for
 * return-car and order-detail listeners.
 */
package cn.solvavan.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import commonlibrary.utils.LogUtils;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.bean.CmdBean;
import cn.solvavan.app.bean.UploadBLELogReturnBean;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.ui.activity.OrderDetailActivity;
import cn.feezu.exiangxing.R;

import com.google.gson.Gson;
import com.vise.baseble.bean.CommandBleDbBean;

import commonlibrary.application.BaseApplication;
import commonlibrary.utils.TokenUtils;
import commonlibrary.utils.ServerUrls;
import commonlibrary.volley.Request;
import commonlibrary.volley.RequestFuture;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.RequestQueue;
import commonlibrary.volley.Volley;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WService extends Service {
    private Looper looper;
    /**
     * Static, and reassigned in each onCreate. onStartCommand posts every start intent to it.
     */
    private static ServiceHandler handler;
    /**
     * Built from the package name when the class is initialised. handleIntent acts only on this
     * action, and RentcarReceiver sends it.
     */
    public final static String uploadDataAction = MyApplication.getInstance().getPackageName()+".action.upload.data";
    /**
     * Shared by all instances of the service, and touched only inside handleUploadData. Records
     * wait here across intents until a record carrying the upload flag flushes them.
     */
    private final static List<CommandBleDbBean> pendingCommands = new ArrayList<>();
    /**
     * Guards startCount and the start and stop sequence in startWService, handleIntent and
     * stopWService.
     */
    private final static Object lock = new Object();
    /**
     * Counts starts made through startWService that are not yet handled. For example, two starts
     * followed by one handled intent leave 1, so the service keeps running.
     */
    private volatile static int startCount = 0;

    /**
     * Holds the wake locks for the whole process. Every method synchronizes on this class, so
     * acquire and release cannot interleave.
     */
    static class WakeLockHolder {
        private static PowerManager.WakeLock wakeLock = null;// 屏幕关闭后,必须要板机在运行
        private static PowerManager.WakeLock partialWakeLock = null;// 屏幕关闭后,必须要板机在运行
        private static String wakeLockTag = "WSM-WService";

        /**
         * Returns at once if the partial lock is already held, so repeated starts hold at most one
         * lock. Because the lock is not reference counted, a single release frees it however many
         * starts acquired it.
         */
        public synchronized static void acquireWakeLock(Context context) {
            if (partialWakeLock != null)
                return;

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            partialWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag + ".partial");
            partialWakeLock.setReferenceCounted(false);
            partialWakeLock.acquire();
        }


        /**
         * 释放锁
         */
        public synchronized static void releaseWakeLock() {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }


        /**
         * 释放锁
         */
        public synchronized static void releasePartialWakeLock() {
            if (partialWakeLock != null) {
                partialWakeLock.release();
                partialWakeLock = null;
            }
        }

        /**
         * Each release checks for null first, so a call made while no lock is held does nothing.
         */
        public synchronized static void releaseAllWakeLocks(){
            releaseWakeLock();
            releasePartialWakeLock();
        }

    }

    /**
     * 在后台线程处理启动命令的handler
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj is the start intent and may be null; arg1, the start id, is not read here.
            Intent intent = (Intent) msg.obj;
            handleIntent(intent);
        }
    }

    @Override
    public void onCreate() {
        // Posting runs on this thread so the blocking network call stays off the main thread. A
        // single looper means intents are handled one at a time, in arrival order.
        HandlerThread thread = new HandlerThread("WSM-CZ", Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {

        // Quitting the looper discards any start intents still queued, and those are never counted
        // down.
        if (looper != null)
            looper.quit();
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 发送消息给handler
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
        // A service launched with startForegroundService must call startForeground soon after
        // starting. This block does so on every start, with the same channel and id that
        // BleService uses.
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

    private void handleIntent(Intent intent) {
        String action = null;
        // A null intent or an empty action returns before the try, so such an intent never
        // decrements startCount.
        if (intent == null)
            return;

        action = intent.getAction();
        if (TextUtils.isEmpty(action))
            return;

        try {
            if (uploadDataAction.equals(action)) {
                handleUploadData(intent);
            }
        } finally {
            // Runs even when the upload throws, and counts down only intents marked by
            // startWService. The count is clamped at zero before the stop. For example, starts A
            // and B give 2; A done gives 1; B done gives 0, which releases the wake locks and
            // stops the service.
            if (intent.getBooleanExtra("isFromBeginStartingService", false)) {
                synchronized (lock) {
                    startCount--;
                    if (startCount <= 0) {
                        startCount = 0;
                        stopWService(this,0);
                    }
                }
            }
        }
    }

    // 必须是同步方法
    private synchronized void handleUploadData(Intent intent) {
        // Records of type 0 are discarded without being queued; all others join pendingCommands.
        // Only when KEY_IS_UPLOAD is true is the list copied, cleared and sent, with the
        // triggering record supplying the order and device fields. For example, A and B without
        // the flag and then C with it post [A, B, C].
        LogUtils.log("WService", "handleUploadData");

        Serializable serializable = intent.getSerializableExtra("KEY_DATA");
        // A missing KEY_DATA, or one of another type, leaves the pending list untouched.
        if (serializable instanceof CommandBleDbBean) {
            CommandBleDbBean data = (CommandBleDbBean) serializable;
            if (data.getType() == 0) {
                return;
            }

            pendingCommands.add(data);

            boolean isUpload = intent.getBooleanExtra("KEY_IS_UPLOAD", false);
            if (isUpload) {
                // Copy and clear happen together, so later records start a new batch. A failed
                // post does not put this batch back.
                ArrayList<CommandBleDbBean> batch = new ArrayList<>();
                batch.addAll(pendingCommands);
                pendingCommands.clear();
                // 发送数据
                sendCommands(batch, data, intent);
            }
        }
    }

    private void sendCommands(ArrayList<CommandBleDbBean> commands, CommandBleDbBean data, Intent intent) {
        // cmds keeps every record in batch order; content and errors are sorted views of it by
        // type.
        List<CmdBean> cmds = new ArrayList<>();
        ArrayList<CmdBean> content;
        ArrayList<CmdBean> errors;

        errors = new ArrayList<>();
        content = new ArrayList<>();

        for (CommandBleDbBean bean : commands) {
            CmdBean cmd = new CmdBean();
            cmd.setTime(bean.getTime());
            int type = bean.getType();
            cmd.setType(type);
            cmd.setData(bean.getData());
            cmds.add(cmd);

            // Types 1 to 3 go to content and type 4 to errors; any other type appears only in
            // cmds.
            if (type == 1 || type == 2 || type == 3) {
                content.add(cmd);
            } else if (type == 4) {
                errors.add(cmd);
            }
        }

        // The batch always holds the triggering record, so every flagged record leads to a post.
        if (!cmds.isEmpty()) {
            postDeviceData(cmds, data, content, errors, intent);
        }
    }

    public static void startWService(Context context, Intent intent) {
        // The increment and the service start happen under lock, so they cannot interleave with
        // the decrement and stop in handleIntent. A null intent returns before any lock or count
        // change.
        synchronized (WService.lock) {
            if (intent == null)
                return;

            intent.setClass(context, WService.class);
            // The flag lets handleIntent count this intent down. setClass makes the intent
            // explicit, and setPackage ties it to this app.
            intent.putExtra("isFromBeginStartingService", true);
            intent.setPackage(BaseApplication.getContext().getPackageName());

            // Acquired before the start so the device stays awake until the work is handled. It is
            // released only when the count reaches zero.
            WakeLockHolder.acquireWakeLock(context);

            startCount++;
            // From API 26 (O) on, a background start must go through startForegroundService, and
            // onStartCommand then calls startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Releases the wake locks and stops the given service; the start id argument is not used by
     * this body.
     */
    public static void stopWService(Service service, int startId) {
        // Releases both wake locks whatever count remains. handleIntent calls this only after the
        // counter reaches zero.
        synchronized (lock) {
            WakeLockHolder.releaseAllWakeLocks();
            if (service != null) {
                service.stopSelf();
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void postDeviceData(List<CmdBean> cmds, CommandBleDbBean data, ArrayList<CmdBean> content, ArrayList<CmdBean> errors, Intent intent) {
        String response;
        // Read here for the failure branches and for handleUploadResult; buildRequestMap reads it
        // again for the request body.
        String operationCmd = intent.getStringExtra("KEY_OPERATIONCMD");
        RequestMap requestMap = buildRequestMap(cmds, data, intent);

        // Each post creates its own queue and stops it in finally, so no queue outlives a single
        // upload.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The future serves as both the success and the error listener, so get returns the body or
        // throws with the request error.
        RequestFuture<String> future = RequestFuture.newFuture();
        String url = ServerUrls.getBaseUrl() + "operation/devicebluetoothData";
        // requestMap is passed as the tag argument; the headers come from
        // DeviceDataRequest.getHeaders.
        DeviceDataRequest deviceDataRequest = new DeviceDataRequest(this, Request.Method.POST, url, requestMap, future, future);

        requestQueue.add(deviceDataRequest);

        try {
            // 普通请求10秒超时
            response = future.get(10, TimeUnit.SECONDS);
            // The timed get above throws TimeoutException after 10 seconds with no reply. Once it
            // has returned, this untimed get yields the same completed result.
            response = future.get();
            LogUtils.log("RET", response);

            // Parsing runs inside the try, so a JSON failure reaches the same catch as network
            // errors and timeouts.
            handleUploadResult(response, data, operationCmd);
        } catch (Exception e) {
            // 如果服务器有问題等,无法执行上传或者申请断电等其他操作
            // 点击还车屏蔽通知
            if ("1".equals(data.getReturnCar()) && data.getType() == 3) {
                // A return-car record (flag "1" with type 3) or operation command "7" gets a
                // failure broadcast with a network-error message. Any other failure is only
                // logged.
                sendBroadcast(new Intent("ACTION_RETRUN_CAR").putExtra("KEY_RETURN_CAR", false).putExtra("KEY_RETURN_CAR_MESSAGE",
                        "网络异常"));

            } else if ("7".equals(operationCmd)) {
                sendBroadcast(new Intent("ACTION_RETRUN_CAR").putExtra("KEY_RETURN_CAR", false).putExtra("KEY_RETURN_CAR_MESSAGE",
                        "网络异常"));
            }

            // 处理应答错误
            LogUtils.log("WService", "url无效或者服务器有bug或者超时---getReturnCar：" + data.getReturnCar() + ",getType:" + data.getType());

            e.printStackTrace();
        } finally {
            // Stops the per-call queue whether the post succeeded or failed.
            requestQueue.stop();
        }
    }

    private void handleUploadResult(String response, CommandBleDbBean data, String operationCmd) {
        // An empty or null response does nothing and sends no broadcast.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            UploadBLELogReturnBean entity = gson.fromJson(response, UploadBLELogReturnBean.class);
            String state = entity.getCode();
            // "10000" counts as success. Any other code sends a return-car failure broadcast
            // carrying the server message, even for uploads that are not return-car uploads.
            if ("10000".equals(state)) {
                LogUtils.log("WService", data.toString());

                // 如果还车成功则保存这些数据
                UploadBLELogReturnBean.DataBean returnData = entity.getData();

                // 点击还车需要获取数据
                if ("1".equals(data.getReturnCar()) && data.getType() == 3) {
                    // Returning the car is allowed only when the server sends both a BLE command
                    // and a password. The data bean then goes out in KEY_BLE_DATA, in a broadcast
                    // limited to this package.
                    if (returnData != null && !TextUtils.isEmpty(returnData.getBleBluetoothCommand())
                            && !TextUtils.isEmpty(returnData.getBleBluetoothPwd())) {
                        LogUtils.log("WService", "可以还车，发送通知");
                        sendBroadcast(new Intent("ACTION_RETRUN_CAR").setPackage(getPackageName()).putExtra("KEY_RETURN_CAR", true).putExtra("KEY_BLE_DATA",
                                returnData));
                    } else {
                        LogUtils.log("WService", "不可以还车，发送通知");
                        sendBroadcast(new Intent("ACTION_RETRUN_CAR").putExtra("KEY_RETURN_CAR", false).putExtra(
                                "KEY_RETURN_CAR_MESSAGE", entity.getMessage()));
                    }
                }

                // Every successful upload, whether or not it is a return-car upload, asks the
                // order detail screen to refresh.
                sendBroadcast(new Intent(OrderDetailActivity.REFRESH_ORDER_DETAIL));
            } else {
                // 还车接口通知还车失败
                sendBroadcast(new Intent("ACTION_RETRUN_CAR").putExtra("KEY_RETURN_CAR", false).putExtra("KEY_RETURN_CAR_MESSAGE",
                        entity.getMessage()));
            }

        }
    }

    @NonNull
    private RequestMap buildRequestMap(List<CmdBean> cmds, CommandBleDbBean data, Intent intent) {
        // Order and device fields come from the triggering record only, while Content holds the
        // whole batch as JSON.
        RequestMap map = new RequestMap();
        map.put("idc", data.getIdc());
        map.put("Content", serializeCommands(cmds));
        map.put("ReturnCar", data.getReturnCar());
        map.put("orderId", data.getOrderId());
        map.put("idsid", data.getIdsid());
        map.put("fName", data.getfName());
        map.put("sn", data.getSn());
        map.put("isForcedNetConnect", "0");
        map.put("businessInterfaceAddress_ssl", ServerUrls.getAltBaseUrl());
        int carStatus = CarInfoCache.getCarStatus();
        int powerResultSuccess = CarInfoCache.getPowerResultSuccess();
        // isPowerSupply is added only when the cached car status is 1 and the cached power result
        // is not 1; otherwise the key is left out.
        if (carStatus == 1 && powerResultSuccess != 1) {
            map.put("isPowerSupply", "1");
        }
        // The user's coordinates are sent only when a current position is known.
        if (BaseApplication.currentLatLng != null) {
            map.put("userLongitude", String.valueOf(BaseApplication.currentLatLng.longitude));
            map.put("userLatitude", String.valueOf(BaseApplication.currentLatLng.latitude));
        }
        map.put("operationCmd", intent.getStringExtra("KEY_OPERATIONCMD"));
        // Signed last, so the signature is computed from the map as filled so far. A field put
        // after this call is not part of the signing input.
        map.put("token", TokenUtils.signRequest("operation/devicebluetoothData", map));
        return map;
    }

    private String serializeCommands(List<CmdBean> cmds) {
        Gson gson = new Gson();
        // Default Gson settings turn the list into a JSON array of CmdBean objects, keeping the
        // batch order.
        return gson.toJson(cmds);
    }
}
