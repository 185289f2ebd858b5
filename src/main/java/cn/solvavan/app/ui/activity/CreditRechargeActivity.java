/*
 * Screen where a logged-in member picks a credit package and pays for it with WeChat, Alipay or
 * UnionPay. onCreate sizes the package strip, shows the cached payment methods or fetches them,
 * requests the package list, and shows the balance passed in the launching intent. onResume
 * refetches the member's balance. Every server reply arrives in loadNetData, keyed by request
 * code: 17 for packages, 16 for payment methods, the member-management layout id for member info,
 * and 1, 2 or 4 for a payment order. The confirm button's label records the chosen method, and
 * selectedIndex, shared with the adapter, records the chosen package.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.solvavan.app.bean.CreditRecharge;
import cn.solvavan.app.bean.CreditRechargeList;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.MoneyBean;
import cn.solvavan.app.bean.OrderPayMentBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.constant.AppConstants;
import cn.solvavan.app.model.EventalSetMoneyModel;
import cn.solvavan.app.model.GetCreditRechargeListModel;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.MemberManagermentModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.bean.PayInfo;
import com.zalleria.library.view.ClearableEditText;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.IdCardValidator;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CreditRechargeActivity extends BaseActivity implements NetDataListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_evaccount_money)//显示自己余额
            TextView tvEvaccountMoney;
    @BindView(R.id.rl_evaccount_sum)
    RelativeLayout rlEvaccountSum;
    @BindView(R.id.et_accountrecharge_rechargesum)//输入充值金额
            ClearableEditText etAccountrechargeRechargesum;
    @BindView(R.id.btn_accountrecharge_confrim)//提交充值订单
            Button btnAccountrechargeConfrim;
    @BindView(R.id.ripple_accountrecharge_comfrim)
    MaterialRippleLayout rippleAccountrechargeComfrim;
    @BindView(R.id.lv_charge_way)
    ListView chargeListView;
    @BindView(R.id.gv_active)
    RecyclerView recyclerView;
    @BindView(R.id.line_bottom)
    View line;
    /**
     * Created on the first WeChat payment and registered with that order's app id. Later payments
     * reuse it.
     */
    private IWXAPI wxApi;
    private int softInputMode;
    /**
     * These three labels are what the confirm button shows, and also what onClick compares its
     * text against to choose payment type 1, 2 or 4, so they must stay distinct.
     */
    private String wechatPayLabel = "用微信充值";
    private String alipayLabel = "用支付宝充值";
    private String unionPayLabel = "用银联充值";
    private ColoredChargeAdapter chargeWayAdapter;
    private String activeMoney;
    /**
     * Price of the last submitted package with any ¥ removed. onActivityResult turns it into the
     * amount added to the shown balance.
     */
    private String rechargeMoney = "";
    /**
     * Member data from the launching intent. Each successful member-info reply replaces it, and
     * onEvent adds paid amounts to its remaining balance.
     */
    private MemberUserInfoBean.DataEntity memberInfo;
    private final int type = 1;

    /**
     * Width in pixels of one package cell, set in resizeRecyclerView and read by the adapter when
     * it inflates cells.
     */
    private double itemSize;

    /**
     * With cached payment methods, labels the button after the first one and lists them all.
     * Otherwise a logged-in user (id other than "-1") triggers a fetch, and a logged-out user gets
     * no pay button or divider.
     */
    private void initChargeWays() {
        chargeWayAdapter = new ColoredChargeAdapter(this);
        chargeListView.setAdapter(chargeWayAdapter);
        chargeListView.setOnItemClickListener(this);
        List<PayInfo> payInfos = UserPrefs.getPayInfoList();
        if (payInfos != null && !payInfos.isEmpty()) {
            updatePayButton(payInfos.get(0));
            chargeWayAdapter.setData(payInfos);
        } else {
            String currentUserId = UserPrefs.getUserIdFallback();
            if (!TextUtils.equals("-1", currentUserId)) {
                String companyId = UserPrefs.getOrgnizationId();
                loadPayMethods(companyId);
            } else {
                btnAccountrechargeConfrim.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        initRecyclerView();
        loadRechargeList();
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutMgr = new LinearLayoutManager(this);
        linearLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutMgr);
        // The adapter keeps this same list object, so the clear and addAll in loadNetData followed
        // by notifyDataSetChanged are what the strip shows. The field is initialised at
        // construction, so it is non-null here although it is declared further down.
        rechargeAdapter = new CreditRechargeAdapter(rechargeList);
        recyclerView.setAdapter(rechargeAdapter);
    }

    private CreditRechargeAdapter rechargeAdapter;
    /**
     * Index of the highlighted package, starting at the first. The adapter's click listener writes
     * it, and submitRecharge and payBalance read it.
     */
    int selectedIndex = 0;
    private List<CreditRecharge> rechargeList =new ArrayList<>();
    Handler mHandler = new CreditRechargeHandler(this);

    @Override
    public void loadNetData(Object result, int requestCode) {
        switch (requestCode) {

            // Only code 10000 replaces the packages; any other code keeps the previous list.
            case 17:
                CreditRechargeList creditRechargeListResult = (CreditRechargeList) result;
                if(TextUtils.equals("10000",creditRechargeListResult.getCode())){
                    rechargeList.clear();
                    rechargeList.addAll(creditRechargeListResult.getData());
                    rechargeAdapter.notifyDataSetChanged();
                }
                break;


            // The layout id serves only as the request code that loadMemberInfo passes for the
            // member-info call.
            case R.layout.activity_member_management:
                MemberUserInfoBean memberInfoResult = (MemberUserInfoBean) result;
                if (memberInfoResult.getCode().equals("10000")) {
                    memberInfo = memberInfoResult.getData();
                    String activeMoneyStr = memberInfo.getActiveMoney();
                    // A null or unparsable balance throws inside the try and is shown as "--".
                    try {
                        double activeMoneyNew = Double.parseDouble(activeMoneyStr);
                        tvEvaccountMoney.setText(AppUtils.formatDecimal(activeMoneyNew));
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }
                }
                break;
            // Codes 1, 4 and 2 are the payment types that payBalance passed as request codes, so
            // each order reply reaches the matching payment SDK.
            case 1:
                OrderPayMentBean wechatResult = (OrderPayMentBean) result;
                if ("10000".equals(wechatResult.getCode())) {
                    startWeChatPay(wechatResult);
                } else {
                    toast(wechatResult.getMessage());
                }
                break;
            case 4:
                OrderPayMentBean alipayResult = (OrderPayMentBean) result;
                if ("10000".equals(alipayResult.getCode())) {
                    OrderPayMentBean.DataEntity dataEntity = alipayResult.getData();
                    // A success reply without data ends loadNetData without any toast.
                    if (dataEntity == null) {
                        return;
                    }
                    String sign = dataEntity.getSign();
                    if (isNotEmpty(sign)) {
                        startAlipay(sign);
                    } else {
                        toast("支付宝充值失败");
                    }

                } else {
                    toast(alipayResult.getMessage());
                }
                break;
            case 2:
                OrderPayMentBean unionPayResult = (OrderPayMentBean) result;
                if ("10000".equals(unionPayResult.getCode())) {
                    OrderPayMentBean.DataEntity unionPayData = unionPayResult.getData();
                    if (unionPayData == null) {
                        return;
                    }
                    // tn is the transaction number handed to the UnionPay plugin. An empty one
                    // stops here with a failure toast.
                    String orderNum = unionPayData.getTn();
                    if (!TextUtils.isEmpty(orderNum)) {
                        startUnionPay(orderNum);
                    } else {
                        toast("银联充值失败");
                    }
                } else {
                    toast(unionPayResult.getMessage());
                }
                break;
            case 16:
                PayMethod payMethod = (PayMethod) result;
                if (TextUtils.equals(payMethod.getCode(), "10000")) {
                    List<PayInfo> paymethods = payMethod.getData();
                    // Runs only on success. The stored PayInfo rows are deleted first, so an empty
                    // list leaves no cached methods and hides the button. A non-empty list is
                    // saved, and its first entry labels the button.
                    DataSupport.deleteAll(PayInfo.class);
                    if (paymethods == null || paymethods.isEmpty()) {
                        btnAccountrechargeConfrim.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    } else {
                        UserPrefs.savePayInfos(paymethods);
                        updatePayButton(paymethods.get(0));
                        chargeWayAdapter.setData(paymethods);
                    }
                } else {
                    btnAccountrechargeConfrim.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UnionPay plugin started by startUnionPay reports through this callback, with
        // pay_result set to success, fail or cancel. A null Intent shows nothing.
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        String payResult = bundle.getString("pay_result");

        if (payResult.equalsIgnoreCase("success")) {
            // Only success posts a MoneyBean, and onEvent adds its amount to the remaining
            // balance. A blank rechargeMoney posts nothing but still shows the success toast.
            MoneyBean bean = new MoneyBean();
            if (isNotEmpty(rechargeMoney)) {
                try {
                    // Decimal prices such as "50.00" are accepted; an unparsable price makes the
                    // catch post 0.0, so the balance does not grow.
                    double rechargeAmount = Double.valueOf(rechargeMoney);
                    bean.setCountMoney(rechargeAmount);
                    EventBus.getDefault().post(bean);
                } catch (Exception e) {
                    bean.setCountMoney(0.0);
                    EventBus.getDefault().post(bean);
                }

            }

            toast(" 充值成功！ ");
        } else if (payResult.equalsIgnoreCase("fail")) {
            toast(" 充值失败！ ");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            toast(" 你已取消了本次的充值！ ");
        }
    }

    @OnClick(R.id.iv_mm_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_accountrecharge_confrim)
    public void onClick() {
        // The label set by updatePayButton picks the payment type. Any other label makes the click
        // do nothing.
        String buttonText = btnAccountrechargeConfrim.getText().toString();
        if (buttonText.equals(wechatPayLabel)) {
            submitRecharge(1);
        } else if (buttonText.equals(unionPayLabel)) {
            submitRecharge(2);
        } else if (buttonText.equals(alipayLabel)) {
            submitRecharge(4);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and when it opens the window pans instead of resizing.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_PAN;
        getWindow().setSoftInputMode(softInputMode);
        setContentView(R.layout.activity_credit_recharge);
        ButterKnife.bind(this);
        setToolBarVisible(View.GONE);
        // Sets itemSize, which onCreateViewHolder reads when the strip lays out its cells.
        resizeRecyclerView();
        initChargeWays();
        initView();
        etAccountrechargeRechargesum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAccountrechargeRechargesum.setFilters(new InputFilter[]{new CreditAmountInputFilter(this)});
        Bundle bundle = this.getIntent().getExtras();

        // The launcher's balance is shown at once, formatted, or as "--" when it is missing or
        // unparsable. The member-info reply requested in onResume later replaces it.
        if (bundle != null) {

            memberInfo = (MemberUserInfoBean.DataEntity) bundle.getSerializable("entry");
            if (memberInfo != null) {
                activeMoney = memberInfo.getActiveMoney();
                if (!TextUtils.isEmpty(activeMoney)) {
                    try {
                        double activeMoneyNew = Double.parseDouble(activeMoney);
                        tvEvaccountMoney.setText(AppUtils.formatDecimal(activeMoneyNew));
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("--");
                    }
                } else {
                    tvEvaccountMoney.setText("--");
                }
            }


        }

    }

    /**
     * Adds the bean's amount to memberInfo's remaining balance, then shows the total with a ¥
     * prefix and stores it. For example, remaining "100.5" plus 50.0 gives 150.5. Nothing changes
     * without memberInfo or with a blank remaining balance.
     */
    public void onEvent(MoneyBean moneyBean) {
        double countMoney = moneyBean.getCountMoney();
        if (memberInfo != null) {
            String remainMoneyStr = memberInfo.getRemainMoney();
            if (isNotEmpty(remainMoneyStr)) {
                double remainAmount = 0;
                try {
                    remainAmount = Double.valueOf(remainMoneyStr);
                    remainAmount = remainAmount + countMoney;
                    memberInfo.setRemainMoney(String.valueOf(remainAmount));


                    if (memberInfo == null) {
                        return;
                    }
                    activeMoney = memberInfo.getRemainMoney();
                    if (TextUtils.isEmpty(activeMoney)) {
                        tvEvaccountMoney.setText("--");
                    } else {
                        try {
                            double activeMoneyNew = Double.parseDouble(activeMoney);
                            tvEvaccountMoney.setText("¥" + AppUtils.formatDecimal(activeMoneyNew));
                            UserPrefs.setRemainMoney(AppUtils.formatDecimal(activeMoneyNew));
                        } catch (Exception e1) {
                            tvEvaccountMoney.setText("--");
                        }
                    }


                } catch (Exception e) {
                    // an unparsable balance leaves the display unchanged
                }

            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped method and relabels the button, which is what onClick reads later.
        chargeWayAdapter.setSelectedPosition(position);
        updatePayButton(chargeWayAdapter.getData().get(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the balance follows the server whenever this screen comes
        // back to the front.
        String currentUserId = UserPrefs.getUserIdFallback();
        if (!currentUserId.equals("-1")) {
            loadMemberInfo();
        } else {
            openLoginOnceElseFinish();
        }
    }

    private void loadRechargeList() {
        String url = "couponRule/getCustomerBuyList";
        RequestMap params = new RequestMap();
        params.put("token", TokenUtils.signRequest(url, params));
        // Request code 17 matches the package-list case in loadNetData.
        GetCreditRechargeListModel getCreditRechargeListModel = new GetCreditRechargeListModel(this, params, 17);
    }

    private void startUnionPay(String tn) {
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    /**
     * Launches this screen with memberInfo under "entry" for onCreate to show. A null member is
     * left out of the Intent.
     */
    public static void start(Activity context, MemberUserInfoBean.DataEntity memberInfo) {
        Intent intent = new Intent(context, CreditRechargeActivity.class);
        if (memberInfo != null) {
            intent.putExtra("entry", memberInfo);
        }
        context.startActivity(intent);

    }

    private void loadMemberInfo() {
        RequestMap params = new RequestMap();
        params.put("id", UserPrefs.getUserId());
        // The token is put last, so signRequest is given the map with the id already in it.
        params.put("token", TokenUtils.signRequest("customer/findUser", params));
        MemberManagermentModel memberManagermentModel = new MemberManagermentModel(this, params, R.layout.activity_member_management);
    }

    private void startAlipay(String orderInfo) {
        // The Alipay task runs on a new thread instead of the UI thread.
        CreditRechargeAlipayTask payRunnable = new CreditRechargeAlipayTask(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void resizeRecyclerView() {
        int width = IdCardValidator.getScreenWidth(getApplicationContext());
        double padding = getResources().getDimension(R.dimen.activity_horizontal_margin) * 2;
        // Example: a 1080 px screen with a 48 px margin gives (1080 − 96) / 4 = 246 px, so four
        // cells fill the width. The strip is made 246 px tall.
        itemSize = (width - padding) / 4;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = (int) itemSize;
        recyclerView.setLayoutParams(layoutParams);
    }

    private void loadPayMethods(String orgnizationId) {
        RequestMap rm = new RequestMap();
        rm.put("companyId", orgnizationId);
        rm.put("token", TokenUtils.signRequest("config/getPayMethodByCompanyId", rm));
        // Code 16 matches the payment-method case in loadNetData.
        new GetPatMethodModel(this, rm, 16);
    }

    /**
     * A known paycode sets the matching label. An unknown paycode keeps the previous label but
     * still shows the button. A null PayInfo hides both the button and the divider.
     */
    private void updatePayButton(PayInfo payInfo) {
        if (payInfo != null) {
            if (TextUtils.equals("wxpay", payInfo.getPaycode())) {
                btnAccountrechargeConfrim.setText(wechatPayLabel);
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

    public void submitRecharge(int payType) {
        try {
            // An empty list makes get throw. The catch at the end prints the exception, so no
            // order is sent.
            CreditRecharge selectedRechargeItem = rechargeList.get(selectedIndex);
            if (null != selectedRechargeItem) {
                rechargeMoney = selectedRechargeItem.getPrice();
                //去掉人民币前缀
                if (rechargeMoney.contains("¥")) {
                    rechargeMoney = rechargeMoney.replace("¥", "");
                }

            } else {
                return;
            }


            // An empty price, or zero written as 0, 0., 0.0 or 0.00, is refused with a toast. For
            // example, "¥0.00" becomes "0.00" and stops here, while "¥50.00" goes on as "50.00".
            if (TextUtils.isEmpty(rechargeMoney) || TextUtils.equals("0", rechargeMoney) || TextUtils.equals("0.", rechargeMoney) || TextUtils.equals("0.0", rechargeMoney) || TextUtils.equals("0.00", rechargeMoney)) {
                toast("输入金额错误");
            } else {
                payBalance(rechargeMoney, payType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an order with the customer id, price, payment type and selected package. type is also
     * the request code, so the reply lands in case 1, 2 or 4 of loadNetData.
     */
    protected void payBalance(String money, int type) {
        String currentUserId = UserPrefs.getUserIdFallback();
        // A logged-out user is sent to the login screen and nothing is paid.
        if (currentUserId.equals("-1")) {
            CreditRechargeActivity.this.startActivity(new Intent(CreditRechargeActivity.this, LoginActivity.class));
            return;
        }
        try {
            RequestMap params = new RequestMap();
            params.setShowNetDialog(CreditRechargeActivity.this);
            params.put("customerId", currentUserId);
            params.put("orderPrice", money);
            params.put("paymentType", String.valueOf(type));
            params.put("CouponRuleID",rechargeList.get(selectedIndex).getId());
            params.put("ttb",rechargeList.get(selectedIndex).getTtb());
            // The token is added after every other parameter, so signRequest sees the complete
            // map.
            params.put("token",TokenUtils.signRequest("consumption/payBalance", params));

            EventalSetMoneyModel eventalSetMoneyModel = new EventalSetMoneyModel(this, params, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startWeChatPay(OrderPayMentBean data) {
        // Set before any check, so it is true after every call, even when the reply carries no
        // data.
        MyApplication.wxPaying = true;
        OrderPayMentBean.DataEntity dataEntity = data.getData();
        if (dataEntity == null) {
            return;
        }
        String appId = dataEntity.getAppid();
        // The order's app id is also written to the shared static AppConstants.defaultValue.
        AppConstants.defaultValue = appId;
        // Registered only once per activity. A later order with another app id reuses the first
        // registration.
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(CreditRechargeActivity.this, null);
            wxApi.registerApp(appId);
        }
        // The installed WeChat must report at least PAY_SUPPORTED_SDK_INT; otherwise the user is
        // asked for a newer version.
        boolean isWeChatSupported = wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT ? true : false;
        if (isWeChatSupported) {
            String amount = dataEntity.getAmount();
            String nonceStr = dataEntity.getNoncestr();
            String orderId = dataEntity.getOrderId();
            String orderSn = dataEntity.getOrderSn();
            String partnerId = dataEntity.getPartnerid();
            String prePayId = dataEntity.getPrepayid();
            String sign = dataEntity.getSign();
            String timeStamp = dataEntity.getTimestamp();
            // Falls back to "Sign=WXPay" when the server sends no package value.
            String packageValue = TextUtils.isEmpty(dataEntity.getWx_package()) ? "Sign=WXPay" : dataEntity.getWx_package();
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prePayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.extData = "recharge";
            request.packageValue = packageValue;
            request.sign = sign;
            boolean send = wxApi.sendReq(request);
            if (!send) {
                toast("支付失败，请拨打客服热线联系商家");
                return;
            }
        } else {
            toast("请您下载支持充值的微信版本");
            return;
        }
        // The screen closes only after WeChat accepts the request. A refused send or an
        // unsupported WeChat keeps it open.
        finish();
    }


    //region  a recyclerView adapter
    public class CreditRechargeAdapter extends RecyclerView.Adapter<CreditRechargeAdapter.RechargeViewHolder> {

        private List<CreditRecharge> items;
        final CreditRechargeActivity activity = CreditRechargeActivity.this;

        public CreditRechargeAdapter(List<CreditRecharge> items) {
            this.items = items;
        }


        @Override
        public void onBindViewHolder(RechargeViewHolder holder, final int position) {
            // A new listener per bind captures this position. Tapping stores it in selectedIndex
            // and rebinds every cell, so only the tapped cell is drawn green.
            ItemClickListener listener = new ItemClickListener(position);
            holder.contentLayout.setOnClickListener(listener);
            CreditRecharge rechargeItem = items.get(position);
            // The first text shows getTtb and the second shows getShowePric. The amount actually
            // charged comes from getPrice in submitRecharge.
            holder.priceText.setText(rechargeItem.getTtb());
            holder.sellText.setText(rechargeItem.getShowePric());
            if (selectedIndex == position) {
                holder.contentLayout.setBackgroundResource(R.drawable.shape_btn_green_conntent);
                holder.priceText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                holder.sellText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.white_content_green_edge);
                holder.priceText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                holder.sellText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_active, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Cells keep a 257:180 width-to-height ratio; with itemSize 246 a cell is 246 × 172
            // px.
            layoutParams.height = (int) (itemSize * 180 / 257);
            layoutParams.width = (int) itemSize;
            view.setLayoutParams(layoutParams);
            return new RechargeViewHolder(view);
        }


        class RechargeViewHolder extends RecyclerView.ViewHolder {

            public TextView priceText;
            public TextView sellText;
            public LinearLayout contentLayout;

            public RechargeViewHolder(View view) {
                super(view);
                priceText = (TextView) view.findViewById(R.id.tv_price);
                sellText = (TextView) view.findViewById(R.id.tv_sell);
                contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);

            }
        }


        class ItemClickListener implements View.OnClickListener {

            private int position;

            public ItemClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {

                selectedIndex = position;
                rechargeAdapter.notifyDataSetChanged();


            }
        }

    }

    //endregion

}
