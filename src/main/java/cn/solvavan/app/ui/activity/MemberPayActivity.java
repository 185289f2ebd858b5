/*
 * Membership purchase screen: it lists the payment channels set up for the user's organization,
 * submits a member order for the stored fee, then launches Alipay, WeChat Pay or UnionPay with the
 * data the server returns. Channels come from preferences or, when none are cached and the user is
 * logged in, from a request whose reply reaches loadNetData under code 16. Order replies arrive
 * there keyed by payment type. Alipay reports through mHandler and UnionPay through
 * onActivityResult, and success opens the success screen and closes this one.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ZhimaChargeAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderPayMentBean;
import cn.solvavan.app.bean.OrderPayMentBean.DataEntity;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.bean.PayResult;
import cn.solvavan.app.constant.AppConstants;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.MemberPayModel;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.alipay.sdk.app.PayTask;
import com.zalleria.library.bean.PayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class MemberPayActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, NetDataListener, View.OnClickListener {


    @BindView(R.id.lv_charge_way)
    ListView chargeListView;

    @BindView(R.id.tv_protocol)
    TextView protocolView;
    @BindView(R.id.tv_phone)
    TextView phoneView;
    @BindView(R.id.tv_protocol_tips)
    TextView tipsView;
    @BindView(R.id.line_bottom)
    LinearLayout line;

    @BindView(R.id.tv_price)
    TextView priceView;

    @BindView(R.id.btn_pay)
    Button payBtn;

    @BindView(R.id.ll_tips)
    LinearLayout tipsLayout;

    /**
     * Adapter for the channel list. Its data is the same list that selectedPayInfo is taken from,
     * including any appended zhima entry.
     */
    private ZhimaChargeAdapter chargeAdapter;

    /**
     * Default price. initViews replaces it with the stored member fee before an order can be
     * submitted.
     */
    private String price = "299";
    /**
     * Channel the pay button will use. It starts as the first entry of a loaded list and stays
     * null when no list is available, in which case onPay does nothing.
     */
    private PayInfo selectedPayInfo;

    private IWXAPI wxApi;

    /**
     * Message code for the Alipay result posted from the worker thread to mHandler.
     */
    private final int payType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        ButterKnife.bind(this);
        setTitle("购买会员");
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter highlights the row and the same position is read from its data, so the shown
        // selection and selectedPayInfo stay aligned.
        chargeAdapter.setSelectedPosition(position);
        selectedPayInfo = (PayInfo) chargeAdapter.getData().get(position);
    }

    @Override
    public void onClick(View v) {
        // Only the two protocol views route here. The agreement screen opens only when a protocol
        // URL is stored; otherwise a hint toast is shown.
        switch (v.getId()) {
            case R.id.tv_protocol:
            case R.id.tv_protocol_tips:
                if(isNotEmpty(UserPrefs.getProtocolUrl())) {
                    gotoActivity(AgreeMentActivity.class);
                } else {
                    toast("公司暂未上传用户协议，若有疑问请拨打客服热线");
                }
                break;
        }
    }

    @OnClick(R.id.btn_pay)
    public void onPay() {
        String customerId = UserPrefs.getUserIdFallback();
        // A user id of -1 is treated as not logged in: the login screen opens and no order is
        // sent.
        if (TextUtils.equals(customerId, "-1")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // The paycode maps to the paymentType sent to the server, which is also the request code
        // its reply comes back with: alipay 4, wxpay 1, acpsdk 2, zhima 5. Any other code, or no
        // selection, does nothing.
        if (selectedPayInfo != null) {
            if (TextUtils.equals(selectedPayInfo.getPaycode(), "alipay")) {
                submitOrder(4, customerId);
            } else if (TextUtils.equals(selectedPayInfo.getPaycode(), "wxpay")) {
                submitOrder(1, customerId);
            } else if (TextUtils.equals(selectedPayInfo.getPaycode(), "acpsdk")) {
                submitOrder(2, customerId);
            } else if (TextUtils.equals(selectedPayInfo.getPaycode(), "zhima")) {
                submitOrder(5, customerId);
            }
        }
    }

    private void requestPayMethods(String companyId) {
        RequestMap params = new RequestMap();
        params.put("companyId", companyId);
        // The token is computed from the endpoint path and the params gathered so far, and only
        // then added to them.
        String token = TokenUtils.signRequest("config/getPayMethodByCompanyId", params);
        params.put("token", token);
        // Request code 16 routes the reply to the channel branch of loadNetData.
        new GetPatMethodModel(this, params, 16);
    }

    private void showExitDialog() {
        TipDialog tipDialog = new TipDialog(MemberPayActivity.this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("确认退出");
        tipDialog.setCancelText("我再想想");
        // The left button has no action here; the right button finishes the activity.
        tipDialog.setCallBack(new TipDialog.CallBack() {
            @Override
            public void leftBtnListener(View v) {

            }

            @Override
            public void rightBtnListener(View v) {
                finish();
            }
        });
        tipDialog.setMessage("只有激活会员身份后才可以享用\n租车服务哦，确定要放弃开通会员服务吗？");
        tipDialog.show();
    }

    private void initViews() {
        chargeAdapter = new ZhimaChargeAdapter(this);
        chargeListView.setAdapter(chargeAdapter);
        chargeListView.setOnItemClickListener(this);

        // Cached channel list: the first entry is preselected and, if alipay is among them, a
        // zhima entry is appended before the adapter gets the list.
        List<PayInfo> payinfos = UserPrefs.getPayInfoList();
        if (payinfos != null && !payinfos.isEmpty()) {
            selectedPayInfo = payinfos.get(0);
            line.setVisibility(View.VISIBLE);
            addZhimaOption(payinfos);
            chargeAdapter.setData(payinfos);
        } else {
            // With no cached list, a logged-out user (id -1) gets the list area and pay button
            // hidden without any request. Otherwise channels are fetched for the organization id.
            if (TextUtils.equals("-1", UserPrefs.getUserIdFallback())) {
                line.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
            } else {
                requestPayMethods(UserPrefs.getOrgnizationId());
            }
        }

        price = UserPrefs.getMemberFee();
        // The yen/yuan sign is prefixed, so a stored fee of 299 shows as ¥299.
        priceView.setText("\u00A5" + price);
        // OR-ing in the underline flag keeps the paint's existing flags.
        protocolView.getPaint().setFlags(protocolView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        protocolView.getPaint().setAntiAlias(true);
        protocolView.setOnClickListener(this);
        phoneView.setText("当前用户:" + UserPrefs.getUserMobile());
        tipsView.setOnClickListener(this);
    }

    private void addZhimaOption(List<PayInfo> payinfos) {
        // zhima is offered only alongside an alipay channel, and its orders reuse the Alipay path
        // in loadNetData (case 5). The entry is appended to the passed list itself, so the
        // caller's list grows by one.
        boolean hasAlipay = false;
        for (PayInfo payInfo : payinfos) {
            if (TextUtils.equals("alipay", payInfo.getPaycode())) {
                hasAlipay = true;
                break;
            }
        }
        if (hasAlipay) {
            PayInfo payInfo = new PayInfo();
            payInfo.setPayName("支付宝芝麻信用");
            payInfo.setPaycode("zhima");
            payinfos.add(payInfo);
        }
    }

    private void submitOrder(int type, String customerId) {
        RequestMap requestMap = new RequestMap();
        // The network dialog is shown for this request. The type doubles as the request code, so
        // loadNetData can tell which payment SDK to launch.
        requestMap.setShowNetDialog(this);
        requestMap.put("customerId", customerId);
        requestMap.put("orderPrice", price);
        requestMap.put("paymentType", String.valueOf(type));

        new MemberPayModel(this, requestMap, type);
    }

    @Override
    public void loadNetData(Object obj, int requestCode) {
        switch (requestCode) {
            // Case 4 falls through into case 5, so both use the Alipay path. Each payment case
            // proceeds only on code 10000 with non-null data; otherwise it toasts the server
            // message or a data error.
            case 4:
                // alipay
            case 5:
                OrderPayMentBean payBean = (OrderPayMentBean) obj;
                if (TextUtils.equals(payBean.getCode(), "10000")) {
                    DataEntity data = payBean.getData();
                    if (data == null) {
                        toast("数据错误");
                    } else {
                        startAlipay(data);
                    }
                } else {
                    toast(payBean.getMessage());
                }
                break;
            case 2:
                payBean = (OrderPayMentBean) obj;
                if (TextUtils.equals(payBean.getCode(), "10000")) {
                    DataEntity data = payBean.getData();
                    if (data == null) {
                        toast("数据错误");
                    } else {
                        startUnionPay(data);
                    }
                } else {
                    toast(payBean.getMessage());
                }
                break;
            case 1:
                payBean = (OrderPayMentBean) obj;
                if (TextUtils.equals(payBean.getCode(), "10000")) {
                    DataEntity data = payBean.getData();
                    if (data == null) {
                        toast("数据错误");
                    } else {
                        startWxPay(data);
                    }
                } else {
                    toast(payBean.getMessage());
                }
                break;
            case 16:
                PayMethod payMethod = (PayMethod) obj;
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    List<PayInfo> payinfos = payMethod.getData();
                    // On a 10000 reply the stored PayInfo rows are cleared first. An empty list
                    // then hides the list area and pay button; a non-empty one is saved, its first
                    // entry preselected and zhima added as in initViews. Any other code also hides
                    // both.
                    DataSupport.deleteAll(PayInfo.class);
                    if (payinfos == null || payinfos.isEmpty()) {
                        line.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                    } else {
                        UserPrefs.savePayInfos(payinfos);
                        selectedPayInfo = payinfos.get(0);
                        line.setVisibility(View.VISIBLE);
                        addZhimaOption(payinfos);
                        chargeAdapter.setData(payinfos);
                    }
                } else {
                    line.setVisibility(View.GONE);
                    payBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void startUnionPay(DataEntity data) {
        String tn = data.getTn();
        if (!TextUtils.isEmpty(tn)) {
            // The server's transaction number tn starts the UnionPay plugin, whose result comes
            // back through onActivityResult.
            UPPayAssistEx.startPay(this, null, null, tn, "00");
        } else {
            toast("付款失败");
        }
    }

    private void startWxPay(DataEntity data) {
        String appId = data.getAppid();
        // The app id is also written to the static AppConstants.defaultValue before the API is
        // used.
        AppConstants.defaultValue=appId;
        // The API object is created and registered once per activity instance; later calls reuse
        // it with the app id from the first registration.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(appId);
        }

        // Payment continues only when the installed WeChat reports an API level at or above this
        // fixed threshold.
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            toast("请您下载支持充值的微信版本");
            return;
        }
        data.getAmount();
        String noncestr = data.getNoncestr();
        data.getOrderId();
        data.getOrderSn();
        String partnerid = data.getPartnerid();
        String prepayid = data.getPrepayid();
        String sign = data.getSign();
        String timestamp = data.getTimestamp();
        String wxPackage = data.getWx_package();
        // An empty package value from the server is replaced by the fixed Sign=WXPay string.
        if (TextUtils.isEmpty(wxPackage)) {
            wxPackage = "Sign=WXPay";
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.extData = "recharge";
        request.packageValue = wxPackage;
        request.sign = sign;
        // MyApplication.wxPaying is raised before the request is sent and is not cleared in this
        // class.
        MyApplication.wxPaying = true;

        boolean sendReq = wxApi.sendReq(request);
        // A false return covers only the hand-off to WeChat; the payment outcome is not handled in
        // this method.
        if (!sendReq) {
            toast("支付失败，请拨打客服热线联系商家");
        }
    }

    private void startAlipay(final DataEntity payData) {
        // The sign field is used as the whole order string for payV2, and an empty one stops
        // before any thread starts.
        final String orderInfo = payData.getSign();
        if (TextUtils.isEmpty(orderInfo)) {
            toast("付款失败");
            return;
        }

        // payV2 blocks until Alipay finishes, so it runs on a new thread and posts the result map
        // to mHandler with what = payType (1).
        Runnable payRunnable = new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(MemberPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction on the UI thread, so handleMessage runs on the main
     * looper where toasts and navigation are allowed.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case payType:
                    Map<String, String> data = (Map<String, String>) msg.obj;
                    PayResult result = new PayResult(data);
                    // Only result status 9000 opens the success screen and closes this one; any
                    // other status shows a retry toast.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        gotoActivity(MemberPaySucessActivity.class);
                        finish();
                    } else {
                        toast("付款失败，请重试");
                    }
            }
        }
    };

    /**
     * 处理支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // pay_result is matched against success, fail and cancel ignoring case; any other value
        // does nothing.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            gotoActivity(MemberPaySucessActivity.class);
            finish();
        } else if (payResult.equalsIgnoreCase("fail")) {
            toast(" 付款失败！ ");


        } else if (payResult.equalsIgnoreCase("cancel")) {

            toast(" 你已取消了本次付款！");

        }
    }

    /**
     * Event callback: the pay_member_success event closes the screen, and other event ids are
     * ignored.
     */
    public void onEventMainThread(String eventID) {
        if (TextUtils.equals(eventID, "pay_member_success")) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回键响应
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button asks for confirmation through showExitDialog instead of
            // leaving at once.
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
