/*
 * Lets a customer apply for an invoice. onCreate asks the server for the remaining invoiceable
 * amount, and the reply, routed to loadNetData under the layout id, sets maxInvoiceMoney and the
 * amount hint. A tap on confirm validates the form, checks the amount against that maximum,
 * requires a taxpayer number and submits a signed request. Its reply comes back under the button
 * id; a code of "10000" closes this screen and opens InvoiceActivity.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.ApplayMoneyCountBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.ApplyInvoiceModel;
import cn.solvavan.app.model.ApplyMoneyCountModel;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.IdCardValidator;
import commonlibrary.utils.TextLengthLimiter;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

public class ApplyInvoiceActivity extends BaseActivity implements NetDataListener {

    @BindView(R.id.et_invoice_money)
    ClearableEditText etInvoiceMoney;
    @BindView(R.id.et_invoice_name)
    ClearableEditText etInvoiceName;
    @BindView(R.id.et_findpwd_inputpwd)
    ClearableEditText etFindpwdInputpwd;
    @BindView(R.id.et_email_adress)
    ClearableEditText etEmailAdress;
    @BindView(R.id.et_zipcode)
    ClearableEditText etZipcode;
    @BindView(R.id.et_contact_man)
    ClearableEditText etContactMan;
    @BindView(R.id.et_mobile)
    ClearableEditText etMobile;
    @BindView(R.id.ripple_findpwd_confrim)
    MaterialRippleLayout rippleFindpwdConfrim;
    @BindView(R.id.et_taxpayer)
    ClearableEditText taxpayerNoView;

    /**
     * These strings are refreshed by every validateForm call and then read by applayVoice to fill
     * the request.
     */
    private String invoiceMoney;// 发票金额
    private String invoiceName;// 开票名称
    private String emailAddress;
    private String zipcode;
    private String contactMan;
    private String mobile;
    /**
     * Stays "0" until a successful surplus reply arrives. Any positive amount exceeds it, so an
     * entry such as 50 is refused with the too-large toast before that reply.
     */
    private String maxInvoiceMoney = "0";// 可开最大发票金额

    /**
     * Checks run in order and stop at the first failure with a toast. All six fields must be
     * non-empty, the zipcode must pass IdCardValidator.isVerifyCode and the mobile must pass
     * IdCardValidator.isPhoneNumber. Here the amount is checked only for presence; its numeric
     * value is checked by the caller.
     */
    private boolean validateForm() {
        invoiceMoney = etInvoiceMoney.getText().toString();
        invoiceName = etInvoiceName.getText().toString();
        contactMan = etContactMan.getText().toString();
        emailAddress = etEmailAdress.getText().toString();
        zipcode = etZipcode.getText().toString();
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(invoiceMoney)) {
            toast("请输入发票金额");
            return false;
        }
        if (TextUtils.isEmpty(invoiceName)) {
            toast("请输入开票公司");
            return false;
        }
        if (TextUtils.isEmpty(contactMan)) {
            toast("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(emailAddress)) {
            toast("请输入快递地址");
            return false;
        }

        if (TextUtils.isEmpty(zipcode)) {
            toast("请输入邮编");
            return false;
        }

        if (!IdCardValidator.isVerifyCode(zipcode)) {
            toast("请输入正确的邮编");
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入联系人电话");
            return false;
        }
        if (!IdCardValidator.isPhoneNumber(mobile)) {
            toast("请输入正确的电话");
            return false;
        }
        return true;
    }

    /**
     * Bound as the confirm button's click handler. Each step returns early after a toast, so no
     * request is sent unless every check passes.
     */
    @OnClick(R.id.ripple_findpwd_confrim)
    public void applayVoice() {

        if (!validateForm())
            return;
        double money = 0;// 申请
        double maxMoney = 0;// 可开
        // Both parses sit inside the try. Amount text that is not a number, such as "12a", ends in
        // the same wrong-amount toast as an amount of zero, and so does a surplus string that is
        // not a number.
        try {
            money = Double.valueOf(invoiceMoney);
            maxMoney = Double.valueOf(maxInvoiceMoney);
            if (money == 0) {
                toast("请输入正确的金额");
                return;
            } else {
                // With a surplus of 200, an amount of 200 passes and 200.01 is refused.
                if (money > maxMoney) {// 申请的发票金额大于可开金额
                    toast("申请的金额不能大于可开票金额");
                    return;
                }
            }
        } catch (Exception e) {
            toast("请输入正确的金额");
            e.printStackTrace();
            return;
        }

        String taxpayerNo = taxpayerNoView.getText().toString();
        if (TextUtils.isEmpty(taxpayerNo)) {
            toast("请输入纳税人识别码");
            return;
        }
        String userId = UserPrefs.getUserId();
        RequestMap map = new RequestMap();
        map.setShowNetDialog(this);
        map.put("customerId", userId);
        map.put("address", emailAddress);
        map.put("contacts", contactMan);
        map.put("inname", invoiceName);
        map.put("mobile", mobile);
        map.put("money", invoiceMoney);
        map.put("postalCode", zipcode);
        map.put("taxpayerNo", taxpayerNo);

        //============================= get token ==========================
        String token = TokenUtils.signRequest("customerInvoice/invoiceAdd", map);
        map.put("token", token);

        // The button id passed here is the id that loadNetData switches on to tell this reply
        // apart from the surplus reply.
        ApplyInvoiceModel model = new ApplyInvoiceModel(this, map, R.id.ripple_findpwd_confrim);

    }

    @Override
    public void loadNetData(Object object, int id) {
        switch (id) {
            case R.id.ripple_findpwd_confrim:
                StatusBean bean = (StatusBean) object;
                String code = bean.getCode();
                if (code.equals("10000")) {
                    toast("申请成功");
                    finish();
                    InvoiceActivity.start(this);
                } else {
                    toast(bean.getMessage());
                }
                break;
            case R.layout.activity_apply_invoice:
                ApplayMoneyCountBean countBean = (ApplayMoneyCountBean) object;
                String countCode = countBean.getCode();
                // On any other code, or when there is no data, maxInvoiceMoney keeps its value,
                // which is "0" on first load. The surplus is stored as a string and parsed only
                // when applying.
                if (countCode.equals("10000")) {
                    if (countBean.getData() == null)
                        return;
                    maxInvoiceMoney = countBean.getData().getSurplus();
                    etInvoiceMoney.setHint("请输入开票金额（可开金额¥" + maxInvoiceMoney + ")");
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice);
        ButterKnife.bind(this);
        etInvoiceName.addTextChangedListener(new TextLengthLimiter(this, etInvoiceName, null, 50, null));
        etEmailAdress.addTextChangedListener(new TextLengthLimiter(this, etEmailAdress, null, 100, null));
        etContactMan.addTextChangedListener(new TextLengthLimiter(this, etContactMan, null, 10, null));

        // ---------------------计算剩余金额-----------------------
        RequestMap countMap = new RequestMap();
        countMap.setShowNetDialog(this);
        countMap.put("customerId", UserPrefs.getUserId());
        String tokenMoney = TokenUtils.signRequest("customerInvoice/invoiceSurplus", countMap);
        countMap.put("token", tokenMoney);

        new ApplyMoneyCountModel(this, countMap, R.layout.activity_apply_invoice);

    }

}
