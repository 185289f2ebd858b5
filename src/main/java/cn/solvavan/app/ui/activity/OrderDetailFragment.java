/*
 * Shows the signed-in customer's current rental order and drives the car controls for it. Order
 * data comes either from the LitePal cache or from an order-detail request. justVisibleView
 * renders it, and setVisibleView then switches buttons, caches the order or hands over to
 * OrderDetailActivity according to the status code. The current status is kept as an Integer tag
 * on btn_submit, and the click handlers read it to choose between a toast, a dialog or a
 * vehicle-operation request. A Runnable posted on a Handler re-requests the order every five
 * seconds once onStart or the refresh broadcast starts it. Replies come back through loadNetData,
 * routed by request tag, and control replies can hand control to Bluetooth on the host activity.
 */
package cn.solvavan.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.bean.LockCarStatusBean;
import cn.solvavan.app.bean.OrderDetailBean;
import cn.solvavan.app.bean.OrderInfoBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.callback.ScrollViewListener;
import cn.solvavan.app.model.CancelOrderModel;
import cn.solvavan.app.model.ControlOrderCarModel;
import cn.solvavan.app.model.OrderDetailModel;
import cn.solvavan.app.service.WService;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.DateImageUtils;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.fragment.BaseFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vise.baseble.enmu.MsgSendType;

import commonlibrary.application.BaseApplication;
import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ActivityUtils;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;
import app.upgrade.request.UpgradeErrorCallback;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Every network reply arrives in loadNetData and every failure in onErrorCallBack. Both cast
 * getActivity() to OrderLineActivity for dialog handling, so replies assume that host.
 */
public class OrderDetailFragment extends BaseFragment implements NetDataListener, UpgradeErrorCallback {

  /**
   * 请求标识
   **/
  private static final int LOOK_ORDER_MODEL = 101;
  /**
   * Request tags. Each model request is created with one of these, and the same value comes back
   * as requestTag in loadNetData. currentRequestTag keeps the latest one so that onErrorCallBack
   * and onDestroy can cancel it in the Volley queue.
   */
  private static final int CANCEL_ORDER_MODEL = 201;
  private static final int CONTROL_ORDER_CAR_MODEL = 301;
  private static final int CONTROL_CAR_LOCK_MODEL = 401;
  private static final int CONTROL_CAR_OPEN_LOCK_MODEL = 402;
  private static final int CONTROL_CAR_GAVE_BACK_MODEL = 403;
  private static final int CONTROL_CAR_SELECT_MODEL = 404;


  /**
   * Status codes reached after return. Together with the codes below, these are the values stored
   * as the btn_submit tag and switched on in setVisibleView, btnCarClickStatus and btnClickStatus.
   */
  private static final int WAIT_PAY = 30;
  private static final int ALREADY_SCRAP = 40;
  private static final int ALREADY_COMLETE = 50;

  /**
   * 订单状态：0待取车 10已取车 20已还车 30待支付 40已作废 50已完成
   **/
  private static final int WAIT_GET_CAR = 0;
  private static final int ALREADY_GET_CAR = 10;
  private static final int ALREADY_SEND_CAR = 20;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_gongli)
  TextView tvGongliPrice;
  @BindView(R.id.tv_act_content)
  TextView tvActContent;

  @BindView(R.id.btn_close)
  ImageView closeView;
  @BindView(R.id.top_round)
  ImageView topRoundView;
  @BindView(R.id.tv_open)
  ImageButton ibtn_open;
  @BindView(R.id.tv_give_back)
  ImageButton ibtn_give_back;
  @BindView(R.id.tv_whistle)
  ImageButton ibtn_whistle;
  @BindView(R.id.tv_close)
  ImageButton ibtn_close;

  /**
   * Its tag carries the current order status as an Integer, and stays -1 until an order is
   * rendered; every click handler casts it back to int.
   */
  @BindView(R.id.btn_submit)
  Button btn_submit;

  @BindView(R.id.layout_pay_option)
  LinearLayout layout_pay_option;

  @BindView(R.id.iv_car)
  ImageView iv_car;

  @BindView(R.id.tv_order_time)
  TextView tv_order_time;
  @BindView(R.id.tv_get_car_time)
  TextView tv_get_car_time;
  @BindView(R.id.tv_return_time)
  TextView tv_return_time;

  @BindView(R.id.tv_interval)
  TextView tv_interval;
  @BindView(R.id.tv_total_cost)
  TextView tv_total_cost;
  @BindView(R.id.tv_coupon_tips)
  TextView tv_coupon_money;

  @BindView(R.id.tv_car_model)
  TextView tv_car_model;
  @BindView(R.id.tv_timing)
  TextView tv_timing;
  @BindView(R.id.tv_charging_status)
  TextView tv_charging_status;
  @BindView(R.id.tv_car_penalty)
  TextView penaltyView;

  @BindView(R.id.tv_car_rentTime)
  TextView rentTimeView;

  @BindView(R.id.scroll_main)
  ScrollView scrollMain;

  @BindView(R.id.ll_password)
  LinearLayout llPassword;
  @BindView(R.id.tv_password)
  TextView mTvPassword;
  @BindView(R.id.tv_car_adress)
  TextView mTvGetCarAdress;

  @BindView(R.id.layout_pay_account)
  LinearLayout layout_pay_account;
  @BindView(R.id.ripple_submit)
  MaterialRippleLayout ripple_submit;
  @BindView(R.id.iv_detail_cost)
  ImageView ivDetailCost;
  @BindView(R.id.layout_car_controll_one)
  LinearLayout layout_car_controll_one;

  @BindView(R.id.rl_onclick_price)
  RelativeLayout rlOnClickPrice;
  @BindView(R.id.tv_ble_tips)
  TextView bleTipsView;

  private CouponListBean couponListBean;
  /**
   * Tag of the last request registered. Not every path updates it: for example, the order-detail
   * request sets it only when started with a loading dialog.
   */
  private int currentRequestTag;
  /**
   * Set when the Bluetooth control dialog is shown. The next run of the refresher clears it and
   * does not reschedule itself, which stops the five-second polling.
   */
  boolean handlerRequestOrderDetail;
  /**
   * True after onCreateView found no cached order and requested one; onStop resets it. onStart
   * starts polling only while it is false, and the refresh receiver restarts polling only while it
   * is true.
   */
  private boolean hasInitOrder;

  /**
   * Called with each order bean that justVisibleView renders; for a cached order, onCreateView
   * calls it a second time after rendering.
   */
  public interface OnOrderInfoListener {

    void onOrderInfo(OrderInfoBean mOrderInfo);
  }

  private OnOrderInfoListener onGetIDC;

  /**
   * Receives the car's coordinates, but only when both the latitude and longitude strings are
   * non-empty.
   */
  public interface OnLatLonListener {

    void onLatLon(String carlat, String carlon);
  }

  private OnLatLonListener onlatlon;
  private final int REQUEST_CODE_UNIONPAY = 1;

  /**
   * 支付方式
   **/
  @BindView(R.id.layout_pay_alipay)
  LinearLayout layout_pay_alipay;
  @BindView(R.id.layout_pay_weixin)
  LinearLayout layout_pay_weixin;
  @BindView(R.id.layout_pay_card)
  LinearLayout layout_pay_card;

  @BindView(R.id.iv_selected)
  ImageView ivSelected;
  private int currentIndex = -1;
  private List<LinearLayout> buttonList = new ArrayList<LinearLayout>();

  private boolean isReturn = false;

  private IWXAPI api;


  /**
   * Last order rendered, set from the cache or by justVisibleView. The unlock and charge-detail
   * handlers need it to be non-null.
   */
  private OrderInfoBean item;
  private View view;
  private BroadcastReceiver mBroadcastReceiver;
  /**
   * Vehicle operation code of the last control click: 1 unlock, 2 lock, 3 return, 4 whistle. It is
   * passed on as the type parameter of the operation request.
   */
  int TYPE = 0;
  private static final int CONTROL_CAR_OPEN_LOCK_MODEL_BLE = 412;
  private static final int GET_BLE_PWD_OPEN_DOOR = 409;
  private static final int GET_BLE_PWD_OPEN_DOOR_AND_FIRE = 410;
  private static final int GET_BLE_PWD_FIND_CAR = 411;
  /**
   * Starts as the orderId argument and is replaced by the id of each rendered order. Detail and
   * operation requests are not sent while it is empty.
   */
  String orDerId = "";
  private static final int WEIXIN_PAY = 407;//微信支付
  private static final int ENRENTAL_PAY = 406;
  private static final int UNIT_CARD = 408;
  private static final int COMIT_WAIT_PAY = 405;


  /**
   * Message code that onStop removes from the handler's queue.
   */
  private static final int MSG_REQUESST = 225;
  /**
   * "1" marks a personal vehicle. It changes the return flow, the car label and the extra
   * rent-time and penalty lines, and it is sent with operation requests.
   */
  private String isPersonal = "0";


  private String noData = "--";

  /**
   * Packs the order id and the two visibility flags into the arguments; getBundleData reads them
   * back under the same keys.
   */
  public static final OrderDetailFragment getInstanceFragment(String orderId, boolean isShow,
      boolean isShowRound) {
    OrderDetailFragment fragment = new OrderDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("orderId", orderId);
    bundle.putBoolean("isShow", isShow);
    bundle.putBoolean("isShowRound", isShowRound);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null root, so the layout's root parameters are not resolved against a
    // container.
    view = inflater.inflate(R.layout.activity_order_detail, null);
    ButterKnife.bind(this, view);
    // -1 marks that no order is loaded yet; the click handlers test for it before acting.
    btn_submit.setTag(-1);
    // Must run before the two visibility checks below, because it overwrites the default isShow
    // and isShowRound values.
    getBundleData();
    if (isShow) {
      closeView.setVisibility(View.VISIBLE);
    } else {
      closeView.setVisibility(View.GONE);
    }
    if (isShowRound) {
      topRoundView.setVisibility(View.VISIBLE);
    } else {
      topRoundView.setVisibility(View.GONE);
    }
    rlOnClickPrice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        btnChargeDetail();
      }
    });
    // The scroll view reaches the listener only if setScrollViewInstance was called before the
    // view is created.
    if (null != iCallBackScrollView) {
      iCallBackScrollView.onScroll(scrollMain);
    }
    // The cached order is looked up by customer id. setVisibleView stores it for the waiting and
    // picked-up statuses, and a successful cancel deletes it.
    item = DataSupport.where("customerId = ?", UserPrefs.getUserIdFallback())
        .findFirst(OrderInfoBean.class);
    // No cached order: request one with a loading dialog and mark hasInitOrder, so onStart does
    // not also start the polling loop on the first start.
    if (item == null) {
      hasInitOrder = true;
      setRegisterOrderModel(true);
    } else {
      // A cached order is rendered at once, with no request. Rendering errors, such as a
      // non-numeric status, are printed and ignored.
      try {
        justVisibleView(item);
        if (null != onGetIDC) {
          onGetIDC.onOrderInfo(item);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    initBroadcastReceiver();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  private void getBundleData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      orDerId = bundle.getString("orderId");
      isShow = bundle.getBoolean("isShow");
      isShowRound = bundle.getBoolean("isShowRound");
    }
  }

  /**
   * Unregisters any earlier receiver before registering a new one, so repeated calls leave a
   * single registration; onDestroy unregisters the last one.
   */
  private void initBroadcastReceiver() {
    if (getActivity() == null) {
      return;
    }
    if (mBroadcastReceiver != null) {
      getActivity().unregisterReceiver(mBroadcastReceiver);
    }
    mBroadcastReceiver = new OrderDetailRefreshReceiver(this);
    getActivity().registerReceiver(mBroadcastReceiver,
        new IntentFilter(OrderDetailActivity.REFRESH_ORDER_DETAIL));
  }

  /**
   * 手动点击控车
   **/
  @OnClick({
      R.id.btn_submit, R.id.tv_open, R.id.tv_give_back, R.id.tv_whistle, R.id.tv_close,
      R.id.btn_close, R.id.ll_cancel_order
  })
  public void onClick(View view) {
    // A click repeated too quickly on the same view is dropped before any status check.
    if (AppUtils.isRepeatedClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_close:
        EventBus.getDefault().post("close_order_line");
        break;
      case R.id.btn_submit:
        int submitTag = (int) btn_submit.getTag();
        // -1 means no order has been loaded yet.
        if (submitTag == -1) {
          toast("暂无订单");
          return;
        }
        btnClickStatus(submitTag);
        break;
      case R.id.tv_give_back:
        // Return is allowed in any loaded status. The checks below handle personal cars first,
        // then the one-time area hint, and only then open the return-area screen.
        int returnTag = (int) btn_submit.getTag();
        if (returnTag == -1) {
          toast("暂无订单");
          return;
        }
        //个人车辆有单独的车辆还车提示
        if (TextUtils.equals(isPersonal, "1")){
          showReturnTipsDialog();
          return;
        }
        //第一次点击还车先提示还车区域
        if (isFirstArea) {
          // The flag is cleared before the dialog opens, so only the first return click in this
          // fragment's life shows the area hint.
          isFirstArea = false;
          showReturnArea();
          return;
        }
        boolean isBleActivity = getActivity() instanceof BaseBleActivity;
        // Coordinates are passed only when the order id, latitude and longitude are all present;
        // otherwise the screen gets empty coordinates.
        if (isNotEmpty(orDerId) && isNotEmpty(carLat) && isNotEmpty(carLon)) {
          ReturnAreaActivity.start(getActivity(), carLat, carLon, orDerId, true);
        } else {
          ReturnAreaActivity.start(getActivity(), "", "", orDerId, true);
        }
        break;
      case R.id.tv_open:
        int openTag = (int) btn_submit.getTag();
        if (openTag == -1) {
          toast("订单已作废");
          return;
        }
        TYPE = 1;
        // The status passed on comes from the order's first-unlock flag, not from the button tag.
        // "0" goes through btnCarClickStatus(WAIT_GET_CAR, 1), which shows the
        // confirm-and-start-billing dialog; any other value sends the unlock request at once.
        if (null == item) {
          toast("无法获取到订单信息！");
          return;
        }
        //首次开锁按待取车处理，之后按已取车处理
        if ("0".equals(item.getIsFirstUnLock())) {
          //等待开车传0
          btnCarClickStatus(WAIT_GET_CAR, TYPE);
        } else {
          //已取车传10
          btnCarClickStatus(ALREADY_GET_CAR, TYPE);
        }
        break;
      case R.id.tv_whistle:
        int whistleTag = (int) btn_submit.getTag();
        if (whistleTag == -1) {
          toast("订单已作废");
          return;
        }
        TYPE = 4;
        // Whistle uses the button tag as the status. Before pick-up it still reaches the server,
        // while lock and return are answered with a toast.
        btnCarClickStatus(whistleTag, TYPE);
        break;
      case R.id.tv_close:
        int closeTag = (int) btn_submit.getTag();
        if (closeTag == -1) {
          toast("暂无订单");
          return;
        }
        TYPE = 2;
        btnCarClickStatus(closeTag, TYPE);
        break;
    }
  }

  /**
   * Car coordinates from the last rendered order, used for the return-area screen and the lat/lon
   * listener.
   */
  String carLat, carLon;

  /**
   * Copies the order's id, coordinates and personal flag into fields, fills the text views, loads
   * the car image, and last applies status-specific state through setVisibleView. A non-numeric
   * status or half-hour price makes it throw; both callers catch and print the exception.
   */
  private void justVisibleView(OrderInfoBean bean) throws Exception {
    if (bean == null) {
      return;
    }
    item = bean;
    orDerId = String.valueOf(bean.getOrderId());
    carLat = bean.getCarlat();
    carLon = bean.getCarlon();
    isPersonal = bean.getIsPersonal();
    //订单状态 字符串
    String orderStatus = bean.getOrderstatus();
    //计费开始时间
    String chargingstartdate = bean.getChargingstartdate();
    //订单计时
    String strordertime = bean.getStrordertime();
    //是否有活动 字符串
    bean.getIsevent();
    //车辆牌照号
    String plateNumber = bean.getPlatenumber();
    //取车停车位置
    String rentParkPosition = bean.getRentParkPosition();
    //取车网点名称
    String rentbranchname = bean.getRentbranchname();
    // The listener is notified before any view is filled, so it still gets the order if rendering
    // fails later.
    if (null != onGetIDC) {
      onGetIDC.onOrderInfo(bean);
    }
    if (mTvGetCarAdress != null) {
      // The branch name wins over the parking position; if both are empty, the previous text
      // stays.
      if (!TextUtils.isEmpty(rentbranchname)) {
        mTvGetCarAdress.setText(rentbranchname);
      } else {
        if (isNotEmpty(rentParkPosition)) {
          mTvGetCarAdress.setText(rentParkPosition);
        }
      }
    }
    //个人车相关显示
    if (TextUtils.equals(isPersonal, "1")){
      rentTimeView.setText("可租时间：" + bean.getCanRentTimeSlot());
      rentTimeView.setVisibility(View.VISIBLE);
      String penalty = "0";
      if (!TextUtils.isEmpty(bean.getPenaltyPrice())){
        penalty = bean.getPenaltyPrice();
      }
      penaltyView.setText("未按时还车违约金："+penalty+"元");
      penaltyView.setVisibility(View.VISIBLE);
    }else {
      rentTimeView.setVisibility(View.GONE);
      penaltyView.setVisibility(View.GONE);
    }
    //拿到取车车辆位置
    if (isNotEmpty(carLat) && isNotEmpty(carLon)) {
      if (null != onlatlon) {
        onlatlon.onLatLon(carLat, carLon);
      }
    }
    //分钟优惠价格 字符串
    String discountminmoney = bean.getDiscountminmoney();
    //里程优惠价格 字符串
    String discountmileagemoney = bean.getDiscountmileagemoney();
    if (isNotEmpty(discountminmoney) && null != tvPrice) {
      tvPrice.setText("¥" + discountminmoney);
    }
    if (isNotEmpty(discountmileagemoney) && null != tvActContent) {
      tvActContent.setText("¥" + discountmileagemoney);
    }

    //订单总费用
    String orderPrice = item.getOrderprice();
    //车型名称
    String modelName = item.getModelname();
    //车辆编号
    item.getVehicleid();
    //三十分钟单价
    String minMoney = item.getMinutemoney();
    //车辆图片
    String imageUrl = item.getImgurl();
    //优惠券id
    item.getCouponId();
    //订单生成时间
    String orderTime = item.getCreatedate();
    //还车时间
    String returnVehicleDate = item.getReturnvehicledate();
    //支付时间
    item.getPaymentdate();
    // Label combinations: model "A", plate "B" and a personal car give "A/B(个人车辆)". With no model,
    // a placeholder name goes before the plate; with neither model nor plate, only the personal
    // suffix or an empty string is shown.
    if (isNotEmpty(modelName)) {
      if (isNotEmpty(plateNumber)){
        tv_car_model.setText(modelName + "/" + plateNumber + (TextUtils.equals(isPersonal,"1")?"(个人车辆)":""));
      }else {
        tv_car_model.setText(modelName + (TextUtils.equals(isPersonal,"1")?"(个人车辆)":""));
      }
    }else {
      if (isNotEmpty(plateNumber)){
        tv_car_model.setText("暂无车名/" + plateNumber + (TextUtils.equals(isPersonal,"1")?"(个人车辆)":""));
      }else {
        tv_car_model.setText((TextUtils.equals(isPersonal,"1")?"(个人车辆)":""));
      }
    }

    if (isNotEmpty(orderTime)) {
      String createtime = DateImageUtils.formatShortDateTime(orderTime);
      tv_order_time.setText(createtime);
    } else {
      tv_order_time.setText(noData);
    }

    //已取消的订单不显示取车时间
    if (isAlreadyCancel) {
      tv_get_car_time.setText(noData);
    } else {
      if (isNotEmpty(chargingstartdate)) {
        String getCarTime = DateImageUtils.formatShortDateTime(chargingstartdate);
        tv_get_car_time.setText(getCarTime);
      } else {
        tv_get_car_time.setText(noData);
      }
    }
    if (isNotEmpty(returnVehicleDate)) {
      String returnTime = DateImageUtils.formatShortDateTime(returnVehicleDate);
      tv_return_time.setText(returnTime);
    } else {
      tv_return_time.setText(noData);
    }
    if (isNotEmpty(minMoney)) {
      // The half-hour price is truncated, not rounded: "15.9" shows as ¥15/30分钟.
      double intervalPrice = Double.valueOf(minMoney);
      tv_interval.setText("¥" + (int) intervalPrice + "/30分钟");
    } else {
      tv_interval.setText(noData);
    }
    // A total that cannot be parsed falls back to ¥ 0, which btnChargeDetail then treats as
    // nothing to show.
    try {
      if (isNotEmpty(orderPrice)) {
        double ordermoney = Double.valueOf(orderPrice);
        tv_total_cost.setText("¥ " + AppUtils.formatDecimal(ordermoney));
      } else {
        tv_total_cost.setText("¥ 0");
      }
    } catch (Exception e) {
      tv_total_cost.setText("¥ 0");
      e.printStackTrace();
    }

    // Glide is bound to the host activity, and the same fallback drawable is shown both while
    // loading and on failure.
    com.bumptech.glide.BitmapTypeRequest<String> requestBuilder =
        Glide.with(getActivity())
            .load(imageUrl)
            .asBitmap();
    requestBuilder.centerCrop();
    requestBuilder.placeholder(R.drawable.bg_car_info_error);
    requestBuilder.error(R.drawable.bg_car_info_error);
    requestBuilder.into(iv_car);
    if (isNotEmpty(orderStatus)) {
      // Statuses other than 0 and 40 share the last branch. It shows the elapsed-time text, and
      // the label reads 计费 when both discounts are 100, otherwise 折后价.
      int status = Integer.valueOf(orderStatus);
      //等待取车0
      if (status == 0) {
        int mileagediscount = bean.getMileagediscount();
        int minutediscount = bean.getMinutediscount();
        // Both discounts at 100 means no promotion, so the plain label is set. Any other pair
        // switches the label to the discounted text through setIsActivity.
        if (mileagediscount == 100 && minutediscount == 100) {
          setIsActivity(false);
          isAlreadyCancel = false;
          tv_charging_status.setText("待取");
        } else {
          setIsActivity(true);
        }
        setIsMoneyTitleCar(true);
      }
      //订单作废40
      else if (status == ALREADY_SCRAP) {
        isAlreadyCancel = true;
        setIsMoneyTitleCar(false);
      }
      //其他状态
      else {
        isAlreadyCancel = false;
        if (isNotEmpty(strordertime)) {
          tv_timing.setText(strordertime);
        } else {
          //防止显示null
          tv_timing.setText("");
        }
        int mileagediscount = bean.getMileagediscount();
        int minutediscount = bean.getMinutediscount();
        if (mileagediscount == 100 && minutediscount == 100) {
          setIsActivity(false);
          tv_charging_status.setText("计费");
        } else {
          setIsActivity(true);
        }
      }
      // Buttons, caching and navigation for the status are applied last, after every shared field
      // is filled.
      setVisibleView(bean, status);
    }
  }

  /**
   * Does nothing unless the host is an OrderLineActivity and the fragment is still added. For
   * statuses 0 and 10 it replaces the customer's cached order with this bean. For 10 (only when
   * that activity is on top), 20, 30 and 40 it sets isSkip, opens OrderDetailActivity for the
   * order and finishes the host. Statuses 0 and 50 keep this screen, and codes outside the switch
   * change nothing.
   */
  private void setVisibleView(OrderInfoBean bean, int orderStatus) {
    if (!(getActivity() instanceof OrderLineActivity)) {
      return;
    }
    OrderLineActivity mActivity = (OrderLineActivity) getActivity();
    if (!isAdded()) {
      return;
    }
    switch (orderStatus) {
      case WAIT_GET_CAR:  //等待取车
        //缓存当前订单
        DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?",
            UserPrefs.getUserIdFallback());
        bean.save();
        mTvGetCarAdress.setVisibility(View.VISIBLE);
        //取车倒计时
        long countdownMillis = 0;
        try {
          // The countdown string is taken as the milliseconds left to pick up and handed to the
          // timer. A negative value clamps to 0, and a value that fails to parse is ignored,
          // leaving no timer running.
          long time = Long.valueOf(bean.getCountdown());
          if (time < 0) {
            countdownMillis = 0;
          } else {
            countdownMillis = time;
          }
          // Nothing starts below one whole second: for example, 800 ms gives 0 seconds.
          if (countdownMillis / 1000 > 0) {
            coundTime(WAIT_GET_CAR, countdownMillis, 1000);
          }
        } catch (Exception e) {

        }

        // Without a plate number, whistle and unlock stay disabled. Lock is disabled before
        // pick-up either way.
        if (isNotEmpty(bean.getPlatenumber())) {
          setEnableBtn(true, true, false, true);
        } else {
          setEnableBtn(false, false, false, true);
        }

        layout_car_controll_one.setVisibility(View.VISIBLE);
        layout_pay_option.setVisibility(View.GONE);
        isWaitGetCar = true;

        btn_submit.setTag(WAIT_GET_CAR);
        btn_submit.setText("取消订单");

        break;
      case ALREADY_GET_CAR:  //已取车
        // After pick-up the pick-up countdown has to stop; if it finished, onFinish would send the
        // cancel request.
        cancelTimerCount();
        mActivity.dismissDialog();
        mActivity.disConnect();
        //缓存当前订单
        DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?",
            UserPrefs.getUserIdFallback());
        bean.save();
        mTvGetCarAdress.setVisibility(View.GONE);

        setEnableBtn(true, true, true, true);

        btn_submit.setTag(ALREADY_GET_CAR);
        // Navigates only when OrderLineActivity is the top activity; otherwise this screen stays,
        // with the picked-up tag.
        if (ActivityUtils.isTopActivity(getActivity(), OrderLineActivity.class.getName())) {
          ((OrderLineActivity) getActivity()).isSkip = true;
          OrderDetailActivity.skipToActivity(getActivity(), orDerId);
          getActivity().finish();
        }
        break;
      case ALREADY_SEND_CAR:  //已还车
        mActivity.dismissDialog();
        mActivity.disConnect();
        mTvGetCarAdress.setVisibility(View.GONE);

        ((OrderLineActivity) getActivity()).isSkip = true;
        OrderDetailActivity.skipToActivity(getActivity(), orDerId);
        getActivity().finish();
        break;
      case WAIT_PAY:  //等待支付
        mTvGetCarAdress.setVisibility(View.GONE);

        ((OrderLineActivity) getActivity()).isSkip = true;
        OrderDetailActivity.skipToActivity(getActivity(), orDerId);
        getActivity().finish();
        break;
      case ALREADY_SCRAP:   //订单作废
        mActivity.dismissDialog();
        mActivity.disConnect();

        mTvGetCarAdress.setVisibility(View.GONE);

        setEnableBtn(false, false, false, false);

        btn_submit.setTag(ALREADY_SCRAP);

        ((OrderLineActivity) getActivity()).isSkip = true;
        OrderDetailActivity.skipToActivity(getActivity(), orDerId);
        getActivity().finish();
        break;
      case ALREADY_COMLETE:
        mActivity.dismissDialog();
        mActivity.disConnect();

        mTvGetCarAdress.setVisibility(View.GONE);

        // setEnableBtn always enables return, so for a completed order only the other three
        // buttons end up disabled.
        setEnableBtn(false, false, false, false);

        layout_car_controll_one.setVisibility(View.VISIBLE);
        layout_pay_option.setVisibility(View.GONE);

        btn_submit.setTag(ALREADY_COMLETE);
        btn_submit.setText("已完成");

        break;
    }
  }
  /**
   * Whether the order was last seen waiting for pick-up. A successful whistle restores the button
   * tag from it, and a successful return clears it.
   */
  private boolean isWaitGetCar;
  /**
   * The countdown currently running, if any. coundTime and cancelTimerCount keep it to at most
   * one.
   */
  CountDownTimer countTimer;

  /**
   * Counts down the pick-up window. Only the WAIT_GET_CAR type does anything: it shows mm:ss on
   * each tick and cancels the order when the time runs out.
   */
  class FeeCountDownTimer extends CountDownTimer {

    private int type;

    public FeeCountDownTimer(long millisInFuture, long countDownInterval, int type) {
      super(millisInFuture, countDownInterval);
      this.type = type;
    }

    @Override
    public void onFinish() {
      if (type == WAIT_GET_CAR) {
        if (getActivity() != null) {
          toast("您还没有取车，订单已作废");
          // The toast and the cancel request run only while attached, since both need the
          // activity.
          setRegisterCancelOrderModel();
        }
        cancelTimerCount();
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (type == WAIT_GET_CAR) {
        // Example: 125000 ms left gives 125 s, shown as 02:05. Minutes are not folded into hours,
        // so 3700 s shows as 61:40.
        long seconds = millisUntilFinished / 1000;
        String format = String.format("%02d:%02d", seconds / 60, seconds % 60);
        mTvPassword.setText("距取车超时：" + format);
      }
    }
  }

  /**
   * The previous timer is cancelled first, so a new countdown replaces the old one instead of
   * running beside it.
   */
  private void coundTime(int type, long millisInFuture, long countDownInterval) {
    cancelTimerCount();
    countTimer = new FeeCountDownTimer(millisInFuture, countDownInterval, type)
        .start();
  }

  private void cancelTimerCount() {
    if (countTimer != null) {
      countTimer.cancel();
      countTimer = null;
    }
  }

  /**
   * The return button is enabled on every call, whatever enableGiveBack says; the other three
   * follow their flags.
   */
  public void setEnableBtn(boolean enableWhistle, boolean enableOpen, boolean enableClose,
      boolean enableGiveBack) {
    if (enableWhistle) {
      ibtn_whistle.setEnabled(true);
    } else {
      ibtn_whistle.setEnabled(false);
    }
    if (enableOpen) {
      ibtn_open.setEnabled(true);
    } else {
      ibtn_open.setEnabled(false);
    }
    if (enableClose) {
      ibtn_close.setEnabled(true);
    } else {
      ibtn_close.setEnabled(false);
    }
    ibtn_give_back.setEnabled(true);
  }

  /**
   * Only switches the label to the discounted text. Passing false leaves whatever text is already
   * there.
   */
  public void setIsActivity(boolean activity) {
    if (activity) {
      tv_charging_status.setText("折后价");
    }
  }

  /**
   * INVISIBLE rather than GONE, so the two views keep their space in the layout.
   */
  public void setIsMoneyTitleCar(boolean isMoneyTitleCar) {
    if (isMoneyTitleCar) {
      tv_timing.setVisibility(View.VISIBLE);
      tv_charging_status.setVisibility(View.VISIBLE);
    } else {
      tv_timing.setVisibility(View.INVISIBLE);
      tv_charging_status.setVisibility(View.INVISIBLE);
    }
  }

  public void setOnGetIDC(OnOrderInfoListener onGetIDC) {
    this.onGetIDC = onGetIDC;
  }

  public void setLatLon(OnLatLonListener onLatLon) {
    this.onlatlon = onLatLon;
  }

  private boolean isFirstArea = true;

  /**
   * The confirm button launches the return-area screen through ReturnAreaLauncher; the left button
   * only dismisses.
   */
  private void showReturnArea() {
    TipDialog dialog = new TipDialog(getActivity());
    dialog.setIcon(false, true, R.drawable.ic_return_area_tip);
    dialog.setCancelTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmText("查看还车区域");
    dialog.setCancelText("知道了");
    dialog.setOnConfirmListener(new ReturnAreaLauncher(this));
    dialog.setLeftListener(new TipDialog.LeftCallBack() {
      @Override
      public void onLeft(TipDialog dialog) {
        dialog.dismiss();
      }
    });
    dialog.setMessage("请确保车辆已停放在还车区域内\n且车门车窗后备箱已关好\n再点击“还车”按钮");
    dialog.show();
  }

  /**
   * Opens the start-billing confirmation. Its confirm goes to OrderDetailStatusCallback, and the
   * left button only dismisses.
   */
  private void takeToken() {
    showNoticeDialog();
  }

  /**
   * Confirmation before cancelling a waiting order; OrderDetailCancelCallback receives the
   * confirm.
   */
  private void cancelDialog() {
    TipDialog dialog = new TipDialog(getActivity());
    dialog.setIcon(false, true, R.drawable.ic_cancel_order_tip1);
    dialog.setCancelTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmText("确认取消当前订单");
    dialog.setCancelText("再想想");
    dialog.setOnConfirmListener(new OrderDetailCancelCallback(this));
    dialog.setLeftListener(new TipDialog.LeftCallBack() {
      @Override
      public void onLeft(TipDialog dialog) {
        dialog.dismiss();
      }
    });
    dialog.setMessage(getString(R.string.cancel_order_tips));
    dialog.show();
  }

  /**
   * Offers Bluetooth control with the given text, and only inside an OrderLineActivity. It sets
   * handlerRequestOrderDetail, so the polling loop stops at its next run. Cancelling dismisses the
   * dialog and calls disConnect on the activity.
   */
  private void showControlChangeDialog(String content) {
    if (getActivity() instanceof OrderLineActivity) {
      handlerRequestOrderDetail = true;
      final OrderLineActivity activity = (OrderLineActivity) getActivity();
      TipDialog dialog = new TipDialog(getActivity());
      dialog.setMessage(content);
      dialog.setIcon(false, true, R.drawable.icon_ble_time_out);
      dialog.setCancelTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
      dialog.setConfirmTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
      dialog.setConfirmText("使用蓝牙控制");
      dialog.setCancelText("取消");
      dialog.setOnConfirmListener(new OrderDetailControlListener(this, activity));
      dialog.setLeftListener(new TipDialog.LeftCallBack() {
        @Override
        public void onLeft(TipDialog dialog) {
          dialog.dismiss();
          activity.disConnect();
        }
      });
      dialog.setOnDismissListener(new OrderDetailDismissListener(this));
      dialog.show();
    }
  }

  //已经取消订单状态
  private boolean isAlreadyCancel = false;


  /**
   * While true, order-detail replies are dropped. showOpenDoorMoneyDialog sets it and onStart
   * clears it.
   */
  boolean isBack = false;

  /**
   * Returns early once the fragment is detached. Each case casts the response to the bean of its
   * request. Code "10000" means success, and other codes are toasted, except "10009" on unlock,
   * which opens the fee dialog.
   */
  @Override
  public void loadNetData(Object response, int requestTag) {
    if (getActivity() == null) {
      return;
    }
    switch (requestTag) {
      case LOOK_ORDER_MODEL:
        //订单详情
        if (isOrderDetailDialog) {
          ((OrderLineActivity) getActivity()).dismissDialog();
        }
        // Cleared before the isBack check, so a dropped reply still resets the dialog flag.
        isOrderDetailDialog = false;
        if (isBack) {
          return;
        }
        OrderDetailBean detail = (OrderDetailBean) response;
        if (detail.getCode().equals("10000")) {
          OrderInfoBean data = detail.getData();
          //当前没有进行中的订单,直接不处理
          if (data == null) {
            return;
          }
          try {
            justVisibleView(data);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          toast(detail.getMessage());
        }
        break;
      case CANCEL_ORDER_MODEL:
        //取消订单
        ((OrderLineActivity) getActivity()).dismissDialog();
        StatusBean statusBean = (StatusBean) response;
        if (statusBean.getCode().equals("10000")) {
          // A successful cancel drops the cached order and the car cache before leaving for the
          // detail screen, so a newly created fragment will not render the cancelled order.
          DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?",
              UserPrefs.getUserIdFallback());
          CarInfoCache.reset();
          setEnableBtn(false, false, false, false);
          ((OrderLineActivity) getActivity()).isSkip = true;
          OrderDetailActivity.skipToActivity(getActivity(), orDerId);
          getActivity().finish();
        } else {
          toast(statusBean.getMessage());
        }
        break;
      case CONTROL_CAR_LOCK_MODEL:
        //锁车
        ((OrderLineActivity) getActivity()).dismissDialog();
        LockCarStatusBean carStatusBean = (LockCarStatusBean) response;
        setIsMoneyTitleCar(true);
        // On success the tag becomes picked up and the main button reads return, whatever it
        // showed before.
        if (carStatusBean.getCode().equals("10000")) {
          setEnableBtn(true, true, true, true);
          toast("已锁车");
          layout_car_controll_one.setVisibility(View.VISIBLE);
          layout_pay_option.setVisibility(View.GONE);

          btn_submit.setTag(ALREADY_GET_CAR);
          btn_submit.setText("还车");
        } else {
          toast(carStatusBean.getMessage());
        }
        break;
      case CONTROL_CAR_OPEN_LOCK_MODEL: {
        //开锁
        SPIBaseActivity activity = (OrderLineActivity) getActivity();
        LockCarStatusBean openBean = (LockCarStatusBean) response;
        if (openBean.getCode().equals("10000")) {
          // The car status cache is set to 1 before the Bluetooth check. If the reply carries both
          // a command and a password, control moves to changeBleControl and no refresh or toast
          // follows; otherwise the order is refreshed without a dialog.
          CarInfoCache.setCarStatus(1);
          LockCarStatusBean.DataBean data = openBean.getData();
          if (data != null && !TextUtils.isEmpty(data.getBleBluetoothCommand()) && !TextUtils.isEmpty(
              data.getBleBluetoothPwd())) {
            activity.dismissDialog();
            changeBleControl(data.getBleBluetoothCommand(), data.getBleBluetoothPwd(),
                data.getBleBluetoothMessage(), data.getTips(),
                openBean.getMessage());
            return;
          }
          setRegisterOrderModel(false);
          toast("已开车锁");
        } else if (TextUtils.equals("10009", openBean.getCode())) {
          showOpenDoorMoneyDialog(openBean.getMessage());
          activity.dismissDialog();
        } else {
          toast(openBean.getMessage());
          activity.dismissDialog();
        }
        break;
      }
      case CONTROL_CAR_GAVE_BACK_MODEL:
        //还车
        ((OrderLineActivity) getActivity()).dismissDialog();
        LockCarStatusBean giveBackBean = (LockCarStatusBean) response;
        if (giveBackBean.getCode().equals("10000")) {
          // Tag WAIT_PAY afterwards makes btnCarClickStatus answer every control click with the
          // pay prompt. The order is reloaded with a dialog and WService is stopped last.
          llPassword.setVisibility(View.GONE);
          isWaitGetCar = false;
          setRegisterOrderModel(true);
          layout_car_controll_one.setVisibility(View.GONE);
          layout_pay_option.setVisibility(View.VISIBLE);
          //还车成功后切换到支付
          btn_submit.setTag(WAIT_PAY);
          btn_submit.setText("支付");

          setIsMoneyTitleCar(true);
          //关闭服务
          MyApplication.getInstance()
              .stopService(new Intent(MyApplication.getInstance(), WService.class));
        } else {
          toast(giveBackBean.getMessage());
        }
        break;
      case CONTROL_CAR_SELECT_MODEL: {
        //鸣笛找车
        ((OrderLineActivity) getActivity()).dismissDialog();
        LockCarStatusBean selectPointBean = (LockCarStatusBean) response;
        if (selectPointBean.getCode().equals("10000")) {
          // Bluetooth data follows the same path as unlock. The loading dialog was already
          // dismissed above.
          LockCarStatusBean.DataBean data = selectPointBean.getData();
          if (data != null && !TextUtils.isEmpty(data.getBleBluetoothCommand()) && !TextUtils.isEmpty(
              data.getBleBluetoothPwd())) {
            changeBleControl(data.getBleBluetoothCommand(), data.getBleBluetoothPwd(),
                data.getBleBluetoothMessage(), data.getTips(), selectPointBean.getMessage());
            return;
          }
          toast("鸣笛成功");
          layout_car_controll_one.setVisibility(View.VISIBLE);
          layout_pay_option.setVisibility(View.GONE);
          // Whistling does not change the order state, so the tag is restored from isWaitGetCar.
          if (isWaitGetCar) {
            btn_submit.setTag(WAIT_GET_CAR);
          } else {
            btn_submit.setTag(ALREADY_GET_CAR);
          }
          setIsMoneyTitleCar(true);
        } else {
          toast(selectPointBean.getMessage());
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Sends the cancel request for the current order; the countdown also calls it when pick-up time
   * runs out. A user id of "-1" opens the login screen, and no network shows the error dialog
   * instead of sending.
   */
  final void setRegisterCancelOrderModel() {
    if (!(getActivity() instanceof OrderLineActivity)) {
      return;
    }
    SPIBaseActivity activity = (OrderLineActivity) getActivity();
    if (!UserPrefs.getUserIdFallback().equals("-1")) {
      if (!AppUtils.isNetworkAvailable(getActivity())) {
        activity.dismissDialog();
        AppUtils.showNetworkErrorDialog(getActivity());
        return;
      }

      RequestMap map = new RequestMap();
      map.put("customerId", UserPrefs.getUserIdFallback());
      if (isNotEmpty(orDerId)) {
        map.put("orderId", orDerId);
      }
      // The token is computed from the endpoint path and the parameters put into the map so far.
      map.put("token", TokenUtils.signRequest("order/orderCancel", map));
      currentRequestTag = CANCEL_ORDER_MODEL;
      new CancelOrderModel(this, map, CANCEL_ORDER_MODEL);
    } else {
      startActivity(new Intent(getActivity(), LoginActivity.class));
    }
  }

  /**
   * Common entry for vehicle operations. It checks the network, shows the activity's loading
   * dialog, and then builds the request.
   */
  final void setControlStatus(int type) {
    if (!(getActivity() instanceof OrderLineActivity)) {
      return;
    }
    SPIBaseActivity activity = (OrderLineActivity) getActivity();
    if (!AppUtils.isNetworkAvailable(getActivity())) {
      activity.dismissDialog();
      AppUtils.showNetworkErrorDialog(getActivity());
      return;
    }
    activity.showDialog(activity, false);
    setRegisterControlCarModel(type);
  }

  /**
   * Maps the operation type to a request tag: 1 unlock, 2 lock, 3 return, 4 whistle. Other values
   * send nothing, and so does an empty order id.
   */
  private void setRegisterControlCarModel(int type) {
    if (!UserPrefs.getUserIdFallback().equals("-1")) {
      RequestMap map = new RequestMap();
      map.put("customerId", UserPrefs.getUserIdFallback());
      if (!isNotEmpty(orDerId)) {
        return;
      }
      map.put("orderId", orDerId);
      map.put("isPersonal", isPersonal);
      map.put("type", String.valueOf(type));
      // Signed before lat and lon are added, so the token covers only customer, order, personal
      // flag and type.
      map.put("token", TokenUtils.signRequest("operation/vehicleOperation", map));
      LatLng currentLatLng = BaseApplication.currentLatLng;
      if (currentLatLng != null) {
        map.put("lat", String.valueOf(currentLatLng.latitude));
        map.put("lon", String.valueOf(BaseApplication.currentLatLng.longitude));
      }

      if (type == 1) {
        //开锁前停止轮询
        handler.removeCallbacksAndMessages(null);
        currentRequestTag = CONTROL_CAR_OPEN_LOCK_MODEL;
        //开锁传1
        new ControlOrderCarModel(this, map, CONTROL_CAR_OPEN_LOCK_MODEL);
      } else if (type == 2) {
        currentRequestTag = CONTROL_CAR_LOCK_MODEL;
        //锁车传2
        new ControlOrderCarModel(this, map, CONTROL_CAR_LOCK_MODEL);
      } else if (type == 3) {
        currentRequestTag = CONTROL_CAR_GAVE_BACK_MODEL;
        //还车传3
        new ControlOrderCarModel(this, map, CONTROL_CAR_GAVE_BACK_MODEL);
      } else if (type == 4) {
        currentRequestTag = CONTROL_CAR_SELECT_MODEL;
        //鸣笛传4
        new ControlOrderCarModel(this, map, CONTROL_CAR_SELECT_MODEL);
      }
    } else {
      startActivity(new Intent(getActivity(), LoginActivity.class));
    }
  }

  private void showNoticeDialog() {
    TipDialog dialog = new TipDialog(getActivity());
    dialog.setIcon(false, true, R.drawable.ic_open_lock1);
    dialog.setCancelTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
    dialog.setConfirmText("车已找到,开锁并计费");
    dialog.setCancelText("取消");
    dialog.setOnConfirmListener(new OrderDetailStatusCallback(this));
    dialog.setLeftListener(new TipDialog.LeftCallBack() {
      @Override
      public void onLeft(TipDialog dialog) {
        dialog.dismiss();
      }
    });
    dialog.setMessage("开锁后订单将开始计费,在此之前请确保已到达车辆所在的位置");
    dialog.show();
  }

  private void showOpenDoorMoneyDialog(String message) {
    if (getActivity() != null) {
      TipDialog dialog = new TipDialog(getActivity());
      dialog.setIcon(false, true, R.drawable.ic_open_lock);
      dialog.setCancelTextColor(getResources().getColor(R.color.black));
      dialog.setCancelText("知道了");
      dialog.setConfirmVisibility(View.GONE);
      dialog.setMessage(message);
      dialog.setOnDismissListener(new RegisterOrderDismissListener(this));
      isBack = true;
      dialog.show();
    }
  }

  private void showReturnTipsDialog() {
    TipDialog dialog = new TipDialog(getActivity());
    dialog.setIcon(false, true, R.drawable.icon_user_token_tips);
    dialog.setCancelTextColor(getResources().getColor(R.color.black));
    dialog.setCancelText("知道了");
    dialog.setConfirmVisibility(View.GONE);
    dialog.setMessage("该车只能在取车位置还车");
    dialog.show();
  }

  /**
   * Whether the pending order-detail request showed a loading dialog that its reply has to
   * dismiss.
   */
  private boolean isOrderDetailDialog;

  /**
   * Any failure dismisses the loading dialog. If the last registered request was unlock, the
   * polling that was stopped before unlocking restarts at once. Pending requests under the current
   * tag are then cancelled.
   */
  @Override
  public void onErrorCallBack(String errMsg, String url, int requestTag) {
    if (getActivity() != null) {
      ((OrderLineActivity) getActivity()).dismissDialog();
    }
    if (currentRequestTag == CONTROL_CAR_OPEN_LOCK_MODEL) {
      handler.removeCallbacksAndMessages(null);
      handler.post(runnable);
    }
    RequestManager.getInstance().getRequestQueue().cancelAll(currentRequestTag);
  }

  /**
   * Decides, per status and type, whether to toast, confirm or send. Waiting allows whistle and
   * routes unlock through the billing dialog; picked up sends every type; returned sends only
   * return and whistle; pay, complete and void only toast.
   */
  private void btnCarClickStatus(int submitTag, int type) {
    switch (submitTag) {
      case WAIT_GET_CAR://待取车
        if (type == 1) {
          takeToken();
        } else if (type == 2) {
          toast("您还没有取车，点击开锁取车");
        } else if (type == 3) {
          toast("您还没有取车，点击开锁取车");
        } else if (type == 4) {
          setControlStatus(type);
        }
        break;
      case ALREADY_GET_CAR://已取车
        setControlStatus(type);
        break;
      case ALREADY_SEND_CAR://已还车
        if (type == 1) {
          toast("您已还车，请支付");
        } else if (type == 2) {
          toast("您已还车，请支付");
        } else if (type == 3) {
          setControlStatus(type);
        } else if (type == 4) {
          setControlStatus(type);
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
   * The main button: while waiting it opens the cancel confirmation, and after pick-up it starts
   * the return operation (type 3). Other tags do nothing.
   */
  private void btnClickStatus(int submitTag) {
    switch (submitTag) {
      case WAIT_GET_CAR:
        cancelDialog();
        break;
      case ALREADY_GET_CAR:
        if (submitTag == WAIT_GET_CAR && submitTag == -1) {
          toast("暂无订单");
          return;
        }
        TYPE = 3;
        btnCarClickStatus(submitTag, TYPE);
        break;
    }
  }

  private boolean isShow = true;

  private boolean isShowRound = false;

  /**
   * Stops the countdown, cancels both the detail requests and the last registered request, then
   * unregisters the refresh receiver.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelTimerCount();
    RequestManager.getInstance().getRequestQueue().cancelAll(LOOK_ORDER_MODEL);
    RequestManager.getInstance().getRequestQueue().cancelAll(currentRequestTag);
    if (getActivity() != null && mBroadcastReceiver != null) {
      getActivity().unregisterReceiver(mBroadcastReceiver);
    }
  }

  public final void setScrollViewInstance(ScrollViewListener iCallBackScrollView) {
    this.iCallBackScrollView = iCallBackScrollView;
  }

  private ScrollViewListener iCallBackScrollView;

  /**
   * 刷新订单详情广播
   **/
  private class OrderDetailRefreshReceiver extends BroadcastReceiver {
    private OrderDetailFragment fragment;

    public OrderDetailRefreshReceiver(OrderDetailFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Reloads the order without a dialog. If the fragment fetched its order at creation, polling
     * is restarted by posting the refresher, with removeCallbacks first so only one copy is
     * queued.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      if (OrderDetailActivity.REFRESH_ORDER_DETAIL.equals(intent.getAction())) {
        fragment.setRegisterOrderModel(false);
        if (fragment.hasInitOrder) {
          fragment.handler.removeCallbacks(runnable);
          fragment.handler.post(runnable);
        }
      }
    }
  }

  /**
   * Requests the order detail. With the flag set it shows a loading dialog and records the tag.
   * The request goes out only when an order id is known, and a signed-out user (id "-1") is sent
   * to login instead.
   */
  public void setRegisterOrderModel(boolean isOrderDetailDialog) {
    if (getActivity() == null) {
      return;
    }
    SPIBaseActivity activity = (OrderLineActivity) getActivity();
    if (!UserPrefs.getUserIdFallback().equals("-1")) {
      RequestMap map = new RequestMap();
      this.isOrderDetailDialog = isOrderDetailDialog;
      if (isOrderDetailDialog) {
        activity.showDialog(activity, true);
        currentRequestTag = LOOK_ORDER_MODEL;
      }
      if (isNotEmpty(orDerId)) {
        map.put("orderId", orDerId);
        map.put("token", TokenUtils.signRequest("order/getOrderDetail", map));
        new OrderDetailModel(this, map, LOOK_ORDER_MODEL);
      }
    } else {
      activity.dismissDialog();
      startActivity(new Intent(getActivity(), LoginActivity.class));
    }
  }

  /**
   * Opens the cost breakdown when an order is loaded. For waiting or void orders the total is
   * checked first, with ¥ stripped: "¥ 0" becomes "0" and returns, while "¥ 12.50" opens the
   * screen.
   */
  public void btnChargeDetail() {
    int submitTag = (int) btn_submit.getTag();
    if (submitTag == WAIT_GET_CAR || submitTag == ALREADY_SCRAP) {
      String amo_total =
          tv_total_cost.getText().toString().replaceAll("¥", "").trim();
      //点击详情之前先判断一下总费用是否是0,如果是0不需要跳转
      if ("0".equals(amo_total) || TextUtils.equals("0.00", amo_total)) {
        return;
      }
      if (item != null) {
        TotalConsumptionActivity.start(getActivity(), orDerId, true, isPersonal);
      }
    } else {
      if (item != null) {
        TotalConsumptionActivity.start(getActivity(), orDerId, true, isPersonal);
      }
    }
  }

  /**
   * Static nested handler that holds an explicit fragment reference. When the host is an
   * OrderLineActivity, a String message disconnects, dismisses the dialog and offers Bluetooth
   * control with that text; exceptions there are swallowed.
   */
  private static class OrderDetailHandler extends Handler {

    private final OrderDetailFragment fragment;

    public OrderDetailHandler(OrderDetailFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.obj instanceof String && fragment.getActivity() instanceof OrderLineActivity) {
        try {
          ((OrderLineActivity) fragment.getActivity()).disConnect();
          ((OrderLineActivity) fragment.getActivity()).dismissDialog();
          fragment.showControlChangeDialog((String) msg.obj);
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Shared by the polling loop and the Bluetooth-switch messages; removeCallbacksAndMessages(null)
   * clears both.
   */
  Handler handler = new OrderDetailHandler(this);

  /**
   * Stores the command and password on the host activity for the send. With Bluetooth support,
   * isTips 0 asks first through the control dialog, and any other value sends the control message
   * at once; without support the server message is toasted.
   */
  private void changeBleControl(String bleCmd, String blePwd, String bleTips, int isTips,
      String msg) {
    if (getActivity() instanceof OrderLineActivity) {
      BaseBleActivity activity = (OrderLineActivity) getActivity();
      activity.blePwd = blePwd;
      activity.bleCmd = bleCmd;
      if (MyApplication.getInstance().isBleSupported()) {
        if (isTips == 0) {
          showControlChangeDialog(bleTips);
        } else {
          activity.sendBle(activity.bleCmd, activity.blePwd, MsgSendType.MSG_CONTROL);
        }
      } else {
        toast(msg);
      }
    }
  }

  /**
   * Clears isBack. Unless onCreateView already requested the order, it runs the refresher at once,
   * and that run also schedules the five-second loop.
   */
  @Override
  public void onStart() {
    super.onStart();
    isBack = false;
    if (!hasInitOrder) {
      runnable.run();
    }
  }

  /**
   * Stops polling and any pending MSG_REQUESST messages. Clearing hasInitOrder makes the next
   * onStart restart the loop.
   */
  @Override
  public void onStop() {
    super.onStop();
    hasInitOrder = false;
    handler.removeCallbacks(runnable);
    handler.removeMessages(MSG_REQUESST);
  }

  /**
   * 定时刷新订单详情
   **/
  Runnable runnable = new OrderDetailRefresher(this);

  /**
   * Each run requests the order with a loading dialog, then reposts itself after 5000 ms. If a
   * Bluetooth dialog set handlerRequestOrderDetail, the run still sends the request but clears the
   * flag and skips the repost. That ends the loop until onStart or the refresh receiver posts it
   * again.
   */
  private static class OrderDetailRefresher implements Runnable {

    private OrderDetailFragment fragment;

    public OrderDetailRefresher(OrderDetailFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run() {
      fragment.setRegisterOrderModel(true);
      //有蓝牙请求的时候不应该进行请求
      if (fragment.handlerRequestOrderDetail) {
        fragment.handlerRequestOrderDetail = false;
        return;
      }
      fragment.handler.postDelayed(fragment.runnable, 5000);
    }
  }
}
