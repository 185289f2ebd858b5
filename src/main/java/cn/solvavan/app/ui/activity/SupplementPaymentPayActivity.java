/*
 * A screen for paying a supplementary charge on an order. start puts the order id, sub-order id
 * and amount into the intent, and onCreate reads them back. It then lists the cached pay methods
 * with an account entry always placed first, and fetches the company's methods only when the cache
 * is empty. The confirm button turns the selected paycode into a payment type. requestPayOrder
 * sends that type and also uses it as the request code, so loadNetData can route the reply: WeChat
 * builds a PayReq, Alipay starts a sign-based payment on a new thread, and account payment closes
 * the screen. onResume refreshes the account balance for a logged-in user.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ColoredChargeAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.OrderPayMentBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.constant.AppConstants;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.MemberManagermentModel;
import cn.solvavan.app.model.OrderPayMentModel;
import cn.solvavan.app.util.AppUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.bean.PayInfo;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * des:支付页
 */
public class SupplementPaymentPayActivity extends BaseActivity implements NetDataListener, AdapterView.OnItemClickListener {

    /**
     * Filled from a successful user info reply; the balance shown on screen comes from its
     * remaining money.
     */
    private MemberUserInfoBean.DataEntity userInfo;
    /**
     * Created on the first WeChat payment and reused afterwards, so the app id is registered only
     * once per screen.
     */
    private IWXAPI wxApi;
    @BindView(R.id.btn_accountrecharge_confrim)
    Button btnAccountrechargeConfrim;
    @BindView(R.id.lv_charge_way)
    ListView chargeListView;
    private ColoredChargeAdapter payAdapter;
    private String subOrderId;
    private String subMoney;
    private String orderId;
    private PayInfo selectedPayInfo;
    @BindView(R.id.tv_evaccount_money)
    TextView tvEvaccountMoney;
    /**
     * These values are sent as paymentType and also used as request codes, so each reply lands in
     * the matching case of loadNetData; PAY_TYPE_WECHAT_CODE has the same value as
     * PAY_TYPE_WECHAT.
     */
    private final int PAY_TYPE_ACCOUNT = 0;
    private final int PAY_TYPE_WECHAT = 1;
    private final int PAY_TYPE_UNIONPAY = 2;
    private final int PAY_TYPE_ALIPAY = 4;
    private final int PAY_TYPE_WECHAT_CODE = 1;
    Handler mHandler = new SupplementPayResultHandler(this);

    /**
     * Hands the server-issued sign to AlipayPayRunnable and runs it on a new thread rather than on
     * the UI thread.
     */
    private void payBySign(final String sign) {
        // 支付
        Runnable payRunnable = new AlipayPayRunnable(this, sign);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //初始化支付方式列表数据
    private void initPayList() {
        // The adapter must exist before showPayMethods, because that method calls
        // payAdapter.setData.
        payAdapter = new ColoredChargeAdapter(this);
        chargeListView.setAdapter(payAdapter);
        chargeListView.setOnItemClickListener(this);

        List<PayInfo> payInfoList = UserPrefs.getPayInfoList();
        // This is tested before showPayMethods because that method inserts the account entry into
        // the same list, after which the list is never empty.
        boolean noCachedMethods = payInfoList == null || payInfoList.isEmpty();
        showPayMethods(payInfoList);

        if (noCachedMethods) {
            // A user id of "-1" means no user is logged in; methods are fetched only for a
            // logged-in user who has an organization id.
            final String id = UserPrefs.getUserIdFallback();
            if (!TextUtils.equals("-1", id)) {// 已登录
                String orgnizationId = UserPrefs.getOrgnizationId();
                if (!TextUtils.isEmpty(orgnizationId)) {
                    requestPayMethods(orgnizationId);
                }
            }
        }
    }

    /**
     * These extra keys must match the ones written by start.
     */
    private void initData() {
        Intent intent = getIntent();
        subOrderId = intent.getStringExtra("subOrderId");
        subMoney = intent.getStringExtra("subMoney");
        orderId = intent.getStringExtra("orderId");
    }


    @Override
    public void loadNetData(Object response, int what) {
        // Every reply first dismisses the progress dialog that was shown when the request was
        // sent.
        dismissDialog();
        switch (what) {
            // Reply to requestUserInfo, whose request code is this layout id; the code "10000"
            // marks success here and in every other case.
            case R.layout.activity_member_management://请求用户信息回调
                MemberUserInfoBean memberUserInfoBean = (MemberUserInfoBean) response;
                if ((memberUserInfoBean.getCode().equals("10000"))) {
                    userInfo = memberUserInfoBean.getData();
                    String remainMoneyText = userInfo.getRemainMoney();
                    // The raw text is saved to prefs before parsing, so it is stored even when it
                    // cannot be shown.
                    UserPrefs.setRemainMoney(remainMoneyText);
                    try {
                        // For example "12.5" is shown as "¥" plus formatDecimal(12.5); null or
                        // non-numeric text throws and the label shows "--".
                        double remainMoney = Double.parseDouble(remainMoneyText);
                        String formattedMoney = AppUtils.formatDecimal(remainMoney);
                        tvEvaccountMoney.setText("¥" + formattedMoney);
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }
                }
                break;
            // Reply to requestPayMethods, which uses 16 as its request code.
            case 16:
                PayMethod payMethod = (PayMethod) response;
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    List<PayInfo> dataEntities = payMethod.getData();
                    // The stored PayInfo rows are cleared on every successful reply; a null or
                    // empty list leaves them cleared and the shown list unchanged.
                    DataSupport.deleteAll(PayInfo.class);
                    if (dataEntities == null || dataEntities.isEmpty()) {

                    } else {
                        UserPrefs.savePayInfos(dataEntities);
                        showPayMethods(dataEntities);
                    }
                }
                break;
            // Reply to a WeChat order (type 1); on success it goes on to call the WeChat SDK,
            // otherwise the server message is shown.
            case PAY_TYPE_WECHAT://微信支付返回
                OrderPayMentBean wxPayBean = (OrderPayMentBean) response;
                if ("10000".equals(wxPayBean.getCode())) {
                    payWithWeChat(wxPayBean);
                } else {
                    toast(wxPayBean.getMessage());
                }
                break;
            // Reply to an Alipay order (type 4); a missing data object or an empty sign both end
            // in the same failure toast.
            case PAY_TYPE_ALIPAY://支付宝支付返回
                OrderPayMentBean aliPayBean = (OrderPayMentBean) response;
                if (TextUtils.equals("10000", aliPayBean.getCode())) {
                    OrderPayMentBean.DataEntity data = aliPayBean.getData();
                    if (data == null) {
                        toast("支付失败");
                    } else {
                        String sign = data.getSign();
                        if (isNotEmpty(sign)) {
                            payBySign(sign);
                        } else {
                            toast("支付失败");
                        }
                    }

                } else {
                    toast(aliPayBean.getMessage());
                }
                break;
            // Reply to an account payment (type 0); the instanceof check only casts an
            // OrderPayMentBean, and on success the screen closes before the message is shown.
            case PAY_TYPE_ACCOUNT://账户支付
                if (response instanceof OrderPayMentBean) {
                    OrderPayMentBean result = (OrderPayMentBean) response;
                    dismissDialog();
                    if (TextUtils.equals(result.getCode(), "10000")) {
                        finish();
                        toast(result.getMessage());
                    } else {
                        toast(result.getMessage());
                    }
                }
                break;
        }
    }


    /**
     * The paycode "alipay" maps to type 4 and "wxpay" to type 1; "acpsdk" sends nothing (no
     * UnionPay flow here). Any other code, including the account entry, is sent as type 0.
     */
    @OnClick(R.id.btn_accountrecharge_confrim)
    public void onClick() {
        // selectedPayInfo is set by showPayMethods during onCreate, so it is already set when the
        // button is clicked.
        if (TextUtils.equals("alipay", selectedPayInfo.getPaycode())) {
            requestPayOrder(PAY_TYPE_ALIPAY);
        } else if (TextUtils.equals("wxpay", selectedPayInfo.getPaycode())) {
            requestPayOrder(PAY_TYPE_WECHAT);
        } else if (!TextUtils.equals("acpsdk", selectedPayInfo.getPaycode())) {
            requestPayOrder(PAY_TYPE_ACCOUNT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_payment_pay);
        ButterKnife.bind(this);
        setTitle("补缴");
        initData();
        initPayList();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 of the adapter data is the account entry added by showPayMethods, so list
        // positions map directly to the stored PayInfo items.
        payAdapter.setSelectedPosition(position);
        selectedPayInfo = (PayInfo) payAdapter.getData().get(position);
        updateConfirmText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on each resume; with no logged-in user the screen goes to
        // openLoginOnceElseFinish instead.
        if (!UserPrefs.getUserIdFallback().equals("-1")) {
            requestUserInfo();
        } else {
            openLoginOnceElseFinish();
        }
    }

    /**
     * The three extra keys are the ones initData reads.
     */
    public static void start(Activity activity, String orderId, String subOrderId, String subMoney) {
        Intent intent = new Intent(activity, SupplementPaymentPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("subOrderId", subOrderId);
        intent.putExtra("subMoney", subMoney);
        activity.startActivity(intent);
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        RequestMap map = new RequestMap();
        map.put("id", UserPrefs.getUserId());
        // The token is added last, after the map already holds the fields that are passed to
        // signRequest.
        map.put("token", TokenUtils.signRequest("customer/findUser", map));

        // The reply comes back to loadNetData with this layout id as its request code.
        MemberManagermentModel model = new MemberManagermentModel(this, map, R.layout.activity_member_management);
    }


    private void requestPayMethods(String orgnizationId) {
        RequestMap map = new RequestMap();
        map.put("companyId", orgnizationId);
        map.put("token", TokenUtils.signRequest("config/getPayMethodByCompanyId", map));
        new GetPatMethodModel(this, map, 16);
    }

    /**
     * Builds a local account entry, selects it and resets the button text, so each call, including
     * the one after a fetch, returns the selection to account. The entry is inserted into the
     * given list itself: cached [alipay, wxpay] becomes [account, alipay, wxpay], and null becomes
     * [account].
     */
    private void showPayMethods(List<PayInfo> dataEntities) {
        PayInfo accountInfo = new PayInfo();
        accountInfo.setPaycode("account");
        accountInfo.setPayName("账户");
        selectedPayInfo = accountInfo;
        updateConfirmText();

        if (dataEntities == null) {
            dataEntities = new ArrayList<>();
        }

        dataEntities.add(0, accountInfo);
        payAdapter.setData(dataEntities);
    }

    /**
     * subMoney is appended exactly as received; for example "wxpay" with "30.00" gives "微信补缴
     * ¥30.00". Any code that is not listed, including "account", gets the account label.
     */
    private void updateConfirmText() {
        if (TextUtils.equals("alipay", selectedPayInfo.getPaycode())) {
            btnAccountrechargeConfrim.setText("支付宝补缴 ¥" + subMoney);
        } else if (TextUtils.equals("wxpay", selectedPayInfo.getPaycode())) {
            btnAccountrechargeConfrim.setText("微信补缴 ¥" + subMoney);
        } else if (TextUtils.equals("acpsdk", selectedPayInfo.getPaycode())) {
            btnAccountrechargeConfrim.setText("银联补缴 ¥" + subMoney);
        } else {
            btnAccountrechargeConfrim.setText("账户补缴 ¥" + subMoney);
        }
    }

    //  微信充值
    private void payWithWeChat(OrderPayMentBean result) {
        // The flag is set before the data check, so it stays set even on the early return.
        MyApplication.wxPaying = true;
        OrderPayMentBean.DataEntity data = result.getData();

        if (data == null) {
            return;
        }
        //应用的APP ID
        String appId = data.getAppid();
        // The app id is also stored in AppConstants.defaultValue, in addition to being used for
        // this request.
        AppConstants.defaultValue = appId;
        //微信 API初始化
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            // 将该应用的appid注册到微信
            wxApi.registerApp(appId);
        }

        //检查微信是否可用
        boolean wxInstalledAndSupported = wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (wxInstalledAndSupported) {
            //预支付金额
            String amount = data.getAmount();
            //随机字符串
            String nonceStr = data.getNoncestr();
            //预支订单
            String orderId = data.getOrderId();
            //支订单sn
            String orderSn = data.getOrderSn();
            //商家ID
            String partnerId = data.getPartnerid();
            //微信预支付ID
            String prepayId = data.getPrepayid();
            //微信签名
            String sign = data.getSign();
            //微信请求时间戳
            String timestamp = data.getTimestamp();
            String wxPackages = data.getWx_package();
            // An empty package from the server falls back to "Sign=WXPay", the package value
            // WeChat uses for app payments.
            if (TextUtils.isEmpty(wxPackages)) {
                wxPackages = "Sign=WXPay";
            }
            PayReq payReq = new PayReq();
            //微信开发平台申请的APPID(AppConstants.defaultValue)
            payReq.appId = appId;
            //商家ID
            payReq.partnerId = partnerId;
            //微信生成的预支付回话标识
            payReq.prepayId = prepayId;
            //随机串
            payReq.nonceStr = nonceStr;
            //时间戳
            payReq.timeStamp = timestamp;
            payReq.extData = "recharge";// optional
            payReq.packageValue = wxPackages;
            //微信签名,商家签名
            payReq.sign = sign;
            // sendReq only reports whether the request reached WeChat; on success the screen
            // closes without waiting for the payment result.
            boolean send = wxApi.sendReq(payReq);
            if (!send) {
                toast("支付失败，请拨打客服热线联系商家");
            } else {
                finish();
            }
        } else {
            toast("请您下载支持充值的微信版本");
        }
    }

    // 下订单支付
    private void requestPayOrder(int payType) {
        // payType is sent as a string and also passed as the request code, which ties the reply to
        // its case in loadNetData; the dialog stays open until that reply arrives.
        RequestMap map = new RequestMap();
        map.put("subOrderId", subOrderId);
        map.put("orderId", orderId);
        map.put("paymentType", String.valueOf(payType));
        showDialog(this, true);

        OrderPayMentModel model = new OrderPayMentModel(this, map, payType);
    }
}
