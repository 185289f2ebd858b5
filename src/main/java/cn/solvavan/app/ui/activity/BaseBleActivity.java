/*
 * Drives Bluetooth control of the order's car from any activity that extends it. sendBle checks
 * location and Bluetooth support and builds an OrderCmd for the message type. When connected it
 * writes the command through WriteQueueManager; otherwise it parks the command in unCompleteCmd
 * and starts a scan. Scan results arrive in setData, are matched against the order's idc, stop the
 * scan and ask BleService to connect, while service events return through a registered broadcast
 * receiver. Response bytes go through parseSuccessData to ParseManager, and saveData turns control
 * results into tips and keeps the latest record in unCompleteNextCmd.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import commonlibrary.utils.AppManager;
import commonlibrary.utils.LogUtils;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderInfoBean;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.callback.BleDataReceiver;
import cn.solvavan.app.service.BleService;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.google.gson.Gson;
import com.vise.baseble.BleManager;
import com.vise.baseble.bean.CommandBleDbBean;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.command.CommandTimeoutListener;
import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.enmu.MsgSendType;
import com.vise.baseble.manager.CommandFactory;
import com.vise.baseble.manager.ParseManager;
import com.vise.baseble.manager.WriteQueueManager;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.util.BleUtils;
import com.vise.baseble.util.PacketBuilder;

import commonlibrary.utils.ActivityUtils;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Subclasses are told apart with instanceof checks below, so OrderDetailActivity and
 * OrderLineActivity get extra behaviour during create and destroy.
 */
public class BaseBleActivity extends BaseActivity implements BleDataReceiver, CommandTimeoutListener {
    /**
     * Built from the runtime class, so log lines carry the concrete subclass name.
     */
    public final String TAG = this.getClass().getSimpleName();
    public static final String ACTION_RETRUN_CAR = "ACTION_RETRUN_CAR";
    public static final String KEY_RETURN_CAR = "KEY_RETURN_CAR";
    public static final String KEY_RETURN_CAR_MESSAGE = "KEY_RETURN_CAR_MESSAGE";
    public static final String KEY_BLE_DATA = "KEY_BLE_DATA";
    protected OrderInfoBean mOrderInfoBean;  //订单信息
    /**
     * When true, onDestroy leaves the write-queue and device listeners in place instead of
     * clearing them.
     */
    protected boolean isSkip;  //是否跳过继承自这个activity的显示
    /**
     * Overwritten by every sendBle call, even one that returns early, and written into saved
     * records as "1" or "0".
     */
    protected boolean isRetCar;
    private BroadcastReceiver broadcastReceiver;
    protected boolean fromHistory = false;
    private Gson gson = new Gson();
    String lastControlCmd;  //上次控制的指令
    /**
     * Stays -1 until saveData records the first control response.
     */
    int lastControlResult = -1;  //上次控制指令的结果
    /**
     * sendBle clears this before it queues anything, so a sendBle call leaves at most one waiting
     * command here; a non-empty queue makes onActivityResult rescan.
     */
    LinkedBlockingDeque<OrderCmd> unCompleteCmd = new LinkedBlockingDeque<>();//未完成的指令队列
    /**
     * saveData clears this before offering, so it holds only the most recent record.
     */
    LinkedBlockingDeque<CommandBleDbBean> unCompleteNextCmd = new LinkedBlockingDeque<>();//未执行的下一条指令队列
    /**
     * Read from the launching intent's "isNeedOpenBLE" extra, except in OrderDetailActivity, which
     * reads its own bundle instead.
     */
    protected boolean isNeedOpenBLE = false;  //是否进入页面时需要打开蓝牙

    protected String bleCmd;
    /**
     * bleCmd and blePwd are the command and password that broadCastVoiceAndCMD sends as a control
     * message.
     */
    protected String blePwd;

    /**
     * Created with no looper argument, so posted tasks run on the thread that built the activity.
     */
    Handler mHandler = new Handler();  //延时执行

    /**
     * Posted 2 seconds after onCreate and removed in onDestroy so it cannot run after destruction.
     */
    private Runnable mCloseOrderLineActivityRunnable = new CloseOrderLineTask(this);

    Runnable mSendDataRunnable = new CommandQueueRunner(this);
    /**
     * Posted 500 ms after each connect request in startConnect.
     */
    private Runnable mConnectProgressDialog = new ConnectingDialogRunnable(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one sendBle passes to BleUtils.enableBluetooth, so when the user
        // turns Bluetooth on, a waiting command starts a scan.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (!unCompleteCmd.isEmpty()) {//有未完成的指令时重新扫描
                startScan();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // The receiver and the listeners are registered here, and onDestroy removes both.
        registerMyReceiver();
        setListener();
        mHandler.postDelayed(mCloseOrderLineActivityRunnable, 2000);
    }

    private void initData() {
        // The cast below is safe only because this instanceof check comes first.
        if (isOpenOrderDetailActivity()) {
            ((OrderDetailActivity) this).getBundleData();
        } else {
            isNeedOpenBLE = getIntent().getBooleanExtra("isNeedOpenBLE", false);
        }
    }

    private boolean isOpenOrderDetailActivity() {
        return (this instanceof OrderDetailActivity);
    }

    final boolean isOpenOrderLineActivity() {
        return (this instanceof OrderLineActivity);
    }

    /**
     * Finishes OrderLineActivity only when this instance is an OrderDetailActivity; for other
     * subclasses it does nothing.
     */
    final void closeOrderLineActivity() {
        if (isOpenOrderDetailActivity()) {//如果是OrderDetailActivity,就关闭OrderLineActivity
            AppManager.getInstance().finishActivity(OrderLineActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reSetBleManager();//清除所有队列
        reSetParseManager();//移除所有解析
        unRegisterMyReceiver();
        dismissDialog();
        if (!isSkip) {//如果不是跳过这个类的监听,那么就将本listener设置为空
            LogUtils.log(TAG, "setCalback null");
            WriteQueueManager.getInstance().setListener(null);
            MyApplication.getInstance().setDeviceListener(null);
        }
        // Removing the delayed close task stops it from running against a destroyed activity.
        mHandler.removeCallbacks(mCloseOrderLineActivityRunnable);
        closeOrderLineActivity();
    }


    /**
     * The 100 ms delay lets the write queue settle before the pending-command task runs.
     */
    @Override
    public void onNormalCmdSendEnd() {
        //正常指令发送结束
        mHandler.postDelayed(new PendingCmdRunnable(this), 100);
    }

    private void setListener() {
        MyApplication.getInstance().setDeviceListener(this);
        WriteQueueManager.getInstance().setListener(this);
    }

    /**
     * A timeout disconnects first, so the link is dropped before the tip dialog appears.
     */
    @Override
    public void onTimeOut(OrderCmd cmd, int type) {
        LogUtils.log(TAG, "tiemout:" + type);
        disConnect();//返回数据超时就直接断开连接
        dismissDialog();//关闭弹窗
        //显示超时信息
        showTipsDialog(parseType(type));
    }

    /**
     * Type 1 means data returned too late and type 2 means no response; any other type gives an
     * empty string, so the dialog has no text.
     */
    private String parseType(int type) {
        String tipsMessage = "";
        if (type == 1) {
            tipsMessage = "数据返回超时！";
        } else if (type == 2) {
            tipsMessage = "数据未响应！";
        }
        return tipsMessage;
    }

    /**
     * On API 26 and above the intent goes through startForegroundService, which requires the
     * service to enter the foreground soon after it starts.
     */
    protected void disConnect() {
        Intent intent = new Intent(this, BleService.class).setAction(BleService.disconnectAction);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(intent);
        }else {
            startService(intent);
        }
    }

    /**
     * Both unlock commands (normal and power-off) give the same unlock text. An unknown command
     * gives an empty string, and parseControlResult then shows nothing.
     */
    final String getTipsMessage(String controlCmd) {
        String tipsMessage = "";
        if (TextUtils.equals(ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd(), controlCmd)) {  //断电情况下的开锁
            tipsMessage = "开锁成功";
        } else if (TextUtils.equals(ControlCmd.CONTROL_CLOSE_DOOR.getCmd(), controlCmd)) {  //关锁
            tipsMessage = "已锁车";
        } else if (TextUtils.equals((ControlCmd.CONTROL_OPEN_DOOR.getCmd()), controlCmd)) {  //开锁
            tipsMessage = "开锁成功";
        } else if (TextUtils.equals(ControlCmd.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd(), controlCmd)) {  //远程寻车
            tipsMessage = "鸣笛成功";
        }
        return tipsMessage;
    }

    @Override
    public void setData(BluetoothLeDevice data) {
        setBleDevice(data);
    }

    /**
     * Shows a scanning dialog before asking the application to scan; matching devices come back
     * through setData.
     */
    private void startScan() {
        showDialog(this, false, "正在扫描中...");
        MyApplication.getInstance().startScan();
    }

    /**
     * A device matches when its name equals the order's idc, or when the text of its scan record
     * contains the idc. Unnamed devices are matched only by scan record. Null devices, and orders
     * without an idc, never match.
     */
    private synchronized void setBleDevice(final BluetoothLeDevice bleDevice) {
        if (bleDevice != null) {
            if (TextUtils.isEmpty(bleDevice.getName())) {//如果蓝牙名称为空,那么从广播数据中匹配idc
                byte[] data = bleDevice.getScanRecord();
                if (data != null) {
                    String content = PacketBuilder.bytesToString(data);
                    // isIdcAvailable is checked before mOrderInfoBean is dereferenced, so a
                    // missing order or an empty idc simply skips the device.
                    if (isIdcAvailable() && !TextUtils.isEmpty(content) && content.contains(mOrderInfoBean.getIdc())) {
                        deviceFound(bleDevice);
                    }
                }
            } else {
                if (isIdcAvailable() && TextUtils.equals(bleDevice.getName(), mOrderInfoBean.getIdc())) {
                    deviceFound(bleDevice);
                } else {
                    byte[] data = bleDevice.getScanRecord();
                    if (data != null) {
                        String content = PacketBuilder.bytesToString(data);
                        if (isIdcAvailable() && !TextUtils.isEmpty(content) && content.contains(mOrderInfoBean.getIdc())) {
                            deviceFound(bleDevice);
                        }
                    }
                }
            }
        }
    }


    /**
     * The scan is stopped before the debounce, so a duplicate match within one second still stops
     * scanning but does not store the device again or reconnect.
     */
    private void deviceFound(final BluetoothLeDevice bleDevice) {
        LogUtils.log(TAG, "BLE has found");
        MyApplication.getInstance().stopScan();
        if (isFastBleFound()) return;
        MyApplication.getInstance().setConnectedDevice(bleDevice);
        startConnect();
    }

    /**
     * Uses its own timestamp, separate from deviceFound, so repeated connect requests within one
     * second are dropped.
     */
    private void startConnect() {
        if (isFastBleConnect()) return;
        Intent intent = new Intent(this, BleService.class).setAction(BleService.connectAction);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(intent);
        }else {
            startService(intent);
        }
        mHandler.postDelayed(mConnectProgressDialog, 500);
    }

    /**
     * Listens for the return-car action, BleService's connect, fail, disconnect, timeout and data
     * actions, and a scan-timeout action.
     */
    private void registerMyReceiver() {
        broadcastReceiver = new CarReturnReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_RETRUN_CAR);
        intentFilter.addAction(BleService.connectSuccessAction);
        intentFilter.addAction(BleService.connectFailAction);
        intentFilter.addAction(BleService.disconnectedAction);
        intentFilter.addAction(BleService.connectTimeoutAction);
        intentFilter.addAction("com.wiselink.chuxingpingtai.ACTION_SCAN_TIME_OUT");
        intentFilter.addAction(BleService.dataCallbackAction);
        registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * The null check avoids unregistering a receiver that was never created.
     */
    private void unRegisterMyReceiver() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Returns true only when the previous accepted call was 1–999 ms ago, and in that case keeps
     * the old timestamp. For example, last 10000 and now 10400 gives true, while now 11200 gives
     * false and stores 11200. The first call compares against 0 and returns false.
     */
    public boolean isFastBleConnect() {
        long lastClickTime1 = this.lastClickTime1;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime1) < 1000 && 0 < curClickTime - lastClickTime1) {
            return true;
        } else {
            this.lastClickTime1 = curClickTime;
            return false;
        }
    }

    /**
     * Separate timestamps: lastClickTime1 is for the connect debounce and lastClickTime is for the
     * found debounce.
     */
    private long lastClickTime1;
    private long lastClickTime;

    public boolean isFastBleFound() {
        long lastClickTime = this.lastClickTime;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 1000 && 0 < curClickTime - lastClickTime) {
            return true;
        } else {
            this.lastClickTime = curClickTime;
            return false;
        }
    }

    /**
     * Null data is ignored; each packet gets a new BleCommandCallback bound to this activity.
     */
    final void parseSuccessData(byte[] data) {
        if (null != data) {
            ParseManager.getInstance().parse(data, new BleCommandCallback(this));
        }
    }

    /**
     * Code 0 is success: a power-off unlock marks the car status 1 in CarInfoCache, a power-off
     * lock is silent, and the other commands toast getTipsMessage. Known failure codes show fixed
     * texts, and any other code shows its number, such as "控制失败(代码:57),请重试!".
     */
    private void parseControlResult(final int controlResultCode, String code) {
        switch (controlResultCode) {
            case 1:
                showTipsDialog("设备正忙，请稍后在试!");
                break;
            case 25:
                showTipsDialog("请关闭发动机后重试!");
                break;
            case 0:
                if (ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd().equals(code)) {
                    CarInfoCache.setCarStatus(1);
                } else if (ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd().equals(code)) {
                    //断电情况下关锁成功,不提示
                } else {
                    String tipsMessage = getTipsMessage(code);
                    if (!TextUtils.isEmpty(tipsMessage)) {
                        toast(tipsMessage);
                    }
                }
                break;
            case 26:
                showTipsDialog("车辆已被原车接管,请拨掉钥匙重试!");
                break;
            case 2:
                showTipsDialog("设备不支持当前指令，请联系客服!");
                break;
            case 27:
                showTipsDialog("控制失败，请检查车门或后备箱是否关好!");
                break;
            case 28:
                showTipsDialog("控制失败，请重试!");
                break;
            case 29:
                showTipsDialog("控制失败，请检查车门是否关好!");
                break;
            case 30:
                showTipsDialog("控制失败，请重试!");
                break;
            case 4:
                showTipsDialog("手机时间与设备时间不一致，请查看手机时间是否正确!");
                break;
            case 6:
                showTipsDialog("无效授权!");
                break;
            case 56:
                showTipsDialog("控制失败，请关闭车灯和ACC!");
                break;
            default:
                showTipsDialog("控制失败(代码:" + controlResultCode + "),请重试!");
                break;
        }
    }

    /**
     * Confirming the dialog hands control to BleControlListener; cancel only closes the dialog.
     */
    private void showControlChangeDialog(String content) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage(content);
        dialog.setIcon(false, true, R.drawable.icon_ble_time_out);
        dialog.setCancelTextColor(ContextCompat.getColor(this, R.color.main_color));
        dialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.main_color));
        dialog.setConfirmText("使用蓝牙控制");
        dialog.setCancelText("取消");
        dialog.setOnConfirmListener(new BleControlListener(this));
        dialog.show();
    }

    /**
     * Hides the confirm button and labels the cancel button "确定", so the dialog has a single
     * dismiss action.
     */
    private void showTipsDialog(String content) {
        TipDialog dialog = new TipDialog(this);
        dialog.setIcon(false, true, R.drawable.icon_ble_time_out);
        dialog.setCancelText("确定");
        dialog.setConfirmVisibility(View.GONE);
        dialog.setMessage(content);
        dialog.show();
    }

    /**
     * After a successful Bluetooth return with tips 0: the server's message is shown and the
     * command it sent (bleCmd/blePwd) goes to the car.
     */
    void broadCastVoiceAndCMD(String message) {
        // The command is sent even when the message is blank.
        if (!com.vise.baseble.util.StringUtils.isBlank(message)) {
            toast(message);
        }
        sendBle(bleCmd, blePwd, MsgSendType.MSG_CONTROL);
    }

    private void reSetParseManager() {
        ParseManager.getInstance().reset();
    }

    protected boolean isIdcAvailable() {
        return mOrderInfoBean != null
                && !TextUtils.isEmpty(mOrderInfoBean.getIdc());
    }

    private void reSetBleManager() {
        WriteQueueManager.getInstance().clearQueues();
    }

    /**
     * Rebuilds the command from its stored string command, password and type, and always sends
     * with isRetCar false.
     */
    protected synchronized void sendBle(OrderCmd orderCmd) {
        sendBle(orderCmd.getCmdS(), orderCmd.getPwd(), orderCmd.getType());
    }

    protected synchronized void sendBle(String cmd, String pwd, MsgSendType msgSendType) {
        sendBle(cmd, pwd, false, msgSendType);
    }

    /**
     * If location is off on API 23 and above, a GPS dialog is shown and the command is dropped,
     * not queued. If BLE is unsupported or the type is unknown, the dialog closes and nothing is
     * sent. Otherwise earlier pending work is discarded and the command is written now or queued
     * until a connection exists.
     */
    protected synchronized void sendBle(final String cmd, final String pwd, final boolean isRetCar, MsgSendType msgSendType) {
        this.isRetCar = isRetCar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ActivityUtils.isLocationEnabled()) {
                dismissDialog();
                final TipDialog dialog = new TipDialog(BaseBleActivity.this);
                dialog.setIcon(false, true, R.drawable.icon_user_token_tips);
                dialog.setCancelTextColor(ContextCompat.getColor(BaseBleActivity.this, R.color.deep_green));
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                dialog.setMessage("需要打开 GPS 开关，才能使用蓝牙！");
                dialog.setOnConfirmListener(new GpsEnableCallback(BaseBleActivity.this));
                dialog.show();
                return;
            }
        }

        OrderCmd newCmd = null;
        if (MyApplication.getInstance().isBleSupported()) {
            if (!unCompleteCmd.isEmpty()) {//如果未完成的指令队列不为空,那么就需要重置
                unCompleteCmd.clear();
            }
            // The parser is reset before initOrderCmd, so a control command is built with the key
            // ParseManager holds after the reset.
            reSetBleManager();//重置命令队列
            reSetParseManager();//重置解析管理器
            newCmd = initOrderCmd(cmd, pwd, msgSendType);
        } else
            dismissDialog();

        if (newCmd != null) {
            if (!BleManager.getInstance().isConnected()) {//如果没连接的话,需要添加到队列里面
                LogUtils.log(TAG, "BLE未连接");
                // A copy made by generateOrderCmd is queued, not newCmd itself.
                unCompleteCmd.offer(generateOrderCmd(newCmd));
                if (BleUtils.isBluetoothEnabled(this)) {
                    startScan();
                } else {
                    //打开蓝牙
                    BleUtils.enableBluetooth(BaseBleActivity.this, 1);
                }
            } else {
                LogUtils.log(TAG, "BLE已连接");
                showDialog(this, false, "");
                WriteQueueManager.getInstance().send(newCmd);
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Builds a new OrderCmd from the original's cmd, result, type, pwd and cmdS.
     */
    private OrderCmd generateOrderCmd(OrderCmd originalCmd) {
        return new OrderCmd(originalCmd.getCmd(), originalCmd.getResult(), originalCmd.getType(), originalCmd.getPwd(), originalCmd.getCmdS());
    }

    /**
     * Control commands are built from cmd, pwd and the parser key. GPS, state and car commands
     * take no arguments but still carry cmd and pwd. Any other type returns null.
     */
    private OrderCmd initOrderCmd(String cmd, String pwd, MsgSendType msgSendType) {
        OrderCmd newCmd;
        if (msgSendType == MsgSendType.MSG_CONTROL) {
            newCmd = CommandFactory.getInstance().createControlCmd(cmd, pwd, ParseManager.getInstance().getKey());
            newCmd = setOrderCmd(cmd, pwd, false, msgSendType, newCmd);
        } else if (msgSendType == MsgSendType.MSG_GPS) {
            newCmd = CommandFactory.getInstance().createGpsCmd();
            newCmd = setOrderCmd(cmd, pwd, false, msgSendType, newCmd);
        } else if (msgSendType == MsgSendType.MSG_STATE) {
            newCmd = CommandFactory.getInstance().createStateCmd();
            newCmd = setOrderCmd(cmd, pwd, false, msgSendType, newCmd);
        } else if (msgSendType == MsgSendType.MSG_CAR) {
            newCmd = CommandFactory.getInstance().createCarCmd();
            newCmd = setOrderCmd(cmd, pwd, false, msgSendType, newCmd);
        } else {
            newCmd = null;
        }

        return newCmd;

    }

    /**
     * Type 4 with isNormalCmd false is treated as a control response: it shows the result tip and
     * records the last command and code. The record is filled and stored only when order info
     * exists; otherwise it is dropped.
     */
    final void saveData(CommandBleDbBean commandBleDbBean, String responseCmd, int resultCode,
                        boolean isNormalCmd) {
        if (commandBleDbBean.getType() == 4 && !isNormalCmd) {//如果是控制指令,需要解析结果
            parseControlResult(resultCode, responseCmd);
            lastControlResult = resultCode;
            lastControlCmd = responseCmd;
            LogUtils.log(TAG, "lastControlCmd:" + lastControlCmd + "---lastControlResult:" + lastControlResult);
            LogUtils.log(TAG, "sendCode:" + responseCmd);
        }
        if (mOrderInfoBean != null) {
            commandBleDbBean.setControlResultCode(String.valueOf(resultCode));
            commandBleDbBean.setControlCmd(responseCmd);
            commandBleDbBean.setIdsid(mOrderInfoBean.getVehicleIdsId());
            commandBleDbBean.setfName(mOrderInfoBean.getVehicleCompanyName());
            commandBleDbBean.setIdc(mOrderInfoBean.getIdc());
            commandBleDbBean.setSn(mOrderInfoBean.getSn());
            commandBleDbBean.setOrderId(mOrderInfoBean.getOrderId());
            commandBleDbBean.setReturnCar(String.valueOf(isRetCar ? 1 : 0));
            LogUtils.log(TAG, gson.toJson(commandBleDbBean));
            if (!unCompleteNextCmd.isEmpty()) unCompleteNextCmd.clear();
            unCompleteNextCmd.offer(commandBleDbBean);
        }
    }

    /**
     * Mutates and returns the same instance that was passed in.
     */
    final OrderCmd setOrderCmd(String cmd, String pwd, boolean continueSend, MsgSendType msgSendType, OrderCmd initOrderCmd) {
        initOrderCmd.setType(msgSendType);
        initOrderCmd.setPwd(pwd);
        initOrderCmd.setCmdS(cmd);
        initOrderCmd.setNormalCode(continueSend);
        return initOrderCmd;
    }
}
