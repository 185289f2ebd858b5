/*
 * Application object that initialises the app's libraries at startup and holds process-wide state.
 * That state includes static flags and strings for network, location, city and payment status,
 * plus BLE scanning and the connected device. Scan results flow from BleManager into
 * AppBleCallback, then onDeviceChanged, then the listener set through setDeviceListener. startScan
 * and stopScan rely on initBle having created the scan callback.
 */
package cn.solvavan.app;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;
import app.res.ActivityCallback;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.callback.BleDataReceiver;
import cn.solvavan.app.util.AppUtils;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalleria.library.tools.sharedata.ShareData;
import com.tencent.bugly.crashreport.CrashReport;
import com.vise.baseble.scan.BaseLeScanCallback;
import com.vise.baseble.util.BleUtils;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

import commonlibrary.application.BaseApplication;
import commonlibrary.userdata.UserPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class MyApplication extends BaseApplication implements ActivityCallback {
    public static String userAgent = "";

    public static boolean debugMode = false;
    public static String serverUrl;

    private BleDataReceiver deviceListener;
    private static MyApplication instance;
    public static boolean networkReady;
    public static boolean locationEnabled;
    public static String currentCity;
    public static boolean wxPaying;
    public static boolean isRecharge;
    public static String payOrderId;
    /**
     * Stays null below API 18 or if initBle threw; startScan and stopScan pass it on as it is.
     */
    private BaseLeScanCallback bleCallback;
    private boolean bleSupported;
    private BluetoothLeDevice connectedDevice;

    /**
     * 设备数据改变后，通知 deviceListener 更新界面
     *
     * @param device 扫描到的设备
     */
    final synchronized void onDeviceChanged(BluetoothLeDevice device) {
        // Runs under this application's monitor; when no listener is set, the update is dropped.
        if (deviceListener != null) {
            deviceListener.setData(device);
        }
    }

    private void initBle() {
        // BleManager is set up first; startScan and stopScan later use the same singleton.
        BleManager.getInstance().init(getApplicationContext());//蓝牙初始化
        bleSupported = BleUtils.isBleSupported(this);
        initBleCallback();
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash uploads come only from the main process, whose name equals the package name. A
        // process such as app.pkg:push does not upload, and an unreadable name (null) is treated
        // as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initBleCallback() {
        // BLE scanning needs API 18, so below that no callback is created.
        if (Build.VERSION.SDK_INT < 18) {
            return;
        }
        bleCallback = new AppBleCallback(this);
    }

    public BluetoothLeDevice getConnectedDevice() {
        return connectedDevice;
    }

    public boolean isBleSupported() {
        return bleSupported;
    }

    /**
     * In milliseconds; startScan reads it on each call, and AppBleCallback reads it when a scan
     * ends.
     */
    int scanTimeout = 10000; //默认十秒

    public void startScan() {
        BleManager mgr = BleManager.getInstance();
        // Set on every start, so a changed scanTimeout takes effect on the next scan.
        mgr.setScanTimeout(scanTimeout);//蓝牙超时设置
        mgr.startPeriodScan(bleCallback);
    }

    public void stopScan() {
        BleManager.getInstance().stopPeriodScan(bleCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each step is guarded on its own, so an exception in one step is only printed and the
        // later steps still run.
        // Set first so that getInstance() works during the init steps below.
        instance = this;
        try {
            // The loader is configured, then at once stopped with its memory cache cleared.
            initImageLoader(getApplicationContext());
            if (ImageLoader.getInstance() != null) {
                ImageLoader.getInstance().stop();
                ImageLoader.getInstance().clearMemoryCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ShareData.init(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            UserPrefs.init(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SDKInitializer.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CarInfoCache.init(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Installs CrashHandler as the default uncaught-exception handler and keeps the
            // handler that was set before it.
            CrashHandler.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initBle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AnalyticsManager.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initCrashReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // A garbage collection is requested only when the app's UI has left the screen.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            System.gc();
        }
        super.onTrimMemory(level);
    }

    public static void initImageLoader(Context context) {

        // Images are cached on disk in the imagecache folder under the app directory.
        File cacheDir = AppUtils.getAppDirectory("/imagecache");

        // Three loader threads run at NORM_PRIORITY - 2 = 3. The memory cache holds weak
        // references and keeps one size per image, and the disk cache is unlimited with MD5 file
        // names. LIFO order serves the newest request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory()
                .discCache(new UnlimitedDiskCache(cacheDir))
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // onCreate calls this before its other initialisation steps.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }


    public void setConnectedDevice(BluetoothLeDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public void setDeviceListener(BleDataReceiver deviceListener) {
        this.deviceListener = deviceListener;
    }

    /**
     * Reads a process name from /proc; pid 1234 reads /proc/1234/cmdline.
     */
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = in.readLine();
            // trim removes characters up to U+0020, which includes the NUL padding, leaving the
            // bare process name.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file gives null from readLine. On any error the trace is printed and null
            // is returned, after the reader is closed in either case.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unbounded FIFO queues of GATT characteristics, so adding never blocks.
     */
    private LinkedBlockingQueue<BluetoothGattCharacteristic> readQueue =
            new LinkedBlockingQueue<BluetoothGattCharacteristic>();
    private LinkedBlockingQueue<BluetoothGattCharacteristic> writeQueue
            = new LinkedBlockingQueue<BluetoothGattCharacteristic>();

}
