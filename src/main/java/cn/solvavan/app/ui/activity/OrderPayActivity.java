/*
 * Shows the end-of-trip payment screen for one order and starts an Alipay or WeChat payment for
 * it. onCreate reads the order id and prepaid amount from the launch intent. It then fills the
 * payment-method list from the copy cached in UserPrefs, and fetches the list from the server only
 * when that cache is empty. loadNetData is the single callback for every network model, and the
 * request code tells it which response arrived; the payment type values also serve as request
 * codes for doPayment calls. Tapping a method or receiving a list sets selectedPayInfo, which both
 * the pay button label and submitPayment read. A successful result in onActivityResult, or the
 * "pay_order_finish" event, closes the screen.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ChargeAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderDetailBean;
import cn.solvavan.app.bean.OrderInfoBean;
import cn.solvavan.app.bean.OrderPayMentBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.constant.AppConstants;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.OrderDetailModel;
import cn.solvavan.app.model.OrderPayMentModel;
import cn.solvavan.app.service.BleService;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.DateImageUtils;
import cn.solvavan.app.util.GlideImageLoader;
import cn.solvavan.app.util.ListViewHeightHelper;
import cn.feezu.exiangxing.R;

import com.zalleria.library.bean.PayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import commonlibrary.application.BaseApplication;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ActivityUtils;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import app.upgrade.request.UpgradeErrorCallback;
import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 用车结束
 */
public class OrderPayActivity extends BaseActivity implements NetDataListener, UpgradeErrorCallback,
        AdapterView.OnItemClickListener {

    @BindView(R.id.iv_car) ImageView carImgView;
    @BindView(R.id.tv_car_model) TextView tv_car_model;
    @BindView(R.id.tv_order_time) TextView tv_order_time;
    @BindView(R.id.tv_get_car_time) TextView tv_get_car_time;
    @BindView(R.id.tv_return_time) TextView tv_return_time;
    @BindView(R.id.tv_charging_status) TextView tv_event_status;
    @BindView(R.id.tv_total_cost) TextView tv_total_cost;

    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_act_content) TextView tvActContent;
    @BindView(R.id.tv_gongli) TextView tvGongli;

    @BindView(R.id.lv_pay_way) ListView payWayListview;
    @BindView(R.id.btn_submit) Button btnPay;

    /**
     * Request codes for the order detail and payment-method calls. loadNetData switches on these
     * together with alipayType and wxPayType, and Java rejects duplicate case labels, so all four
     * values must stay distinct.
     */
    private final int orderDetailRequestCode = 10;
    private final int payMethodRequestCode = 11;
    private final int payStatusRequestCode = 12;
    private final int balancePayType = 0;
    /**
     * Payment type codes, sent as the paymentType parameter and reused as the request code of the
     * doPayment call.
     */
    private final int wxPayType = 1;
    private final int unionPayType = 2;
    private final int alipayType = 4;
    /**
     * 支付方式列表
     */
    private ChargeAdapter payWayAdapter;

    /**
     * Stays null until showPayWays gets a non-empty list or the user taps an item; while null,
     * submitPayment and refreshPayAmount do nothing.
     */
    private PayInfo selectedPayInfo;
    /**
     * Created lazily on the first WeChat payment and reused afterwards, so it stays registered
     * with the appId from that first response.
     */
    private IWXAPI wxApi;
    private boolean isNegativeCost = false;

    String orderId;
    /**
     * Amount passed in at launch, 0 when absent; both the total cost text and the pay button label
     * show this value.
     */
    private double prePayMoney = 0;
    String displayTotalCost = "0";
    private String isPersonal = "0";
    /**
     * The minute and mileage discounts are compared with this value; when both equal it, the
     * activity label is hidden.
     */
    private final int fullDiscount = 100;
    private final int discountThreshold = 101;

    boolean shouldRefresh = true;

    @Override
    public void loadNetData(Object dataObject, int requestCode) {
        switch (requestCode) {
            case orderDetailRequestCode:
                OrderDetailBean orderDetailBean = (OrderDetailBean) dataObject;
                // The dialog is dismissed before the code check so the spinner clears on success
                // and on failure alike.
                dismissDialog();
                if (TextUtils.equals(orderDetailBean.getCode(), "10000")) {
                    showOrderDetail(orderDetailBean.getData());
                } else {
                    String message = orderDetailBean.getMessage();
                    toast(message);
                }
                break;
            case payMethodRequestCode:
                PayMethod payway = (PayMethod) dataObject;
                if (TextUtils.equals("10000", payway.getCode())) {
                    List<PayInfo> infos = payway.getData();
                    // 清除缓存的支付方式.
                    DataSupport.deleteAll(PayInfo.class);
                    // The cache was deleted above even when the new list is null or empty; in that
                    // case nothing is saved and the list on screen keeps its old rows.
                    if (infos != null && !infos.isEmpty()) {
                        UserPrefs.savePayInfos(infos);
                        showPayWays(infos);
                    }
                }
                break;
            // Alipay response: the returned sign is the order string handed to the Alipay thread.
            // Missing data or an empty sign both end in "支付失败".
            case alipayType:
                // 支付宝支付回调.
                dismissDialog();
                OrderPayMentBean aliPaymentResultBean = (OrderPayMentBean) dataObject;
                if (TextUtils.equals("10000", aliPaymentResultBean.getCode())) {
                    OrderPayMentBean.DataEntity data1 = aliPaymentResultBean.getData();
                    if (data1 == null) {
                        toast("支付失败");
                    } else {
                        String sign = data1.getSign();
                        if (isNotEmpty(sign)) {
                            payWithAlipay(sign);
                        } else {
                            toast("支付失败");
                        }
                    }
                } else {
                    toast(aliPaymentResultBean.getMessage());
                }
                break;
            // WeChat response: on success launchWechatPay builds the request; on failure a toast
            // appears only when the server sent a message.
            case wxPayType:
                dismissDialog();
                OrderPayMentBean wechatPaymentResultBean = (OrderPayMentBean) dataObject;
                if (wechatPaymentResultBean.getCode().equals("10000")) {
                    launchWechatPay(wechatPaymentResultBean);

                } else {
                    String errorMessage = wechatPaymentResultBean.getMessage();
                    if (!TextUtils.isEmpty(errorMessage)) {
                        toast(errorMessage);
                    }
                }
                break;
        }
    }

    private void getBundleData() {
        // With no extras, orderId is null and prePayMoney is 0; loadOrderDetail then returns early
        // because the id is empty.
        orderId = getIntent().getStringExtra("orderId");
        prePayMoney = getIntent().getDoubleExtra("prePayMoney", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {//支付成功
            SolvavanPaySucceedActivity.start4(this, orderId);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            toast(" 支付失败！ ");
        } else if (str.equalsIgnoreCase("cancel")) {
            toast(" 你已取消了本次订单的支付！ ");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must come before initPayWays, which uses payWayListview and may set btnPay text.
        // getBundleData must also run first, so the button label built from prePayMoney is
        // correct.
        ButterKnife.bind(this);
        setToolBarVisible(View.GONE);
        getBundleData();
        initPayWays();
        MainActivity.releaseServices(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops BleService on exit, but only when ActivityUtils reports it is running.
        if (ActivityUtils.isServiceRunning(BleService.class.getName())) {
            stopService(new Intent(this, BleService.class));
        }
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        // Only clears the progress dialog; no error message is shown for a failed request.
        dismissDialog();
    }


    /**
     * Closes the screen on the string event "pay_order_finish"; any other string is ignored.
     */
    public void onEventMainThread(String event) {
        if (TextUtils.equals(event, "pay_order_finish")) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped method, moves the adapter's highlight to it and rewrites the pay
        // button label for it.
        selectedPayInfo = payWayAdapter.getItem(position);
        payWayAdapter.setSelectedPosition(position);
        refreshPayAmount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on mHandler, so queued work does
        // not run while the screen is paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs resumeTask directly on the main thread at every resume, not through the handler.
        resumeTask.run();
    }

    Handler mHandler = new PayResultHandler(this);

    Runnable resumeTask = new PayTimeoutRunnable(this);

    @OnClick({R.id.rl_onclick_price, R.id.btn_close, R.id.tv_coupon_tips, R.id.btn_submit})
    void viewClick(View view) {
        // Taps repeated on the same view id are dropped before dispatch.
        if (AppUtils.isRepeatedClick(view.getId())) {
            return;
        }
        // The price row and coupon tip ids pass the guard but have no case here, so a tap on them
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_submit:
                submitPayment();
                break;

        }
    }

    /**
     * Nothing is sent until showPayWays has received a non-empty list. The value "acpsdk"
     * deliberately sends no request.
     */
    private void submitPayment() {
        if (selectedPayInfo == null) return;
        if (TextUtils.equals("alipay", selectedPayInfo.getPaycode())) {
            // 支付宝支付.
            requestPayment(alipayType);
        } else if (TextUtils.equals("wxpay", selectedPayInfo.getPaycode())) {
            // 微信支付.
            requestPayment(wxPayType);

        } else if (TextUtils.equals("acpsdk", selectedPayInfo.getPaycode())) {
            // 银联支付暂不处理.
        }
    }

    /**
     * The null guard lets updatePayButtonText read selectedPayInfo without checking it again.
     */
    private synchronized void refreshPayAmount() {
        if (selectedPayInfo != null) updatePayButtonText();
    }

    /**
     * The extra keys must match those read in getBundleData.
     */
    public static void launch(Context context, String orderId, double prePayMoney) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("prePayMoney", prePayMoney);
        context.startActivity(intent);
    }

    void loadOrderDetail(boolean showProgressDialog) {
        // Skips the request when there is no order id or when UserPrefs reports the fallback user
        // id "-1".
        if (TextUtils.isEmpty(orderId) || TextUtils.equals(UserPrefs.getUserIdFallback(), "-1")) {
            return;
        }
        if (showProgressDialog) {
            showDialog(this, true);
        }
        RequestMap params = new RequestMap();
        params.put("orderId", orderId);
        // The token is computed from the path and params and only then added, so it is not part of
        // its own signing input.
        String token = TokenUtils.signRequest("order/getOrderDetail", params);
        params.put("token", token);
        new OrderDetailModel(this, params, orderDetailRequestCode);
    }


    private void launchWechatPay(OrderPayMentBean resultBean) {
        // These globals are set before the null check on data, so they change even when no payment
        // request is sent.
        MyApplication.isRecharge = false;
        MyApplication.payOrderId = orderId;
        OrderPayMentBean.DataEntity data = resultBean.getData();
        if (data == null) {
            return;
        }

        String appId = data.getAppid();
        // The appId from this response is also stored in AppConstants.defaultValue.
        AppConstants.defaultValue = appId;
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(appId);
        }
        // A request is built only when the installed WeChat reports an API level at or above this
        // constant; otherwise the user is asked to install a supporting version.
        boolean supportPay = wxApi.getWXAppSupportAPI() >= 0x22000001;
        if (supportPay) {
            String noncestr = data.getNoncestr();
            String partnerid = data.getPartnerid();
            String prepayid = data.getPrepayid();
            String sign = data.getSign();
            String timestamp = data.getTimestamp();
            // Falls back to "Sign=WXPay" when the server sends an empty package value.
            String pack = TextUtils.isEmpty(data.getWx_package()) ? "Sign=WXPay" : data.getWx_package();

            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.extData = "recharge";
            req.packageValue = pack;
            req.sign = sign;

            boolean sendResult = wxApi.sendReq(req);

            // The return value only reports whether the request could be handed to WeChat.
            if (!sendResult) {
                toast("支付失败，请拨打客服热线联系商家");
            }
        } else {
            toast("请您下载支持支付的微信版本");
        }
    }

    private void payWithAlipay(final String orderInfo) {
        // Starts a new thread on each call; AlipayRunnable gets the activity and the signed order
        // string.
        Runnable payRunnable = new AlipayRunnable(this, orderInfo);
        // 在子线程中发起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Picks the label from the paycode, and any unknown code gets the account wording. For
     * example, with wxpay selected and prePayMoney 12.5, the label is "微信还需支付 ¥" followed by
     * AppUtils.formatDecimal(12.5).
     */
    private void updatePayButtonText() {
        if (TextUtils.equals("alipay", selectedPayInfo.getPaycode())) {
            btnPay.setText("支付宝还需支付 ¥" + AppUtils.formatDecimal(prePayMoney));
        } else if (TextUtils.equals("wxpay", selectedPayInfo.getPaycode())) {
            btnPay.setText("微信还需支付 ¥" + AppUtils.formatDecimal(prePayMoney));
        } else if (TextUtils.equals("acpsdk", selectedPayInfo.getPaycode())) {
            btnPay.setText("银联还需支付 ¥" + AppUtils.formatDecimal(prePayMoney));
        } else {
            btnPay.setText("账户还需支付 ¥" + AppUtils.formatDecimal(prePayMoney));
        }
    }

    /**
     * Status "0" sends the user to OrderLineActivity, and a null order opens OrderDetailActivity;
     * both then close this screen. Only statuses "20" and "30" fill in the details, and any other
     * status leaves the screen unchanged.
     */
    private synchronized void showOrderDetail(OrderInfoBean orderInfo) {
        if (orderInfo != null) {
            double payTotalCost = 0;
            String orderstatus = orderInfo.getOrderstatus();
            if (TextUtils.equals(orderstatus, String.valueOf(0))) {
                OrderLineActivity.start(this, orderId, true);
                finish();
                return;
            } else if (TextUtils.equals(orderstatus, String.valueOf(20)) || TextUtils.equals(orderstatus, String.valueOf(30))) {
                // 车辆图片
                GlideImageLoader.loadImageWithPlaceholder(BaseApplication.getInstance(),
                        orderInfo.getImgurl(),
                        carImgView,
                        R.drawable.bg_car_info_error
                );
                isPersonal = orderInfo.getIsPersonal();
                // 车型.
                String modelName = orderInfo.getModelname();
                String plateNumber = orderInfo.getPlatenumber();
                // Each missing part gets its own placeholder. For example, model "X" with an empty
                // plate shows "X/暂无车牌号".
                if (!TextUtils.isEmpty(modelName)) {
                    if (isNotEmpty(plateNumber)) {
                        tv_car_model.setText(modelName + "/" + plateNumber);
                    } else {
                        tv_car_model.setText(modelName + "/暂无车牌号");
                    }
                } else {
                    if (isNotEmpty(plateNumber)) {
                        tv_car_model.setText("暂无车名/" + plateNumber);
                    } else {
                        tv_car_model.setText("暂无车名/暂无车牌号");
                    }
                }

                // Each date is shortened by DateImageUtils, and an empty value shows "--".
                String createdate = orderInfo.getCreatedate();
                // 下单时间
                if (!TextUtils.isEmpty(createdate)) {
                    String orderTimeString = DateImageUtils.formatShortDateTime(createdate);
                    tv_order_time.setText(orderTimeString);
                } else {
                    tv_order_time.setText("--");
                }
                // 取车时间
                String chargingstartdate = orderInfo.getChargingstartdate();
                if (!TextUtils.isEmpty(chargingstartdate)) {
                    String getCarTimeString = DateImageUtils.formatShortDateTime(chargingstartdate);
                    tv_get_car_time.setText(getCarTimeString);
                } else {
                    tv_get_car_time.setText("--");
                }
                // 还车时间
                String returnvehicledate = orderInfo.getReturnvehicledate();
                if (!TextUtils.isEmpty(returnvehicledate)) {
                    String returnCarTimeString = DateImageUtils.formatShortDateTime(returnvehicledate);
                    tv_return_time.setText(returnCarTimeString);
                } else {
                    tv_return_time.setText("--");
                }

                // 专享活动
                int mileagediscount = orderInfo.getMileagediscount();
                // For example, a minute discount of 100 with a mileage discount of 80 keeps the
                // label visible.
                if (orderInfo.getMinutediscount() == fullDiscount && mileagediscount == fullDiscount) {
                    tv_event_status.setVisibility(View.GONE);
                } else {
                    tv_event_status.setVisibility(View.VISIBLE);
                }

                // 最低消费
                String discountminmoney = orderInfo.getDiscountminmoney();
                if (!TextUtils.isEmpty(discountminmoney)) {
                    tvPrice.setText("¥" + discountminmoney);
                } else {
                    tvPrice.setText("¥ --");
                }
                // 订单时长.
                String ordertime = orderInfo.getOrdertime();
                // "90" is parsed and passed to AppUtils.formatDuration; a non-numeric value such
                // as "abc" falls back to "/abc分钟 +". An empty value leaves the text as it was.
                if (!TextUtils.isEmpty(ordertime)) {
                    try {
                        int orderMinutes = Integer.valueOf(ordertime);
                        tvTime.setText("/" + AppUtils.formatDuration(orderMinutes) + " +");
                    } catch (Exception e) {
                        tvTime.setText("/" + ordertime + "分钟 +");
                        e.printStackTrace();
                    }
                }
                // 里程费用.
                String discountmileagemoney = orderInfo.getDiscountmileagemoney();
                if (!TextUtils.isEmpty(discountmileagemoney)) {
                    tvActContent.setText("¥" + discountmileagemoney);
                } else {
                    tvActContent.setText("¥ --");
                }

                String mileage = orderInfo.getMileage();
                if (!TextUtils.isEmpty(mileage)) {
                    tvGongli.setText("/" + mileage + "公里");
                }
                // 订单所有费用.
                String orderprice = orderInfo.getOrderprice();
                try {
                    if (!TextUtils.isEmpty(orderprice)) {
                        // A minus sign anywhere in the price string sets isNegativeCost, for
                        // example "-5.5". A string that does not parse resets displayTotalCost to
                        // "0.00".
                        if (orderprice.contains("-")) {
                            isNegativeCost = true;
                        } else {
                            isNegativeCost = false;
                        }
                        displayTotalCost = AppUtils.formatDecimal(Double.valueOf(orderprice));
                    } else {
                        displayTotalCost = "0.00";
                    }
                } catch (Exception e) {
                    displayTotalCost = "0.00";
                    e.printStackTrace();
                } finally {
                    // The finally block runs whether or not parsing failed. The displayed total
                    // therefore always comes from prePayMoney, and the button label is refreshed
                    // either way.
                    payTotalCost = prePayMoney;
                    tv_total_cost.setText("¥ " + payTotalCost);
                    refreshPayAmount();
                }
            }
        } else {
            OrderDetailActivity.skipToActivity(this, orderId,false,true,false);
            finish();
        }
    }

    private void initPayWays() {
        // The adapter and click listener are attached before showPayWays runs, since showPayWays
        // fills this same adapter.
        payWayAdapter = new ChargeAdapter(this);
        payWayListview.setAdapter(payWayAdapter);
        payWayListview.setOnItemClickListener(this);
        ListViewHeightHelper listViewHeightHelper = new ListViewHeightHelper();
        listViewHeightHelper.setListViewHeightBasedOnChildren(payWayListview);

        // 显示缓存的支付列表.
        List<PayInfo> infos = UserPrefs.getPayInfoList();
        showPayWays(infos);

        // The server is asked only when the cache is empty, the user id is not "-1" and an
        // organization id exists. The fetched list reaches showPayWays through loadNetData.
        if ((infos == null || infos.isEmpty()) && !TextUtils.equals(UserPrefs.getUserIdFallback(), "-1")) {
            // 如果没有缓存的支付列表则加载.
            String organizationId = UserPrefs.getOrgnizationId();
            if (isNotEmpty(organizationId)) {
                loadPayMethods(organizationId);
            }
        }
    }

    private void showPayWays(List<PayInfo> infos) {
        // A null list shows as empty rows and leaves the current selection as it is. A non-empty
        // list selects its first item and relabels the button.
        if (infos == null) {
            // 初始化为空列表.
            infos = new ArrayList<>();
        } else if (!infos.isEmpty()) {
            selectedPayInfo = infos.get(0);
            refreshPayAmount();
        }
        // 填充到ListView中.
        payWayAdapter.setData(infos);
        // The height is worked out again from the new rows after setData.
        ListViewHeightHelper listViewHeightHelper = new ListViewHeightHelper();
        listViewHeightHelper.setListViewHeightBasedOnChildren(payWayListview);
    }

    /**
     * 请求后台的支付方式列表.
     */
    private void loadPayMethods(String orgId) {
        // Asks for the payment methods of one company, signed the same way as the order detail
        // request.
        RequestMap params = new RequestMap();
        params.put("companyId", orgId);
        String token = TokenUtils.signRequest("config/getPayMethodByCompanyId", params);
        params.put("token", token);
        new GetPatMethodModel(this, params, payMethodRequestCode);
    }

    private void requestPayment(int type) {
        // The type is sent as a string and also used as the request code, so the response arrives
        // at the matching alipayType or wxPayType case. The dialog shown here is dismissed in
        // loadNetData or onErrorCallBack.
        RequestMap params = new RequestMap();
        params.put("orderId", orderId);
        params.put("paymentType", String.valueOf(type));
        String token = TokenUtils.signRequest("consumption/doPayment", params);
        params.put("token", token);
        showDialog(this,true);
        new OrderPayMentModel(this, params, type);
    }
}
