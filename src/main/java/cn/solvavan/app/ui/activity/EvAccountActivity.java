/*
 * Shows the member's wallet balance and deposit state, and lets the member top up the balance or
 * apply for, or withdraw, a deposit refund. Member data comes first from the "entry" intent extra
 * and is then reloaded from the server on every resume. Pay channels come from the UserPrefs cache
 * or, if that is empty and the user is logged in, from the server. Every server reply arrives in
 * loadNetData, which switches on the request code each model was built with; a recharge reply then
 * hands off to WeChat, UnionPay, or an Alipay task on its own thread. The confirm button's text
 * records the chosen channel, and onClick maps that text back to payment type 1, 2 or 4.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ColoredChargeAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.BaseBean;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.MoneyBean;
import cn.solvavan.app.bean.OrderPayMentBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.constant.AppConstants;
import cn.solvavan.app.model.CancelMemberModel;
import cn.solvavan.app.model.EventalSetMoneyModel;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.MemberManagermentModel;
import cn.solvavan.app.model.ReturnCashModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.zalleria.library.bean.PayInfo;
import com.zalleria.library.view.ClearableEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 账户充值
 */
public class EvAccountActivity extends BaseActivity implements NetDataListener, AdapterView.OnItemClickListener {
    @BindView(R.id.et_accountrecharge_rechargesum)
    ClearableEditText etAccountrechargeRechargesum;
    @BindView(R.id.tv_evaccount_money)
    TextView tvEvaccountMoney;
    @BindView(R.id.ripple_accountrecharge_comfrim)
    MaterialRippleLayout rippleAccountrechargeComfrim;
    @BindView(R.id.btn_accountrecharge_confrim)
    Button btnAccountrechargeConfrim;
    @BindView(R.id.rl_evaccount_sum)
    RelativeLayout rlEvaccountSum;
    @BindView(R.id.lv_charge_way)
    ListView chargeListView;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.ll_deposit_money)
    LinearLayout llDepositMoney;
    @BindView(R.id.return_cash)
    Button returnCash;
    @BindView(R.id.line_bottom)
    View line;
    private IWXAPI wxApi;
    /**
     * These labels are both the text shown on the confirm button and the keys onClick compares
     * against, so changing one also changes which payment type gets sent.
     */
    private String wechatLabel = "用微信充值";
    private String alipayLabel = "用支付宝充值";
    private String unionPayLabel = "用银联充值";
    /**
     * Holds the latest member record: it is set from the intent and replaced by each successful
     * reload. refreshDepositView dereferences it without a check, so it is only called once this
     * is non-null.
     */
    private MemberUserInfoBean.DataEntity memberInfo;
    private String remainMoney;
    /**
     * Holds the last submitted amount with "¥" removed; onActivityResult reads it later to post
     * the credited amount, so it must keep its value until the pay result comes back.
     */
    private String rechargeAmount = "";
    private int softInputMode;
    private ColoredChargeAdapter payChannelAdapter;
    private final int defaultPayType = 1;
    Handler mHandler = new EvAccountPayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it once the keyboard appears.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        getWindow().setSoftInputMode(softInputMode);
        setContentView(R.layout.activity_ev_account);
        // Binding has to follow setContentView, because initChargeWays below already uses the
        // bound list, button and line views.
        ButterKnife.bind(this);
        setTitle("账户充值");
        initChargeWays();
        etAccountrechargeRechargesum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The entered amount passes through EvAccountAmountInputFilter before it reaches submitRecharge.
        etAccountrechargeRechargesum.setFilters(new InputFilter[]{new EvAccountAmountInputFilter(this)});
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key "entry" matches the one start() writes; without the extra the screen shows
            // no balance until the onResume reload answers.
            memberInfo = (MemberUserInfoBean.DataEntity) bundle.getSerializable("entry");
            if (memberInfo != null) {
                remainMoney = memberInfo.getRemainMoney();
                if (!TextUtils.isEmpty(remainMoney)) {
                    // A balance that cannot be parsed shows "--" instead of throwing; for example
                    // "12.5" is displayed as "¥" followed by formatDecimal(12.5).
                    try {
                        double money = Double.parseDouble(remainMoney);
                        tvEvaccountMoney.setText("¥" + AppUtils.formatDecimal(money)+"");
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }

                } else {
                    tvEvaccountMoney.setText("--");
                }
                refreshDepositView();
            }

        }
    }

    private void refreshDepositView(){
        // The button text doubles as state: "撤销" while a refund request is pending ("1"),
        // otherwise "退押金". returnCash() reads the text back to pick a dialog, so these strings
        // must match there.
        if (TextUtils.equals("1", memberInfo.getIsReturnCashPledge())) {
            // 取消退押金申请
            returnCash.setText("撤销");
        } else {
            returnCash.setText("退押金");
        }

        int memberType = memberInfo.getMemberType();
        String paidMemberFee = memberInfo.getPaidMemberFee();
        // Saved so that showApplyRefundDialog can quote the amount from UserPrefs.
        UserPrefs.setPaidMemberFee(paidMemberFee);
        // The deposit row appears only for memberType 1 with a non-empty fee. Only the three
        // listed spellings of zero are treated as unpaid; for example "200" shows the row.
        if (memberType == 1 && !TextUtils.isEmpty(paidMemberFee) && !TextUtils.equals("0", paidMemberFee)
                && !TextUtils.equals("0.0", paidMemberFee) && !TextUtils.equals("0.00", paidMemberFee)) {
            // 会员已支付押金
            llDepositMoney.setVisibility(View.VISIBLE);
            try {
                double depositMoney = Double.parseDouble(paidMemberFee);
                tvDepositMoney.setVisibility(View.VISIBLE);
                tvDepositMoney.setText("押金" + AppUtils.formatDecimal(depositMoney) + "元");
            } catch (Exception e) {
                tvDepositMoney.setVisibility(View.GONE);
            }
        } else {
            llDepositMoney.setVisibility(View.GONE);
        }
    }

    private void initChargeWays(){
        payChannelAdapter = new ColoredChargeAdapter(this);
        chargeListView.setAdapter(payChannelAdapter);
        chargeListView.setOnItemClickListener(this);

        // A cached list wins and no request is made. Its first entry becomes the default channel
        // on the button, and the adapter shows the whole list.
        List<PayInfo> payInfos = UserPrefs.getPayInfoList();
        if (payInfos != null && !payInfos.isEmpty()) {
            updatePayButton(payInfos.get(0));
            payChannelAdapter.setData(payInfos);
        } else {
            // "-1" is the logged-out value of the user id. With no cache and no login, the confirm
            // button and its line are hidden.
            if (!TextUtils.equals("-1", UserPrefs.getUserIdFallback())) {
                // 已经登录，加载组织支持的支付方式
                String orgId = UserPrefs.getOrgnizationId();
                loadPayMethods(orgId);
            } else {
                btnAccountrechargeConfrim.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.rl_evaccount_sum)
    public void evaccountSum() {
        gotoActivity(ChargeDetailActivity.class);
    }

    @OnClick(R.id.return_cash)
    public void returnCash() {
        // This compares against the exact text refreshDepositView sets, so a new label must be
        // added in both places.
        if (returnCash.getText().equals("退押金")) {
            showApplyRefundDialog();
        } else {
            showCancelRefundDialog();
        }
    }

    private void showApplyRefundDialog(){
        final TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.black));
        tipDialog.setMessageColor(getResources().getColor(R.color.black));
        tipDialog.setConfirmText("申请退押金");
        tipDialog.setCancelText("我再想想");
        // The confirm action goes to EvAccountRefreshListener; the refund amount shown is the fee
        // refreshDepositView last stored.
        tipDialog.setOnConfirmListener(new EvAccountRefreshListener(this));
        tipDialog.setMessage(" 确认申请退押金？ 申请成功后将会退还¥" + UserPrefs.getPaidMemberFee() + "押金费。");
        tipDialog.show();
    }

    private void showCancelRefundDialog(){
        final  TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.black));
        tipDialog.setMessageColor(getResources().getColor(R.color.black));
        tipDialog.setConfirmText("撤销退押金");
        tipDialog.setCancelText("我再想想");
        // The confirm action goes to EvAccountCallbackListener.
        tipDialog.setOnConfirmListener(new EvAccountCallbackListener(this));
        tipDialog.setMessage(" 确认申请撤销退押金？");
        tipDialog.show();
    }

    private void loadMemberInfo() {
        RequestMap params = new RequestMap();
        params.put("id", UserPrefs.getUserId());
        // The token is signed over the endpoint path and the params already put, so it must be
        // added last.
        params.put("token", TokenUtils.signRequest("customer/findUser", params));
        // The layout id serves as the request code, which sends the reply to the first case of
        // loadNetData.
        new MemberManagermentModel(this, params, R.layout.activity_member_management);
    }


    @Override
    public void loadNetData(Object netData, int requestCode) {
        // Each case matches the request code a model was constructed with: the layout id for
        // member info, R.id.action_out_member for a refund application, 16 for pay methods, 17 for
        // cancelling a refund, and the payment type (1, 2, 4) for recharges.
        switch (requestCode) {
            case R.layout.activity_member_management:
                MemberUserInfoBean bean = (MemberUserInfoBean) netData;
                // Only "10000" counts as success; any other code leaves the screen as it was, with
                // no message.
                if (bean.getCode().equals("10000")) {
                    memberInfo = bean.getData();
                    String remainMoney = memberInfo.getRemainMoney();
                    UserPrefs.setRemainMoney(remainMoney);
                    try {
                        double money = Double.parseDouble(remainMoney);
                        tvEvaccountMoney.setText("¥" + AppUtils.formatDecimal(money)+"");
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }
                    refreshDepositView();
                }
                break;
            case R.id.action_out_member:
                // 申请退押金
                BaseBean refundBean = (BaseBean) netData;
                if (TextUtils.equals(refundBean.getCode(), "10000")) {
                    // After a refund application succeeds, member info is reloaded so the deposit
                    // button flips to "撤销".
                    showSubmittedTip();
                    loadMemberInfo();
                } else {
                    toast(refundBean.getMessage());
                }
                break;
            case 16:
                // 获取支付方式
                PayMethod payMethod = (PayMethod) netData;
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    List<PayInfo> payInfos = payMethod.getData();
                    // Stored PayInfo rows are cleared before the new list is saved, so removed
                    // channels disappear. An empty reply leaves the cache empty, and the next open
                    // asks the server again.
                    DataSupport.deleteAll(PayInfo.class);
                    if (payInfos != null && !payInfos.isEmpty()) {
                        UserPrefs.savePayInfos(payInfos);
                        updatePayButton(payInfos.get(0));
                        payChannelAdapter.setData(payInfos);
                    } else {
                        btnAccountrechargeConfrim.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                } else {
                    btnAccountrechargeConfrim.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                break;
            case 17:
                // 取消退押金
                BaseBean cancelRefundBean = (BaseBean) netData;
                if (TextUtils.equals(cancelRefundBean.getCode(), "10000")) {
                    // After a withdrawal succeeds, the reload flips the button back to "退押金".
                    showSubmittedTip();
                    loadMemberInfo();
                } else {
                    toast(cancelRefundBean.getMessage());
                }
                break;
            case 1:
                // 微信支付
                OrderPayMentBean wxPayResp = (OrderPayMentBean) netData;
                // Reached when onClick matched wechatLabel and requestRecharge used type 1 as the
                // request code.
                if ("10000".equals(wxPayResp.getCode())) {
                    startWechatPay(wxPayResp);
                } else {
                    toast(wxPayResp.getMessage());
                }
                break;
            case 2:
                // 银联支付
                OrderPayMentBean unionPayData = (OrderPayMentBean) netData;
                if ("10000".equals(unionPayData.getCode())) {
                    OrderPayMentBean.DataEntity data = unionPayData.getData();
                    // A success code with no data ends quietly, with no toast.
                    if (data == null) {
                        return;
                    }
                    String tn = data.getTn();
                    if (!TextUtils.isEmpty(tn)) {
                        startUnionPay(tn);
                    } else {
                        toast("银联充值失败");
                    }
                } else {
                    toast(unionPayData.getMessage());
                }
                break;
            case 4:
                // 支付宝支付
                OrderPayMentBean orderPayMentBean = (OrderPayMentBean) netData;
                if ("10000".equals(orderPayMentBean.getCode())) {
                    OrderPayMentBean.DataEntity aliPayData = orderPayMentBean.getData();
                    if (aliPayData == null) {
                        return;
                    }
                    String sign = aliPayData.getSign();
                    if (isNotEmpty(sign)) {
                        startAliPay(sign);
                    } else {
                        toast("支付宝充值失败");
                    }
                } else {
                    toast(orderPayMentBean.getMessage());
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null == data){
            // A result with no intent is ignored. Otherwise pay_result is compared
            // case-insensitively with "success", "fail" and "cancel", and any other value produces
            // no toast.
            return;
        }
        String msg = "";
        String payResult = data.getExtras().getString("pay_result");
        if(payResult.equalsIgnoreCase("success")){
            msg = " 充值成功！ ";
            MoneyBean moneyBean = new MoneyBean();
            // On success a MoneyBean carrying the submitted amount is posted, and onEvent adds it
            // to the balance; for example "50.5" posts 50.5. An amount that cannot be parsed posts
            // 0, and an empty one posts nothing.
            if (isNotEmpty(rechargeAmount)) {
                try {
                    double money = Double.valueOf(rechargeAmount);
                    moneyBean.setCountMoney(money);
                    EventBus.getDefault().post(moneyBean);
                } catch (Exception e) {
                    moneyBean.setCountMoney(0);
                    EventBus.getDefault().post(moneyBean);
                }
            }
            toast(msg);
        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = " 充值失败！ ";
            toast(msg);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = " 你已取消了本次的充值！ ";
            toast(msg);
        }
    }

    @OnClick(R.id.btn_accountrecharge_confrim)
    public void onClick() {
        // If the button text matches none of the labels, nothing is submitted.
        String channel = btnAccountrechargeConfrim.getText().toString();
        if (channel.equals(wechatLabel)) {
            submitRecharge(1);
        } else if (channel.equals(unionPayLabel)) {
            submitRecharge(2);
        } else if (channel.equals(alipayLabel)) {
            submitRecharge(4);
        }
    }

    /**
     * 充值
     */
    public void submitRecharge(int rechargeType) {
        rechargeAmount = etAccountrechargeRechargesum.getText().toString();
        // Any "¥" typed into the field is removed before the amount is checked and sent.
        if (rechargeAmount.contains("¥")) {
            rechargeAmount = rechargeAmount.replace("¥", "");
        }
        // Empty input and the spellings "0", "0.", "0.0" and "0.00" are rejected. Anything else,
        // such as "0.5", goes on as the raw string.
        if (!TextUtils.isEmpty(rechargeAmount) && !TextUtils.equals("0", rechargeAmount)
                && !TextUtils.equals("0.", rechargeAmount)
                && !TextUtils.equals("0.0", rechargeAmount)
                && !TextUtils.equals("0.00", rechargeAmount)) {
            requestRecharge(rechargeAmount, rechargeType);
        } else {
            toast("输入金额错误");
        }

    }

    protected void requestRecharge(String money, int rechargeType) {
        String userId = UserPrefs.getUserIdFallback();
        // A logged-out user is sent to the login screen and nothing is paid.
        if (userId.equals("-1")) {
            startActivity(new Intent(EvAccountActivity.this, LoginActivity.class));
            return;
        }
        RequestMap params = new RequestMap();
        // Shows the network dialog while the request runs.
        params.setShowNetDialog(this);
        params.put("customerId", userId);
        params.put("orderPrice", money);
        params.put("paymentType", String.valueOf(rechargeType));
        // Signed last so that the token covers customerId, orderPrice and paymentType.
        params.put("token", TokenUtils.signRequest("consumption/payBalance", params));
        // The payment type doubles as the request code, so the reply reaches case 1, 2 or 4 of
        // loadNetData.
        new EventalSetMoneyModel(this, params, rechargeType);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only pending requests tagged R.id.action_out_member (refund applications) are cancelled;
        // other in-flight requests still call back.
        RequestManager.getInstance().getRequestQueue().cancelAll(R.id.action_out_member);
    }

    public static void start(Activity currentActivity, MemberUserInfoBean.DataEntity dataEntity) {
        Intent intent = new Intent(currentActivity, EvAccountActivity.class);
        // With a null entity the extra is left out, and onCreate skips the initial balance
        // display.
        if (dataEntity != null) {
            intent.putExtra("entry", dataEntity);
        }
        currentActivity.startActivity(intent);
    }

    public void onEvent(MoneyBean countSum) {
        // Adds the posted amount to the balance text and redisplays it; for example remainMoney
        // "100" plus 50.5 gives "150.5", which is shown and stored as formatDecimal(150.5). If
        // memberInfo is null or the balance is empty or unparsable, nothing changes.
        double countMoney = countSum.getCountMoney();
        if (memberInfo != null) {
            String remainMoney = memberInfo.getRemainMoney();
            if (isNotEmpty(remainMoney)) {
                try {
                    double balance = Double.valueOf(remainMoney);
                    balance = balance + countMoney;
                    memberInfo.setRemainMoney(String.valueOf(balance));
                    if (memberInfo == null) {
                        return;
                    }
                    this.remainMoney = memberInfo.getRemainMoney();
                    if (TextUtils.isEmpty(this.remainMoney)) {
                        tvEvaccountMoney.setText("--");
                        return;
                    }
                    try {
                        double money = Double.parseDouble(this.remainMoney);
                        tvEvaccountMoney.setText("¥" + AppUtils.formatDecimal(money)+"");
                        // The formatted value is cached in UserPrefs, and the next onResume reload
                        // may overwrite it with the server's figure.
                        UserPrefs.setRemainMoney(AppUtils.formatDecimal(money));
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }

                } catch (Exception e) {
                    // 余额无法解析时不更新显示
                }
            }
        }
    }

    /**
     * 申请退押金
     */
    final void requestCancelMember() {
        // R.id.action_out_member routes the reply to the refund-application case of loadNetData
        // and lets onDestroy cancel the request.
        RequestMap params = new RequestMap();
        String userId = UserPrefs.getUserId();
        params.setShowNetDialog(this);
        params.put("customerId", userId);
        params.put("token", TokenUtils.signRequest("customer/requestCancelMamber", params));
        new CancelMemberModel(this, params, R.id.action_out_member);
    }

    @OnClick(R.id.btn_withdraw_cash)
    public void withdrawCash() {
        Intent intent = new Intent(this, WithdrawCashActivity.class);
        // Passes the current member record, which is still null if the screen was opened without
        // an entry and no reload has succeeded yet.
        intent.putExtra("entry", memberInfo);
        startActivity(intent);
    }

    /**
     * 取消退押金申请
     */
    final void requestCancelRefund() {
        // Unlike the refund application, this request shows no network dialog; code 17 routes its
        // reply to the matching case of loadNetData.
        RequestMap params = new RequestMap();
        params.put("customerId", UserPrefs.getUserId());
        params.put("token", TokenUtils.signRequest("customer/withdrawRequestCancelMamber", params));
        new ReturnCashModel(this, params, 17);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        payChannelAdapter.setSelectedPosition(position);
        // The position indexes the adapter's data list, so the highlighted row and the button
        // label always refer to the same channel.
        updatePayButton((PayInfo) payChannelAdapter.getData().get(position));
    }

    private void showSubmittedTip() {
        // The reply can arrive after the user has left the screen, and a dialog must not be shown
        // on a finishing activity.
        if (!isFinishing()) {
            final TipDialog tipDialog = new TipDialog(this);
            tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
            tipDialog.setCancelTextColor(getResources().getColor(R.color.black));
            tipDialog.setCancelText("我知道了");
            tipDialog.setConfirmVisibility(View.GONE);
            String message = " 您的申请已经收到， 请耐心等待我们的确认。";
            tipDialog.setMessage(message);
            tipDialog.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads member info, so the balance and deposit state are fresh after
        // returning from a payment app or the withdrawal screen.
        if (!UserPrefs.getUserIdFallback().equals("-1")) {
            loadMemberInfo(); // 加载钱包余额及判断押金信息
        } else {
            openLoginOnceElseFinish();
        }
    }

    private void loadPayMethods(String orgnizationId) {
        RequestMap params = new RequestMap();
        params.put("companyId", orgnizationId);
        params.put("token", TokenUtils.signRequest("config/getPayMethodByCompanyId", params));
        // Code 16 sends the reply to the pay-method case of loadNetData.
        new GetPatMethodModel(this, params, 16);
    }

    private void updatePayButton(PayInfo payInfo) {
        // A paycode other than the three known ones keeps the previous button text but still shows
        // the button. A null entry hides the button and its line.
        if (payInfo != null) {
            if (TextUtils.equals("wxpay", payInfo.getPaycode())) {
                btnAccountrechargeConfrim.setText(wechatLabel);
            } else if (TextUtils.equals("alipay", payInfo.getPaycode())) {
                btnAccountrechargeConfrim.setText(alipayLabel);
            } else if (TextUtils.equals("acpsdk", payInfo.getPaycode())) {
                btnAccountrechargeConfrim.setText(unionPayLabel);
            }
            btnAccountrechargeConfrim.setVisibility(View.VISIBLE);
        } else {
            btnAccountrechargeConfrim.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void startWechatPay(OrderPayMentBean wxPayResp) {
        // The flag is set before the data check, so it is already true even when the method
        // returns early.
        MyApplication.wxPaying = true;
        OrderPayMentBean.DataEntity payData = wxPayResp.getData();
        if (payData == null) {
            return;
        }
        String appId = payData.getAppid();
        // The app id is also stored in a shared static in AppConstants.
        AppConstants.defaultValue = appId;
        // The API is created and registered once per activity, using the app id from the first
        // WeChat reply.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(appId);
        }
        // 微信支付所需的最低版本
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        if (isPaySupported) {
            payData.getAmount();
            String noncestr = payData.getNoncestr();
            payData.getOrderId();
            payData.getOrderSn();
            String partnerid = payData.getPartnerid();
            String prepayid = payData.getPrepayid();
            String sign = payData.getSign();
            String timestamp = payData.getTimestamp();
            String wxPackage;
            if (!TextUtils.isEmpty(payData.getWx_package())) {
                wxPackage = payData.getWx_package();
            } else {
                // When the server sends no package value, the SDK's standard "Sign=WXPay" is used.
                wxPackage = "Sign=WXPay";
            }
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            // extData comes back in the WeChat pay response, which lets the receiver recognise
            // this as a recharge.
            req.extData = "recharge";
            req.packageValue = wxPackage;
            req.sign = sign;
            boolean result = wxApi.sendReq(req);
            if (!result) {
                toast("支付失败，请拨打客服热线联系商家");
            } else {
                // After a successful hand-off the screen finishes, so it does not wait for the
                // payment result.
                finish();
            }
        } else {
            toast("请您下载支持充值的微信版本");
        }
    }

    private void startAliPay(String sign) {
        EvAccountAlipayTask task = new EvAccountAlipayTask(this, sign);
        // The Alipay task runs on a new thread, not on the main thread.
        new Thread(task).start();
    }

    private void startUnionPay(String tn) {
        // The UnionPay SDK returns its outcome as the pay_result extra in onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

}
