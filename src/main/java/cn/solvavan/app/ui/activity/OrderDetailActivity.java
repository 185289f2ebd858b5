/*
 * Shows one car-rental order and drives the car controls for it. The order comes from a LitePal
 * cache or from the order-detail service, and is drawn as status, prices, times and car data.
 * Button clicks become control requests. Every network reply arrives in loadNetData, keyed by the
 * request code it was sent with, and most replies either update the views or pass a Bluetooth
 * command on through changeBleControl and setBleControl. The order status lives in the Integer tag
 * of btn_submit (-1 until an order is shown), and each click handler reads that tag to decide what
 * the button may do. Location updates, the GPS helper, the handler runnable and the refresh
 * broadcast receiver follow the activity lifecycle.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ChargeAdapter;
import cn.solvavan.app.bean.BlePwdBean;
import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.bean.LockCarStatusBean;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.OrderDetailBean;
import cn.solvavan.app.bean.OrderInfoBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.bean.ReletWeekOrderBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.model.CancelOrderModel;
import cn.solvavan.app.model.ControlOrderCarModel;
import cn.solvavan.app.model.CouponCountListModel;
import cn.solvavan.app.model.OrderDetailModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.DateImageUtils;
import cn.solvavan.app.util.ListViewHeightHelper;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.zalleria.library.bean.PayInfo;
import com.zalleria.library.dialog.CustomDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.enmu.MsgSendType;

import commonlibrary.application.BaseApplication;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ActivityUtils;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import app.upgrade.request.UpgradeErrorCallback;
import core.helper.GpsHelper;
import core.helper.NetErrorListener;
import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Service replies come in through loadNetData and onErrorCallBack, Baidu location fixes through
 * onReceiveLocation, and raw GPS fixes through onReceiverGps, which overrides a superclass method.
 * Bluetooth sending (sendBle) and disconnecting (disConnect) are inherited and only called from
 * here.
 */
public class OrderDetailActivity extends BaseBleActivity implements NetDataListener, UpgradeErrorCallback, BDLocationListener, NetErrorListener {


    /**
     * Request codes handed to the model classes and returned as requestCode to loadNetData and
     * onErrorCallBack. Each one must stay distinct from the others, because a single switch routes
     * replies by this value and casts the data to the bean type tied to it.
     */
    private static final int LOOK_ORDER_MODEL = 0x65;//查看订单
    private static final int CONTROL_CAR_OPEN_LOCK_MODEL = 0x192;//控制车辆开锁
    private static final int CONTROL_CAR_LOCK_MODEL = 0x191;//控制车辆锁定
    private static final int CANCEL_ORDER_MODEL = 0xC9;//取消订单接口
    private static final int RELET_WEEK_ORDER_MODEL = 0x101;//续租订单


    /**
     * Built from the package name, so the action string is specific to this app. The receiver
     * registered in registerReceiver listens for exactly this action.
     */
    public static final String REFRESH_ORDER_DETAIL = MyApplication.getInstance().getPackageName() + ".REFRESH_ORDER_DETAIL";
    /**
     * 控制车辆鸣笛
     */
    private static final int CONTROL_CAR_SELECT_MODEL = 0x194;
    /**
     * Routes the pay-method reply, whose list fills chargeListAdapter with an account entry placed
     * first.
     */
    private static final int PAY_METHOD = 0x10;

    /**
     * 已经还车，待支付
     */
    private static final int WAIT_PAY = 30;
    /**
     * 未取车，订单状态
     */
    private static final int WAIT_GET_CAR = 0;
    /**
     * 完结的订单只能查看明细
     */
    private static final int ALREADY_COMLETED = 60;
    /**
     * 取消的车,只能查看明细
     */
    private static final int ALREADY_SCRAP = 40;
    /**
     * 已经取车，还车
     */
    private static final int ALREADY_GET_CAR = 10;
    /**
     * 已还车，待支付
     */
    private static final int ALREADY_SEND_CAR = 20;
    /**
     * 已完成，只能查看明细
     */
    private static final int ALREADY_COMLETE = 50;
    //微信支付
    private static final int WEIXIN_PAY = 0x197;
    //企业卡支付
    private static final int UNIT_CARD = 0x198;
    //还车
    private static final int CONTROL_CAR_GAVE_BACK_MODEL = 0x193;
    //确认支付接口
    private static final int COMIT_WAIT_PAY = 0x195;
    //企业时支付
    private static final int ENRENTAL_PAY = 0x196;
    //支付宝支付
    private static final int ALI_PAY = 0x199;
    //获取蓝牙请求码
    private static final int GET_BLE_PWD_CLOSE_DOOR = 0x19d;
    /**
     * Replies to these Bluetooth-password requests are handled in loadNetData: each takes the
     * password from BlePwdBean data and sends its own ControlCmd over Bluetooth, or toasts the
     * server message when the code is not "10000".
     */
    private static final int GET_BLE_PWD_OPEN_DOOR = 0x19a;
    private static final int GET_BLE_PWD_OPEN_DOOR_AND_FIRE = 0x19b;
    /**
     * Public, so callers outside this class can use the same code. Its reply sends
     * CONTROL_CLOSE_DOOR_OUTAGE with the extra true argument that the other password replies do
     * not pass.
     */
    public static final int GET_BLE_PWD_RETURN_CAR = 0x19c;
    /**
     * Its reply carries the server's take-car status, which decides between open-door-with-power
     * and plain open-door.
     */
    private static final int CONTROL_CAR_OPEN_LOCK_MODEL_BLE = 0x1a0;//蓝牙开锁前获取取车状态
    private static final int GET_BLE_PWD_FIND_CAR = 0x19f;
    private static final int BLE_RETURN_CAR = 0x19e;//还车
    /**
     * onPause removes pending messages with this code from handler, and onStop clears all of the
     * handler's callbacks and messages.
     */
    private static final int MSG_REQUESST = 0xE1;   //请求消息码
    private static final int MSG_REQUESST_ALREADY = 0xE2;   //返回消息码
    private int currentIndex = 4;

    @BindView(R.id.tv_ble_tips)
    TextView bleTipsView;

    /**
     * Control type of the last pressed control button, as onClick sets it: 1 open, 2 lock, 4
     * whistle. toBleControl demands enabled location services only when this equals 3.
     */
    int TYPE = 0;
    @BindView(R.id.tv_close)
    ImageButton ibtn_close;
    @BindView(R.id.tv_open)
    ImageButton ibtn_open;
    @BindView(R.id.tv_whistle)
    ImageButton ibtn_whistle;
    @BindView(R.id.layout_car_controll_one)
    LinearLayout layout_car_controll_one;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.layout_pay_option)
    LinearLayout layout_pay_option;
    @BindView(R.id.layout_pay_weixin)
    LinearLayout layout_pay_weixin;
    @BindView(R.id.layout_pay_account)
    LinearLayout layout_pay_account;
    @BindView(R.id.layout_pay_card)
    LinearLayout layout_pay_card;
    @BindView(R.id.layout_pay_alipay)
    LinearLayout layout_pay_alipay;
    @BindView(R.id.tv_alipay_tips)
    TextView tv_alipay_tips;
    @BindView(R.id.tv_coupon_tips)
    TextView tv_coupon_money;
    /**
     * 微信支付包装类实例
     */
    private IWXAPI api;
    //订单ID
    String orDerId = "";
    //是否个人车辆
    private String isPersonal = "0";

    @BindView(R.id.iv_detail_cost)
    ImageView ivDetailCost;
    @BindView(R.id.rl_onclick_price)
    RelativeLayout rlOnClickPrice;   //点击查看总价明细

    /**
     * Started in onStart and stopped in onStop, so GPS fixes reach onReceiverGps only while the
     * screen is visible.
     */
    private GpsHelper gpsHelper;       //GPS状态监听
    /**
     * Car coordinates copied from the order in justVisibleView. They are passed to
     * ReturnAreaActivity only when both are non-empty, together with the order id.
     */
    String carLat;
    String carLon;

    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_get_car_time)
    TextView tv_get_car_time;
    @BindView(R.id.tv_return_time)
    TextView tv_return_time;
    // 计费信息
    @BindView(R.id.tv_time)
    TextView tvTime;  //时间
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_gongli)
    TextView tvGongli;  //公里数
    @BindView(R.id.tv_act_content)
    TextView tvActContent; //公里单价
    @BindView(R.id.tv_price)
    TextView tvPrice;  //时长单价
    @BindView(R.id.tv_total_cost)
    TextView tv_total_cost; //总价
    @BindView(R.id.tv_charging_status)
    TextView tv_charging_status;  //计费状态
    @BindView(R.id.tv_interval)
    TextView tv_interval;

    @BindView(R.id.tv_cancel_view)
    TextView tv_cancel_view;

    @BindView(R.id.scroll_main)
    ScrollView scrollMain; //整个滚动界面
    @BindView(R.id.tv_wechat_tips)
    TextView tv_wechat_tips;
    //还车
    @BindView(R.id.tv_give_back)
    ImageButton ibtn_give_back;
    private final int SDK_PAY_FLAG = 0xE3;
    // 个人车可租时间
    @BindView(R.id.tv_car_rentTime)
    TextView rentTimeView;

    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    @BindView(R.id.tv_car_penalty)
    TextView penaltyView;
    @BindView(R.id.tv_evaccount_money)
    TextView evMoneyView;

    @BindView(R.id.ripple_submit)
    MaterialRippleLayout ripple_submit;   // 提交

    @BindView(R.id.iv_selected)
    ImageView ivSelected;

    @BindView(R.id.tv_pay_tips)
    TextView tv_pay_tips;

    //总价
    private String total;

    /**
     * Placeholder text for order, pickup and return times when there is no value to show.
     */
    private String noData = "--";

    /**
     * Makes the first give-back press show the return-area tip dialog. Every later press opens
     * ReturnAreaActivity instead.
     */
    private boolean isFirstArea = true;

    /**
     * The order currently shown. setVisibleView saves it locally for pickup-pending and picked-up
     * orders, and the give-back replies read its enterprise flag.
     */
    private OrderInfoBean item;

    @BindView(R.id.btn_submit)
    Button btn_submit;      //提交button

    /**
     * Created and registered in registerReceiver, and unregistered in onDestroy when non-null.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * True while the order waits for pickup. After a plain whistle success it decides whether the
     * submit tag goes back to WAIT_GET_CAR or ALREADY_GET_CAR.
     */
    private boolean isWaitGetCar;  //是否等待取车

    // 车型品牌名称
    @BindView(R.id.tv_car_model)
    TextView tv_car_model;

    // 取车地址
    @BindView(R.id.tv_car_adress)
    TextView mTvGetCarAdress;

    @BindView(R.id.lv_charge_way)
    ListView chargeWayView;

    @BindView(R.id.tv_password)
    TextView mTvPassword;
    private ChargeAdapter chargeListAdapter;

    private CouponListBean couponListBean;
    /**
     * Request code for the user-info reply; 10001 does not collide with any other request code
     * here.
     */
    private final int GET_USER_MONEY = 10001; //获取个人信息接口

    /**
     * 获取优惠券
     */

    private void getCoupons() {
        // Without an order id no coupon request is sent.
        if (TextUtils.isEmpty(orDerId))
            return;
        RequestMap map = new RequestMap();
        map.setShowNetDialog(this);
        map.put("customerId", UserPrefs.getUserId());
        // The token is signed before orderId is put, so the signature is computed over the map as
        // it stands at that point.
        map.put("token", TokenUtils.signRequest("coupon/list", map));
        map.put("orderId", orDerId);
        // The coupon layout's view id is used as the request code for this request.
        new CouponCountListModel(this, map, R.id.layout_coupon);
    }

    /**
     * The confirm button runs OrderDetailBleControlListener, which receives this activity, and the
     * message comes from the server's Bluetooth message field.
     */
    private void showControlChangeDialog(String message) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage(message);
        tipDialog.setIcon(false, true, R.drawable.icon_ble_time_out);
        tipDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.main_color));
        tipDialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.main_color));
        tipDialog.setConfirmText("使用蓝牙控制");
        tipDialog.setCancelText("取消");
        tipDialog.setOnConfirmListener(new OrderDetailBleControlListener(this));
        tipDialog.show();
    }

    /**
     * Each case casts data to the bean type of its request code and treats code "10000" as
     * success. Any other code usually shows the server message as a toast. Request codes not
     * listed are ignored.
     */
    @Override
    public void loadNetData(Object data, int requestCode) {
        switch (requestCode) {
            // Only the stored remaining balance is updated; no view on this screen changes here.
            case GET_USER_MONEY:  // 更新 用户账户余额
                MemberUserInfoBean mMemberUserInfoModel = (MemberUserInfoBean) data;
                String codeUserInfo = mMemberUserInfoModel.getCode();
                if ("10000".equals(codeUserInfo)) {
                    MemberUserInfoBean.DataEntity mUserInfoModel = mMemberUserInfoModel.getData();
                    if (mUserInfoModel != null) {
                        UserPrefs.setRemainMoney(mUserInfoModel.getRemainMoney());
                    }
                }
                break;

            case CONTROL_CAR_SELECT_MODEL:   //鸣笛接口
                dismissDialog();
                LockCarStatusBean selectCarModel = (LockCarStatusBean) data;
                if ("10000".equals(selectCarModel.getCode())) {
                    LockCarStatusBean.DataBean mDataBean = selectCarModel.getData();
                    // A reply with no data, or with an empty Bluetooth command or password, counts
                    // as done by the service call. When both the command and the password are
                    // present, they go to changeBleControl, which sends them over Bluetooth
                    // instead. Every control reply below follows this same rule.
                    if (mDataBean == null || TextUtils.isEmpty(mDataBean.getBleBluetoothCommand()) || TextUtils.isEmpty(mDataBean.getBleBluetoothPwd())) {
                        toast("鸣笛成功");
                        layout_car_controll_one.setVisibility(View.VISIBLE);
                        layout_pay_option.setVisibility(View.GONE);
                        // The submit tag goes back to the state the order was in, so a whistle
                        // does not change what the submit button does.
                        if (isWaitGetCar) {
                            btn_submit.setTag(WAIT_GET_CAR);
                        } else {
                            btn_submit.setTag(ALREADY_GET_CAR);
                        }
                        setIsMoneyTitleCar(true);
                    } else {
                        changeBleControl(mDataBean.getBleBluetoothCommand(), mDataBean.getBleBluetoothPwd(), mDataBean.getBleBluetoothMessage(), mDataBean.getTips(), selectCarModel.getMessage());
                    }
                } else {
                    toast(selectCarModel.getMessage());
                }
                break;
            case CONTROL_CAR_OPEN_LOCK_MODEL:   //控制车辆开锁接口
                dismissDialog();
                LockCarStatusBean openCarModel = (LockCarStatusBean) data;
                if ("10000".equals(openCarModel.getCode())) {
                    LockCarStatusBean.DataBean mDataBeanOpen = openCarModel.getData();
                    if (mDataBeanOpen == null || TextUtils.isEmpty(mDataBeanOpen.getBleBluetoothCommand()) || TextUtils.isEmpty(mDataBeanOpen.getBleBluetoothPwd())) {
                        // A plain unlock success marks the order as picked up: all controls are
                        // enabled, the detail is reloaded with a progress dialog, and the submit
                        // button becomes "return car" with the ALREADY_GET_CAR tag.
                        isWaitGetCar = false;
                        setEnableBtn(true, true, true, true);
                        setRegisterOrderModel(true);
                        toast("开锁成功");
                        layout_car_controll_one.setVisibility(View.VISIBLE);
                        layout_pay_option.setVisibility(View.GONE);
                        btn_submit.setTag(ALREADY_GET_CAR);
                        setIsMoneyTitleCar(true);
                        btn_submit.setText("还车");
                    } else {
                        changeBleControl(mDataBeanOpen.getBleBluetoothCommand(), mDataBeanOpen.getBleBluetoothPwd(), mDataBeanOpen.getBleBluetoothMessage(), mDataBeanOpen.getTips(), openCarModel.getMessage());
                    }
                } else {
                    // Code "10009" gets a dialog showing the server's message rather than a short
                    // toast.
                    if (TextUtils.equals("10009", openCarModel.getCode())) {
                        showOpenDoorMoneyDialog(openCarModel.getMessage());

                    } else {
                        toast(openCarModel.getMessage());
                    }
                }
                break;
            case CONTROL_CAR_LOCK_MODEL:           //控制车辆关锁
                dismissDialog();
                LockCarStatusBean lockCarModel = (LockCarStatusBean) data;
                // Billing views are shown before the reply code is checked, so they appear even
                // when locking fails.
                setIsMoneyTitleCar(true);
                if ("10000".equals(lockCarModel.getCode())) {
                    LockCarStatusBean.DataBean mDataBeanLock = lockCarModel.getData();
                    if (mDataBeanLock == null || TextUtils.isEmpty(mDataBeanLock.getBleBluetoothCommand()) || TextUtils.isEmpty(mDataBeanLock.getBleBluetoothPwd())) {
                        setEnableBtn(true, true, true, true);
                        toast("已锁车");
                        layout_car_controll_one.setVisibility(View.VISIBLE);
                        layout_pay_option.setVisibility(View.GONE);
                        btn_submit.setTag(ALREADY_GET_CAR);
                        btn_submit.setText("还车");
                    } else {
                        changeBleControl(mDataBeanLock.getBleBluetoothCommand(), mDataBeanLock.getBleBluetoothPwd(), mDataBeanLock.getBleBluetoothMessage(), mDataBeanLock.getTips(), lockCarModel.getMessage());
                    }
                } else {
                    toast(lockCarModel.getMessage());
                }
                break;
            case CONTROL_CAR_OPEN_LOCK_MODEL_BLE:         //获取取车状态后蓝牙开门
                dismissDialog();
                LockCarStatusBean doorModel = (LockCarStatusBean) data;
                if (TextUtils.equals(doorModel.getCode(), "10000")) {
                    LockCarStatusBean.DataBean mDataBean = doorModel.getData();
                    if (mDataBean != null) {
                        // The take-car status is cached in CarInfoCache before sending. Status 0
                        // sends open-door-with-power; any other value sends plain open-door with
                        // the password from the same reply.
                        int currentCarStatus = mDataBean.getTakeCarStatus();
                        CarInfoCache.setCarStatus(currentCarStatus);
                        if (currentCarStatus == 0) {
                            sendBle(ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd(), mDataBean.getBluetoothPwd(), MsgSendType.MSG_CONTROL);
                        } else {
                            sendBle(ControlCmd.CONTROL_OPEN_DOOR.getCmd(), mDataBean.getBluetoothPwd(), MsgSendType.MSG_CONTROL);
                        }
                    }
                } else {
                    toast(doorModel.getMessage());
                }
                break;
            case GET_BLE_PWD_OPEN_DOOR_AND_FIRE:   //开门并通电
                // This case and the next four password cases send nothing when data is null, and
                // none of them dismiss the progress dialog.
                BlePwdBean mBlePwdBeanFire = (BlePwdBean) data;
                if (TextUtils.equals(mBlePwdBeanFire.getCode(), "10000")) {
                    BlePwdBean.DataBean mDataBean = mBlePwdBeanFire.getData();
                    if (mDataBean != null) {
                        String pwd = mDataBean.getBluetoothPwd();
                        sendBle(ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd(), pwd, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    toast(mBlePwdBeanFire.getMessage());
                }
                break;
            case GET_BLE_PWD_OPEN_DOOR:            //开门
                BlePwdBean mBlePwdBeanOpenOne = (BlePwdBean) data;
                if (TextUtils.equals(mBlePwdBeanOpenOne.getCode(), "10000")) {
                    BlePwdBean.DataBean mDataBean = mBlePwdBeanOpenOne.getData();
                    if (mDataBean != null) {
                        String pwd = mDataBean.getBluetoothPwd();
                        sendBle(ControlCmd.CONTROL_OPEN_DOOR.getCmd(), pwd, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    toast(mBlePwdBeanOpenOne.getMessage());
                }
                break;
            case GET_BLE_PWD_CLOSE_DOOR:   //关锁
                BlePwdBean closeDoor = (BlePwdBean) data;
                if (TextUtils.equals(closeDoor.getCode(), "10000")) {
                    BlePwdBean.DataBean mDataBean = closeDoor.getData();
                    if (mDataBean != null) {
                        String pwd = mDataBean.getBluetoothPwd();
                        sendBle(ControlCmd.CONTROL_CLOSE_DOOR.getCmd(), pwd, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    toast(closeDoor.getMessage());
                }
                break;
            case GET_BLE_PWD_FIND_CAR:   //寻车
                BlePwdBean mBlePwdBeanFind = (BlePwdBean) data;
                if ("10000".equals(mBlePwdBeanFind.getCode())) {
                    BlePwdBean.DataBean mDataBean = mBlePwdBeanFind.getData();
                    if (mDataBean != null) {
                        String pwd = mDataBean.getBluetoothPwd();
                        sendBle(ControlCmd.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd(), pwd, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    toast(mBlePwdBeanFind.getMessage());
                }
                break;
            case GET_BLE_PWD_RETURN_CAR:  //还车
                BlePwdBean mOutCar = (BlePwdBean) data;
                if (TextUtils.equals(mOutCar.getCode(), "10000")) {
                    BlePwdBean.DataBean mDataBean = mOutCar.getData();
                    if (mDataBean != null) {
                        String pwd = mDataBean.getBluetoothPwd();
                        // The extra true argument is passed only for the return-car command.
                        sendBle(ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd(), pwd, true, MsgSendType.MSG_CONTROL);
                    }
                } else {
                    toast(mOutCar.getMessage());
                }
                break;
            case BLE_RETURN_CAR:           //还车
                LockCarStatusBean lockCarStatusBeanBLE = (LockCarStatusBean) data;
                dismissDialog();
                if ("10000".equals(lockCarStatusBeanBLE.getCode())) {
                    // After a successful return the cached car data is reset. An enterprise order
                    // (isEnterprise == 1) stays on this screen and reloads its detail; any other
                    // order disconnects Bluetooth, opens OrderPrePayActivity and finishes. When
                    // item is null, only the cache reset happens.
                    CarInfoCache.reset();
                    if (item != null) {
                        if (item.getIsEnterprise() == 1) {
                            setRegisterOrderModel(true);
                        } else {
                            dismissDialog();
                            disConnect();   //解除绑定
                            OrderPrePayActivity.start(this, orDerId);
                            finish();
                        }
                    }
                } else {
                    toast(lockCarStatusBeanBLE.getMessage());
                }
                break;
            case CONTROL_CAR_GAVE_BACK_MODEL:  //还车
                dismissDialog();

                LockCarStatusBean mGiveBackModelCar = (LockCarStatusBean) data;
                if ("10000".equals(mGiveBackModelCar.getCode())) {
                    // The cache is reset before the Bluetooth check, so it is cleared even when
                    // the return still has to be finished over Bluetooth.
                    CarInfoCache.reset();
                    LockCarStatusBean.DataBean mDataBean = mGiveBackModelCar.getData();
                    if (mDataBean == null || TextUtils.isEmpty(mDataBean.getBleBluetoothCommand()) || TextUtils.isEmpty(mDataBean.getBleBluetoothPwd())) {
                        if (item != null) {
                            if (item.getIsEnterprise() == 1) {
                                setRegisterOrderModel(true);
                            } else {
                                dismissDialog();
                                disConnect();   //解除绑定
                                OrderPrePayActivity.start(this, orDerId);
                                finish();
                            }
                        }
                    } else {
                        changeBleControl(mDataBean.getBleBluetoothCommand(), mDataBean.getBleBluetoothPwd(), mDataBean.getBleBluetoothMessage(), mDataBean.getTips(), mGiveBackModelCar.getMessage());
                    }
                } else {
                    toast(mGiveBackModelCar.getMessage());
                }
                break;

            case CANCEL_ORDER_MODEL://取消订单
                dismissDialog();
                StatusBean cancelModel = (StatusBean) data;
                if ("10000".equals(cancelModel.getCode())) {
                    setEnableBtn(false, false, false, false);
                    // isAlreadyCancel makes justVisibleView show the placeholder for the pickup
                    // time on later redraws.
                    isAlreadyCancel = true;
                    layout_car_controll_one.setVisibility(View.VISIBLE);
                    layout_pay_option.setVisibility(View.GONE);
                    btn_submit.setTag(ALREADY_SCRAP);
                    btn_submit.setText("已取消");
                    setIsMoneyTitleCar(false);
                } else {
                    toast(cancelModel.getMessage());
                }
                break;
            case LOOK_ORDER_MODEL:
                // The dialog is dismissed only when this request opened one. Silent reloads (showProgress
                // false) must not close a dialog another request owns.
                if (isOrderDetailDialog) {
                    dismissDialog();
                }
                isOrderDetailDialog = false;
                OrderDetailBean mSimpleBean = (OrderDetailBean) data;
                if ("10000".equals(mSimpleBean.getCode())) {
                    OrderInfoBean orderInfo = mSimpleBean.getData();
                    // A success reply with no data leaves the screen as it is.
                    if (orderInfo == null)
                        return;
                    justVisibleView(orderInfo);
                } else {
                    toast(mSimpleBean.getMessage());
                }
                break;
            case RELET_WEEK_ORDER_MODEL:          // 续租订单接口
                dismissDialog();
                ReletWeekOrderBean mReletBean = (ReletWeekOrderBean) data;
                if (mReletBean.getCode().equals("10000")) {
                    String orderIdNew = mReletBean.getData().getOrderId();
                    if (isNotEmpty(orderIdNew)) {
                        // A renewal creates a new order id. The screen switches to it and reloads
                        // the detail without a progress dialog. An empty new id leaves the current
                        // order in place.
                        orDerId = orderIdNew;
                        setRegisterOrderModel(false);
                    }
                } else {
                    toast(mReletBean.getMessage());
                }
                break;

            case PAY_METHOD:       //支付方式
                PayMethod payMethod = (PayMethod) data;
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    final List<PayInfo> payInfos = payMethod.getData();
                    //清空 PayInfo 数据表
                    DataSupport.deleteAll(PayInfo.class);

                    if (payInfos != null && !payInfos.isEmpty()) {
                        UserPrefs.savePayInfos(payInfos);
                        PayInfo info = new PayInfo();
                        info.setPaycode("account");
                        try {
                            info.setPayName("账户");
                        } catch (Exception e) {
                            info.setPayName("账户");
                        }
                        // An "account" entry is put at index 0 of the server list. For example, a
                        // reply listing two methods shows three rows: account first, then the two
                        // in server order.
                        payInfos.add(0, info);
                        chargeListAdapter.setData(payInfos);
                        // The list view's height is set from its children after each data change,
                        // so every row shows inside the scroll view.
                        new ListViewHeightHelper().setListViewHeightBasedOnChildren(chargeWayView);

                    } else {    // 只使用 账户支付

                        // An empty or missing server list, like a failed reply below, leaves
                        // account as the only method.
                        final List<PayInfo> infoList = new ArrayList<>();
                        PayInfo info = new PayInfo();
                        info.setPaycode("account");
                        try {
                            info.setPayName("账户");
                        } catch (Exception e) {
                            info.setPayName("账户");
                        }
                        infoList.add(0, info);
                        chargeListAdapter.setData(infoList);
                        new ListViewHeightHelper().setListViewHeightBasedOnChildren(chargeWayView);
                    }
                } else {     // 只使用 账户支付
                    final List<PayInfo> infoList = new ArrayList<>();
                    PayInfo info = new PayInfo();
                    info.setPaycode("account");
                    try {
                        info.setPayName("账户");
                    } catch (Exception e) {
                        info.setPayName("账户");
                    }
                    infoList.add(0, info);
                    chargeListAdapter.setData(infoList);
                    new ListViewHeightHelper().setListViewHeightBasedOnChildren(chargeWayView);
                }
                break;

        }
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        // Every error closes the progress dialog, but only a failed Bluetooth-path return gets its
        // own toast.
        dismissDialog();
        if (requestCode == BLE_RETURN_CAR) {

            toast("还车失败");
        }
    }

    private void showReturnTipsDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.black));
        tipDialog.setCancelText("知道了");
        tipDialog.setConfirmVisibility(View.GONE);
        tipDialog.setMessage("该车只能在取车位置还车");
        tipDialog.show();
    }

    private synchronized void setBleControl() {
        // The command "B0A06" is sent as an MSG_GPS message with empty command and password. Any
        // other command is sent as a control message with the stored password.
        if (TextUtils.equals(this.bleCmd, "B0A06")) {
            sendBle("","",true,MsgSendType.MSG_GPS);
        } else {
            sendBle(this.bleCmd , this.blePwd, MsgSendType.MSG_CONTROL);
        }
    }

    /**
     * Stores the command and password so the dialog listener and onReceiverGps can send them
     * later. A type of 0 asks the user first; any other type sends at once. Without Bluetooth
     * support, the status text is shown instead.
     */
    private void changeBleControl(String cmd, String pwd, String message, int type, String status) {
        this.blePwd = pwd;
        this.bleCmd = cmd;
        if (MyApplication.getInstance().isBleSupported()) {
            if (type == 0) {
                showControlChangeDialog(message);
            } else {
                toBleControl();
            }
        } else {
            toast(status);
        }
    }


    /**
     * 开始蓝牙控制
     */
    final void toBleControl() {
        // Only control type 3 needs location services on. With them off, a dialog asks the user to
        // turn them on and nothing is sent yet.
        if (this.TYPE == 3) {
            if (!ActivityUtils.isLocationEnabled()) {
                showGpsOpenDialog();
            } else {
                setBleControl();
            }
        } else {
            setBleControl();
        }
    }

    /**
     * 提示打开GPS
     */
    private void showGpsOpenDialog() {
        // The confirm button runs OrderDetailGpsEnableListener, which receives this activity.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.deep_green));
        tipDialog.setCancelText("取消");
        tipDialog.setConfirmText("确定");
        tipDialog.setMessage("需要打开 GPS 开关，才能使用蓝牙！");
        tipDialog.setOnConfirmListener(new OrderDetailGpsEnableListener(this));
        tipDialog.show();
    }


    /**
     * 控制车辆接口
     */

    private void setControlStatus(int status) {
        // The progress dialog is opened here, and the reply handlers in loadNetData close it.
        if (!AppUtils.isNetworkAvailable(this)) {
            dismissDialog();
            AppUtils.showNetworkErrorDialog(this);
        } else {
            showDialog(this, false);
            setRegisterControlCarModel(status);
        }
    }

    //控制类型 1(开锁) 2(关锁) 3(还车) 4(鸣笛)
    final void btnCarClickStatus(int carStatus, int controlType) {
        // Decides which control types each order status allows. Waiting for pickup: unlocking asks
        // for confirmation first, whistling goes through, lock and return only toast. Picked up:
        // every type goes through. Returned: only return and whistle go through. Pay-pending, paid
        // and cancelled orders only toast. ALREADY_COMLETED has no case, so clicks are ignored for
        // it.
        switch (carStatus) {
            case WAIT_GET_CAR:            //未取车时候各个按钮需要点击逻辑
                if (controlType == 1) {         //开锁
                    showNoticeDialog();
                } else if (controlType == 2) {  //关锁
                    toast("您还没有取车，点击开锁取车");
                } else if (controlType == 3) {  //还车
                    toast("您还没有取车，点击开锁取车");
                } else if (controlType == 4) {  //鸣笛
                    setControlStatus(controlType);
                }
                break;
            case ALREADY_GET_CAR:       //已取车，可对车辆进行控制
                setControlStatus(controlType);
                break;
            case ALREADY_SEND_CAR:
                if (controlType == 1) {
                    toast("您已还车，请支付");
                } else if (controlType == 2) {
                    toast("您已还车，请支付");
                } else if (controlType == 3) {
                    setControlStatus(controlType);
                } else if (controlType == 4) {
                    setControlStatus(controlType);
                }
                break;
            case WAIT_PAY:
                toast("请支付");
                break;
            case ALREADY_COMLETE:
                toast("此订单已完成");
                break;
            case ALREADY_SCRAP:
                toast("此订单作废");
                break;
        }
    }

    /**
     * 取消订单或者还车
     */
    private void btnClickStatus(int carStatus) {

        // An order waiting for pickup is cancelled at once. A picked-up order is returned only
        // after the user confirms in the dialog, through OrderDetailSubmitListener. Any other
        // status does nothing.
        switch (carStatus) {
            case WAIT_GET_CAR:            //未取车，取消订单
                setRegisterCancelOrderModel();
                break;
            case ALREADY_GET_CAR:       //已取车，去还车
                CustomDialog mCustomDialog = new CustomDialog(this);
                mCustomDialog.setContentText("还车后将停止计费，确定您已到达还车区域并还车吗？");
                mCustomDialog.setLeftButton("取消", null);
                mCustomDialog.setRightButton("确定", new OrderDetailSubmitListener(this));
                mCustomDialog.show();
                break;
        }
    }

    /**
     * 显示或隐藏计费信息
     */

    public void setIsMoneyTitleCar(boolean isShow) {
        // Billing views and the cancel notice are opposites: showing billing hides the notice, and
        // hiding billing shows it.
        if (isShow) {
            tvTime.setVisibility(View.VISIBLE);
            tv_charging_status.setVisibility(View.VISIBLE);
            tv_cancel_view.setVisibility(View.GONE);
            tvTiming.setVisibility(View.VISIBLE);
            tvGongli.setVisibility(View.VISIBLE);
            tvActContent.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
            tv_charging_status.setVisibility(View.GONE);
            tv_cancel_view.setVisibility(View.VISIBLE);
            tvTiming.setVisibility(View.GONE);
            tvGongli.setVisibility(View.GONE);
            tvActContent.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 控制车辆请求接口
     */

    public void setRegisterControlCarModel(int controlType) {
        // A user id of "-1" means no logged-in user, so the login screen opens instead of a
        // request.
        if (!(UserPrefs.getUserIdFallback()).equals("-1")) {
            RequestMap params = new RequestMap();
            params.put("customerId", UserPrefs.getUserIdFallback());
            // Without an order id the request is dropped before anything is sent.
            if (!isNotEmpty(orDerId)) {
                return;
            }
            params.put("orderId", orDerId);
            params.put("isPersonal", isPersonal);
            params.put("type", String.valueOf(controlType));
            // The coordinates are put after the token is signed, and only when the application has
            // received a location fix.
            params.put("token", TokenUtils.signRequest("operation/vehicleOperation", params));
            if (BaseApplication.currentLatLng != null) {
                params.put("lat", String.valueOf(BaseApplication.currentLatLng.latitude));
                params.put("lon", String.valueOf(BaseApplication.currentLatLng.longitude));
            }
            if (!AppUtils.isNetworkAvailable(this)) {
                dismissDialog();
                AppUtils.showNetworkErrorDialog(this);
            } else {
                // Control types 1, 2, 3, 4 and 7 each map to their own reply code. Any other value
                // sends nothing.
                if (controlType == 1) {        //控制车辆开锁
                    new ControlOrderCarModel(this, params, CONTROL_CAR_OPEN_LOCK_MODEL);
                } else if (controlType == 2) { //控制车辆关锁
                    new ControlOrderCarModel(this, params, CONTROL_CAR_LOCK_MODEL);
                } else if (controlType == 3) { //控制车辆还车
                    new ControlOrderCarModel(this, params, CONTROL_CAR_GAVE_BACK_MODEL);
                } else if (controlType == 4) { //控制车辆鸣笛
                    new ControlOrderCarModel(this, params, CONTROL_CAR_SELECT_MODEL);
                } else if (controlType == 7) {
                    new ControlOrderCarModel(this, params, BLE_RETURN_CAR);
                }
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The left "confirm" button runs OrderDetailControlCarListener. The dialog warns that a first
     * unlock marks the order as picked up and starts billing.
     */
    private void showNoticeDialog() {
        CustomDialog mDialog = new CustomDialog(this);
        mDialog.setLeftText("确定");
        mDialog.setOnLeftClickListener(new OrderDetailControlCarListener(this));
        mDialog.setContentText("第一次开锁，订单状态更改为已取车，开始计费,确定开锁吗？");
        mDialog.show();

    }

    private void setVisibleView(OrderInfoBean item, int orderStatus) {
        // Applies the order status to the controls and the submit button. Returned and pay-pending
        // orders leave this screen for OrderPrePayActivity.
        switch (orderStatus) {
            case WAIT_GET_CAR:  // 车辆没取过情况下
                if (!fromHistory) {
                    // Orders opened outside the history list replace this customer's cached order,
                    // so onCreate can show it next time without a request.
                    DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                    item.save();
                }
                mTvGetCarAdress.setVisibility(View.VISIBLE);  // 取车地址
                setEnableBtn(true, true, false, false);
                layout_car_controll_one.setVisibility(View.VISIBLE);
                layout_pay_option.setVisibility(View.GONE);
                isWaitGetCar = true;
                btn_submit.setTag(WAIT_GET_CAR);
                btn_submit.setText("取消订单");
                btn_submit.setClickable(true);
                btn_submit.setEnabled(true);
                break;
            case ALREADY_GET_CAR:   //已经取车
                if (!fromHistory) {
                    DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                    item.save();
                }
                mTvGetCarAdress.setVisibility(View.GONE);
                setEnableBtn(true, true, true, true);
                layout_car_controll_one.setVisibility(View.VISIBLE);
                layout_pay_option.setVisibility(View.GONE);

                btn_submit.setTag(ALREADY_GET_CAR);
                btn_submit.setText("还车");
                btn_submit.setClickable(true);
                btn_submit.setEnabled(true);
                break;

            case ALREADY_SEND_CAR:
            case WAIT_PAY:
                // Both returned and pay-pending orders go to the pre-pay screen and close this
                // one, so their control views are never set up here.
                dismissDialog();
                disConnect();
                OrderPrePayActivity.start(this, orDerId);
                finish();
                break;
            case ALREADY_COMLETED:
                // Finished and paid orders remove the customer's cached order, so onCreate fetches
                // from the service next time.
                if (!fromHistory) {
                    DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                }
                disConnect();
                dismissDialog();
                mTvGetCarAdress.setVisibility(View.GONE);
                setEnableBtn(false, false, false, false);
                layout_car_controll_one.setVisibility(View.VISIBLE);
                layout_pay_option.setVisibility(View.GONE);
                btn_submit.setTag(ALREADY_COMLETED);
                btn_submit.setText("已完结");
                //已经完结
                btn_submit.setClickable(false);
                btn_submit.setEnabled(false);
                break;
            case ALREADY_SCRAP:
                dismissDialog();
                disConnect();
                mTvGetCarAdress.setVisibility(View.GONE);
                setEnableBtn(false, false, false, false);
                layout_car_controll_one.setVisibility(View.VISIBLE);
                layout_pay_option.setVisibility(View.GONE);
                //已经作废
                btn_submit.setTag(ALREADY_SCRAP);
                isAlreadyCancel = true;
                btn_submit.setText("已取消");
                btn_submit.setClickable(false);
                btn_submit.setEnabled(false);
                break;
            case ALREADY_COMLETE:
                if (!fromHistory) {
                    DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                }
                disConnect();
                dismissDialog();
                mTvGetCarAdress.setVisibility(View.GONE);
                setEnableBtn(false, false, false, false);
                layout_car_controll_one.setVisibility(View.VISIBLE);
                layout_pay_option.setVisibility(View.GONE);
                btn_submit.setTag(ALREADY_COMLETE);
                btn_submit.setText("已支付");
                //已经支付
                btn_submit.setClickable(false);
                btn_submit.setEnabled(false);
                break;

        }

    }

    /**
     * 设置按钮是否开启
     */

    public void setEnableBtn(boolean isWhistle, boolean isOpen, boolean isClose, boolean isGiveBack) {

        // Each of the first three flags sets its button's enabled state directly.
        if (isWhistle) {
            ibtn_whistle.setEnabled(true);
        } else {
            ibtn_whistle.setEnabled(false);
        }
        if (isOpen) {
            ibtn_open.setEnabled(true);
        } else {
            ibtn_open.setEnabled(false);
        }
        if (isClose) {
            ibtn_close.setEnabled(true);
        } else {
            ibtn_close.setEnabled(false);
        }
        // 还车按钮始终可用，最后一个参数不起作用
        ibtn_give_back.setEnabled(true);
    }

    /**
     * Reads the order id, the history flag and the Bluetooth flag from the extras. Without a
     * bundle, only the order id is read.
     */
    public void getBundleData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orDerId = bundle.getString("orderId");
            fromHistory = bundle.getBoolean("from_history");
            isNeedOpenBLE = bundle.getBoolean("isNeedOpenBLE", false);
        } else {
            orDerId = getIntent().getStringExtra("orderId");
        }


    }

    /**
     * 获取订单详情
     */

    public void setRegisterOrderModel(boolean showProgress) {
        // isOrderDetailDialog records whether this request owns a progress dialog, and the
        // LOOK_ORDER_MODEL reply dismisses one only in that case.
        if (!(UserPrefs.getUserIdFallback()).equals("-1")) {
            RequestMap params = new RequestMap();
            isOrderDetailDialog = showProgress;
            if (showProgress) {
                params.setShowNetDialog(this);
            }
            // Without an order id the request is dropped and no token is signed.
            if (isNotEmpty(orDerId)) {
                params.put("orderId", orDerId);
            } else {
                return;
            }
            params.put("token", TokenUtils.signRequest("order/getOrderDetail", params));
            new OrderDetailModel(this, params, LOOK_ORDER_MODEL);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 取消订单
     */
    private void setRegisterCancelOrderModel() {
        // Unlike the other requests, the cancel goes out even without an order id; it then simply
        // has no orderId entry.
        if (!UserPrefs.getUserIdFallback().equals("-1")) {
            RequestMap params = new RequestMap();
            params.setShowNetDialog(this);
            params.put("customerId", UserPrefs.getUserIdFallback());
            if (isNotEmpty(orDerId)) {
                params.put("orderId", orDerId);
            }
            params.put("token", TokenUtils.signRequest("order/orderCancel", params));
            new CancelOrderModel(this, params, CANCEL_ORDER_MODEL);  //取消订单
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setToolBarVisible(View.GONE);
        // -1 marks "no order yet". The click handlers check for it before casting the tag to an
        // order status.
        btn_submit.setTag(-1);
        // History orders are always fetched from the service. Other orders use the cached order
        // when one exists and fetch only when the cache is empty.
        if (fromHistory) {
            setRegisterOrderModel(true);
        } else {
            item = DataSupport.where("customerId = ?", UserPrefs.getUserIdFallback()).findFirst(OrderInfoBean.class);
            if (item == null) {    //本地没有订单，就请求一次
                setRegisterOrderModel(true);
            } else {
                mOrderInfoBean = item;
                justVisibleView(item);
            }
        }
        // Tapping the price row runs OrderDetailActivityChargeClickListener, which receives this
        // activity.
        rlOnClickPrice.setOnClickListener(new OrderDetailActivityChargeClickListener(this));

        // The GPS helper and location client are created before onStart runs, and onStart uses
        // both.
        gpsHelper = new GpsHelper(this);
        initLocation();
        registerReceiver();
    }

    @Override
    protected void onBackCancle() {
        super.onBackCancle();
        // Clears the pending-location flag, so a GPS fix that arrives later does not send the
        // stored Bluetooth command.
        isRequestLocation = false;
    }

    @OnClick({R.id.btn_close, R.id.btn_submit, R.id.tv_close, R.id.tv_give_back, R.id.tv_open, R.id.tv_whistle, R.id.layout_coupon})
    public void onClick(View view) {

        // Repeated taps on the same view are ignored via AppUtils.isRepeatedClick.
        if (AppUtils.isRepeatedClick(view.getId()))
            return;

        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_submit:
                // The tag is -1 or an order status set by setVisibleView or a reply handler.
                int status = (int) btn_submit.getTag();
                if (status == -1) {
                    toast("暂无订单");
                } else {
                    btnClickStatus(status);
                }
                break;
            case R.id.tv_whistle:         // 鸣笛
                TYPE = 4;
                int whiStatus = (int) btn_submit.getTag();
                if (whiStatus == -1) {
                    toast("订单已作废");
                } else {
                    btnCarClickStatus(whiStatus, TYPE);
                }
                break;
            case R.id.tv_open:            //开锁
                TYPE = 1;
                int opStatus = (int) btn_submit.getTag();
                if (opStatus == -1) {
                    toast("订单已作废");
                } else {
                    btnCarClickStatus(opStatus, TYPE);
                }
                break;
            case R.id.tv_close:           //关锁
                // Unlike whistle and open, lock sets TYPE only when an order is present.
                int status_close = (int) btn_submit.getTag();
                if (status_close == -1) {
                    toast("暂无订单");
                } else {
                    TYPE = 2;
                    btnCarClickStatus(status_close, TYPE);
                }
                break;
            case R.id.tv_give_back:  //还车
                int status_back = (int) btn_submit.getTag();
                if (status_back == -1) {
                    toast("暂无订单");
                } else {
                    // A personal car ("1") only shows a tip saying it must be returned where it
                    // was picked up; no return request is sent.
                    if (TextUtils.equals(isPersonal, "1")) {  // 个人车
                        showReturnTipsDialog();
                    } else {
                        if (isFirstArea) {
                            isFirstArea = false;
                            showReturnArea();
                        } else {
                            // The car coordinates go along only when the order id and both
                            // coordinates are non-empty; otherwise empty strings are passed with
                            // the order id.
                            if (isNotEmpty(orDerId) && isNotEmpty(carLat) && isNotEmpty(carLon)) {
                                ReturnAreaActivity.start(this, carLat, carLon, orDerId, !fromHistory);
                            } else {
                                ReturnAreaActivity.start(this, "", "", orDerId, !fromHistory);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The listener is registered here again because stopLocation unregisters it on each stop.
     */
    private void startLocation() {
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
    }

    private void stopLocation() {
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(this);
    }

    /**
     * 显示提示还车区域对话框
     */
    private void showReturnArea() {
        // The confirm button runs OrderDetailReturnAreaListener, which receives this activity.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.ic_return_area_tip);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor( getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("查看还车区域");
        tipDialog.setCancelText("知道了");
        tipDialog.setOnConfirmListener(new OrderDetailReturnAreaListener(this));
        tipDialog.setMessage("请确保车辆已停放在还车区域内\n且车门车窗后备箱已关好\n再点击“还车”按钮");
        tipDialog.show();
    }

    /**
     * 开锁失败提示
     *
     * @param message
     */
    private void showOpenDoorMoneyDialog(String message) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.ic_open_lock);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.black));
        tipDialog.setCancelText("知道了");
        tipDialog.setConfirmVisibility(View.GONE);
        tipDialog.setMessage(message);
        tipDialog.show();
    }

    private LocationClient mLocationClient = null;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Uses the application context, so the client does not hold on to this activity.
        mLocationClient = new LocationClient(BaseApplication.getContext());  //声明LocationClient类
        mLocationClient.registerLocationListener(this);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //高精度定位模式
        option.setCoorType("bd09ll");    //百度经纬度坐标
        // Requests a fix every 5000 ms with GPS on and address lookup, in Baidu bd09ll
        // coordinates.
        option.setScanSpan(5000);    //定位请求的间隔，单位ms
        option.setOpenGps(true);
        option.setIsNeedAddress(true); //需要地址信息
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * OrderDetailPayHandler and OrderDetailRegisterRunnable both receive this activity. The
     * runnable is posted in onResume and removed in onPause and onStop.
     */
    Handler handler = new OrderDetailPayHandler(this);

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // The fix is stored in the application-wide currentLatLng, which
            // setRegisterControlCarModel sends as lat and lon.
            BaseApplication.currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }

    private Location mLocation;

    /**
     * volatile, because GPS callbacks and the back-cancel handler both read and write this flag.
     */
    private volatile boolean isRequestLocation;

    @Override
    public void onReceiverGps(Location location) {
        this.mLocation = location;
        // The flag is cleared before sending, so one fix sends the stored command once. The
        // click-debounce check keyed on the layout id also blocks a second send that comes soon
        // after.
        if (this.isRequestLocation) {
            this.isRequestLocation = false;
            if (AppUtils.isRepeatedClick(R.layout.activity_order_detail))
                return;
            setBleControl();
        }
    }

    Runnable runnable = new OrderDetailRegisterRunnable(this);

    private boolean isAlreadyCancel = false;

    private long alreadyTime;

    private void registerReceiver() {
        mBroadcastReceiver = new OrderDetailRegisterReceiver(this);
        // Registered in onCreate and unregistered in onDestroy, so refresh broadcasts are received
        // even while the screen is stopped.
        registerReceiver(mBroadcastReceiver, new IntentFilter(OrderDetailActivity.REFRESH_ORDER_DETAIL));
    }

    /**
     * Set by setRegisterOrderModel and cleared when the detail reply arrives.
     */
    private boolean isOrderDetailDialog = false;

    /**
     * Polling stops while the screen is paused. onResume posts the runnable again, and onStop
     * clears every pending message.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        handler.removeMessages(MSG_REQUESST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(runnable);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so GPS and Baidu location run only while the screen is visible.
        gpsHelper.start();
        startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gpsHelper.stop();
        stopLocation();
        // Passing null removes every callback and message, including the runnable and any payment
        // messages.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here only, matching its registration in onCreate.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Copies the order into item and mOrderInfoBean and refreshes the id, car coordinates and
     * personal flag before drawing anything. setVisibleView may close this screen for returned or
     * pay-pending orders. Nothing is drawn for a null order.
     */
    private void justVisibleView(OrderInfoBean dataBean) {
        if (dataBean != null) {
            item = dataBean;
            mOrderInfoBean = dataBean;
            // The order id is replaced with the one the order reports, so later requests target
            // the order as the service knows it.
            orDerId = String.valueOf(dataBean.getOrderId());
            carLat = dataBean.getCarlat();
            carLon = dataBean.getCarlon();
            isPersonal = dataBean.getIsPersonal();
            //订单状态
            String orderStatus = dataBean.getOrderstatus();
            //计费开始时间
            String startTime = dataBean.getChargingstartdate();
            //订单时长(分钟)
            String chargetime = dataBean.getOrdertime();
            //车辆钥匙密码
            String controlpassword = dataBean.getControlpassword();
            //时长单价
            String discountminmoney = dataBean.getDiscountminmoney();
            //公里单价
            String mileageUnitPrice = dataBean.getDiscountmileagemoney();
            //公里数
            String discountmileage = dataBean.getMileage();
            if (isNotEmpty(discountmileage)) {
                tvGongli.setText("/" + discountmileage + "公里");
            }
            String isActivity = dataBean.getIsevent();
            if (isNotEmpty(discountminmoney)) {
                tvPrice.setText("¥" + discountminmoney);
            }
            if (isNotEmpty(mileageUnitPrice)) {
                tvActContent.setText("¥" + mileageUnitPrice);
            }
            if (isNotEmpty(chargetime)) {
                try {
                    // A numeric minute count is formatted by AppUtils.formatDuration. A value that
                    // fails to parse, for example "abc", is shown as "/abc分钟 +".
                    int chargeTime = Integer.valueOf(chargetime);
                    tvTime.setText("/" + AppUtils.formatDuration(chargeTime) + " +");
                } catch (Exception e) {
                    tvTime.setText("/" + chargetime + "分钟 +");
                    e.printStackTrace();
                }
            }
            //订单状态，如果是取消，那么不显示计费，否则显示
            if (isNotEmpty(orderStatus)) {
                String orderprice = dataBean.getOrderprice();
                // The price is formatted once into total and formatted again for display; for
                // example "12.5" goes through formatDecimal twice. An empty or unparsable price
                // falls back to "0".
                try {
                    if (isNotEmpty(orderprice)) {
                        total = AppUtils.formatDecimal(Double.valueOf(orderprice));
                    } else {
                        total = "0";
                    }
                    tv_total_cost.setText("¥ " + AppUtils.formatDecimal(Double.valueOf(total)));
                } catch (Exception e) {
                    total = "0";
                    tv_total_cost.setText("¥ " + AppUtils.formatDecimal(Double.valueOf(total)));
                    e.printStackTrace();
                }
                int status = Integer.valueOf(orderStatus);
                switch (status) {
                    case ALREADY_SCRAP:  // 已取消
                        setIsMoneyTitleCar(false);
                        break;
                    case WAIT_GET_CAR:
                        setIsMoneyTitleCar(true);
                        // When both discounts equal 100 there is no promotion, and the plain label
                        // shows; any other value shows the discounted-price label. For example,
                        // 100 and 80 shows "折后价".
                        int mileagediscountNow = dataBean.getMileagediscount();  // 100 表示不是活动
                        int minutediscountNow = dataBean.getMinutediscount();

                        if (mileagediscountNow == 100 && minutediscountNow == 100) {
                            setIsActivity(false);
                            tv_charging_status.setText("待取");
                        } else {
                            setIsActivity(true);
                        }
                        break;
                    default:
                        setIsMoneyTitleCar(true);
                        int mileagediscount = dataBean.getMileagediscount();  // 100 表示不是活动
                        int minutediscount = dataBean.getMinutediscount();

                        if (mileagediscount == 100 && minutediscount == 100) {
                            setIsActivity(false);
                            tv_charging_status.setText("计费");
                        } else {
                            setIsActivity(true);
                        }
                        break;
                }
                // Runs only when the order status is non-empty, so an order without one never
                // changes the submit tag.
                setVisibleView(item, status);
            }

            String model_name = dataBean.getModelname();
            String plate_number = dataBean.getPlatenumber();
            String imgUrl = dataBean.getImgurl();
            String getCarTime = dataBean.getCreatedate();
            // Read from item, which was set to dataBean above, so these come from the same order.
            String returncarTime = item.getReturnvehicledate();
            String orderAdress = item.getRentParkPosition();

            if (isNotEmpty(model_name)) {
                if (isNotEmpty(plate_number)) {
                    // The car line is model and plate joined by "/", with a personal-car suffix
                    // when isPersonal is "1".
                    tv_car_model.setText(model_name + "/" + plate_number + (TextUtils.equals(isPersonal, "1") ? "(个人车辆)" : ""));
                } else {
                    // Without a plate number, whistle, open and lock are disabled. The return
                    // button stays enabled because setEnableBtn ignores its last flag.
                    setEnableBtn(false, false, false, true);
                    tv_car_model.setText(model_name + (TextUtils.equals(isPersonal, "1") ? "(个人车辆)" : ""));
                }
            } else {
                if (isNotEmpty(plate_number)) {
                    tv_car_model.setText("暂无车名/" + plate_number + (TextUtils.equals(isPersonal, "1") ? "(个人车辆)" : ""));
                } else {
                    setEnableBtn(false, false, false, true);
                    tv_car_model.setText((TextUtils.equals(isPersonal, "1") ? "(个人车辆)" : ""));
                }
            }
            //是否个人车辆
            if (TextUtils.equals(isPersonal, "1")) {
                rentTimeView.setText("可租时间：" + item.getCanRentTimeSlot());
                rentTimeView.setVisibility(View.VISIBLE);
                // An empty penalty shows as 0 yuan.
                penaltyView.setText("未按时还车违约金：" + (TextUtils.isEmpty(item.getPenaltyPrice()) ? "0" : item.getPenaltyPrice()) + "元");
                penaltyView.setVisibility(View.VISIBLE);
            } else {
                rentTimeView.setVisibility(View.GONE);
                penaltyView.setVisibility(View.GONE);
            }
            if (isNotEmpty(orderAdress)) {
                mTvGetCarAdress.setText(orderAdress);
            }
            if (isNotEmpty(getCarTime)) {
                String currentTime = DateImageUtils.formatShortDateTime(getCarTime);
                tv_order_time.setText(currentTime);
            } else {
                tv_order_time.setText(noData);
            }
            // A cancelled order shows the placeholder instead of the billing start time.
            if (isAlreadyCancel) {
                tv_get_car_time.setText(noData);
            } else {
                if (isNotEmpty(startTime)) {
                    String getTime = DateImageUtils.formatShortDateTime(startTime);
                    tv_get_car_time.setText(getTime);
                } else {
                    tv_get_car_time.setText(noData);
                }
            }
            if (isNotEmpty(returncarTime)) {
                String currentTimeReturn = DateImageUtils.formatShortDateTime(returncarTime);
                tv_return_time.setText(currentTimeReturn);
            } else {
                tv_return_time.setText(noData);
            }
            // Glide loads the car image from imgUrl, center-cropped. The same fallback drawable
            // shows while loading and when loading fails.
            com.bumptech.glide.BitmapTypeRequest<String> builder = com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(imgUrl).asBitmap();
            builder.centerCrop();
            builder.placeholder(R.drawable.bg_car_info_error);
            builder.error(R.drawable.bg_car_info_error);
            builder.into(iv_car);
        }
    }


    /**
     * Passing false leaves the label as it is, so callers that want the plain label set it
     * themselves right after.
     */
    public void setIsActivity(boolean isShow) {
        if (isShow) {
            tv_charging_status.setText("折后价");
        }
    }

    /**
     * Starts the screen with only an order id, so the history flag stays unset and the cached
     * order is used when one exists.
     */
    public static final void skipToActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Puts the order id, coupon flag, history flag and Bluetooth flag under the keys getBundleData
     * reads, except "show_coupon", which nothing here reads.
     */
    public static final void skipToActivity(Activity activity, String orderId, boolean isShowCoup, boolean fromHistory, boolean isOpenBLE) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("show_coupon", isShowCoup);
        intent.putExtra("from_history", fromHistory);
        intent.putExtra("isNeedOpenBLE", isOpenBLE);
        activity.startActivity(intent);
    }

    public void btnChargeDetail() {
        int status = (int) btn_submit.getTag();
        // The price breakdown opens only for orders that are not waiting for pickup or cancelled,
        // and only when a total and an order id exist. The last argument passes the personal-car
        // flag along.
        if (status != WAIT_GET_CAR && status != ALREADY_SCRAP && isNotEmpty(total) && isNotEmpty(orDerId)) {
            TotalConsumptionActivity.start(this, orDerId, !fromHistory, isPersonal);
        }
    }

}
