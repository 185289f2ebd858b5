/*
 * Runs account sign-up: the user enters a company invitation code and phone, requests a
 * verification code, then fills in passwords and submits. Each request is a RequestMap signed with
 * TokenUtils.signRequest over the fields put so far. It is then handed to a model with this
 * activity as listener and a request code that loadNetData switches on. A registration reply with
 * code "10000" triggers pay-method and login requests, and a login reply with code "10000" saves
 * the session and opens UserInfoTokenActivity. The check methods copy input into fields that the
 * request builders later read, so checks must run first.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.bean.UserProtocolBean;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.GetUserProtocolModel;
import cn.solvavan.app.model.LoginModel;
import cn.solvavan.app.model.RegisterModel;
import cn.solvavan.app.model.SendValidateCodeModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.CountDownTimer2;
import cn.solvavan.app.widget.PwdVisibleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

import commonlibrary.userdata.LoginedBean;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.IdCardValidator;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity
        implements View.OnClickListener, NetDataListener {
    @BindView(R.id.pvl_regist_invite_code)
    ClearableEditText pvlRegistInviteCode;
    @BindView(R.id.tv_protocol)
    TextView protocolView;
    @BindView(R.id.company_invite_code)
    ClearableEditText company_invite_code;
    @BindView(R.id.ll_protocol)
    LinearLayout protocolLayout;
    @BindView(R.id.tv_phone)
    TextView phoneView;

    /**
     * These views are looked up by hand in initViews rather than bound, so they stay null until
     * initViews has run.
     */
    private ClearableEditText nicknameView;
    private ClearableEditText phoneView_input;
    private ClearableEditText verifyCodeInput;
    private PwdVisibleLayout pwdLayout;
    private PwdVisibleLayout pwdConfirmLayout;
    private Button confirmButton;
    private TextView sendCodeView;
    private Button loginButton;
    private ImageView backArrow;

    /**
     * Form values copied out of the inputs by checkPhone, checkPhoneAndCode and
     * checkRegisterInput; the request builders read these fields, not the views, so a request
     * sends whatever the last check stored.
     */
    private String phone;
    private String verifyCode;
    private String password;
    private String recommendCode;
    private String sendDate;

    /**
     * protocolUrl is set only by the protocol reply and is null until one arrives;
     * companyInviteCode is refreshed from the company field on each send-code click and each
     * register check.
     */
    private String protocolUrl;
    private String companyInviteCode;

    /**
     * Kept so onDestroy can cancel the running countdown; replaced on each successful send-code
     * reply.
     */
    private CountDownTimer2 countDownTimer;

    /**
     * Set only by a successful send-code reply and never cleared; until then checkPhoneAndCode
     * rejects registration before looking at the phone.
     */
    private boolean codeSent = false;

    /**
     * These codes share loadNetData's switch with the literal 2 used for pay methods and the two
     * view ids used for registration and send-code, so every code must stay distinct.
     */
    private final int protocolRequestCode = 1;
    private final int loginRequestCode = 3;

    /**
     * Runs after checkPhoneAndCode has passed and stores password, verifyCode, recommendCode and
     * companyInviteCode for register2. Checks stop at the first failure in this order: passwords
     * equal, password length accepted by IdCardValidator.isPasswordLength, company code non-empty;
     * the recommend code is optional and never checked.
     */
    private boolean checkRegisterInput() {
        verifyCode = verifyCodeInput.getText().toString().trim();
        password = pwdLayout.getPwd().trim();
        recommendCode = pvlRegistInviteCode.getText().toString().trim();

        String pwdConfirm = pwdConfirmLayout.getPwd().trim();
        if (!TextUtils.equals(password, pwdConfirm)) {
            toast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return false;
        }

        if (!IdCardValidator.isPasswordLength(password)) {
            toast("\u5bc6\u7801\u957f\u5ea6\u4e3a6-8\u4f4d");
            return false;
        }
        companyInviteCode = company_invite_code.getText().toString().trim();
        if (TextUtils.isEmpty(companyInviteCode)) {
            toast("\u8bf7\u8f93\u5165\u516c\u53f8\u9080\u8bf7\u7801");
            return false;
        }

        return true;
    }

    /**
     * Asks for the user protocol of the given invitation code; the token is signed over the map
     * before it is added, and the reply is handled in loadNetData's protocolRequestCode branch.
     */
    final void requestUserProtocol(String companyInviteCode) {
        RequestMap requestMap = new RequestMap();
        requestMap.put("invitationCode", companyInviteCode);
        String token = TokenUtils.signRequest("sysUser/getUserProtocol", requestMap);
        requestMap.put("token", token);
        GetUserProtocolModel protocolModel = new GetUserProtocolModel(this, requestMap, protocolRequestCode);
    }

    /**
     * Re-reads phone and code from the inputs, so a number edited after the code was sent is the
     * one register2 sends; codeSent is checked first, so without a successful send-code reply the
     * phone is not validated at all.
     */
    private boolean checkPhoneAndCode() {
        phone = phoneView_input.getText().toString().trim();
        verifyCode = verifyCodeInput.getText().toString().trim();

        if (!codeSent) {
            toast("\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801");
            return false;
        }
        if (!IdCardValidator.isPhoneNumber(phone)) {
            toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return false;
        }

        return true;
    }

    /**
     * Looks up the unbound views and sends clicks on send-code, confirm, login, back arrow and the
     * protocol link to onClick. It reads protocolView and company_invite_code, so it must run
     * after ButterKnife.bind.
     */
    private void initViews() {
        nicknameView = (ClearableEditText) findViewById(R.id.et_regist_nickname);
        phoneView_input = (ClearableEditText) findViewById(R.id.et_regist_phone);
        verifyCodeInput = (ClearableEditText) findViewById(R.id.et_regist_inputcode);
        pwdLayout = (PwdVisibleLayout) findViewById(R.id.pvl_regist_password);
        pwdConfirmLayout = (PwdVisibleLayout) findViewById(R.id.pvl_regist_password2);
        sendCodeView = (TextView) findViewById(R.id.tv_regist_sendmail);
        sendCodeView.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.btn_regist_confrim);
        confirmButton.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.btn_regist_login);
        loginButton.setOnClickListener(this);

        backArrow = (ImageView) findViewById(R.id.iv_login_arrow);
        backArrow.setOnClickListener(this);

        // The one-em cap applies only where the field sizes itself; the layout's match_parent
        // keeps nicknameView as wide as the form.
        nicknameView.setMaxEms(1);

        // ORs in the underline flag so the paint's other flags are kept.
        protocolView.getPaint().setFlags(protocolView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        protocolView.getPaint().setAntiAlias(true);
        protocolView.setOnClickListener(this);

        company_invite_code.addTextChangedListener(new InviteCodeTextWatcher(this));
    }

    /**
     * Logs in with the phone and password stored by the checks; the password goes through
     * TokenUtils.encodePassword as in register2, and the reply comes back under loginRequestCode.
     */
    private void requestLogin() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("password", TokenUtils.encodePassword(password));
        requestMap.put("username", phone);
        String token = TokenUtils.signRequest("customer/login", requestMap);
        requestMap.put("token", token);
        LoginModel loginModel = new LoginModel(this, requestMap, loginRequestCode);
    }

    /**
     * Receives every reply from the models started here, keyed by the request code each was built
     * with; a code not listed falls through and is ignored.
     */
    @Override
    public void loadNetData(Object object, int servletNo) {
        switch (servletNo) {
            case protocolRequestCode:
                UserProtocolBean userProtocolBean = (UserProtocolBean) object;
                // Any code other than "10000" clears protocolUrl and hides both the protocol row
                // and the service phone.
                if (!TextUtils.equals(userProtocolBean.getCode(), "10000")) {
                    protocolUrl = "";
                    protocolLayout.setVisibility(View.GONE);
                    phoneView.setVisibility(View.GONE);
                    return;
                }
                UserProtocolBean.DataBean data = userProtocolBean.getData();
                // With data present, the protocol row and the phone line are each shown only when
                // their value is non-empty; for example an empty service tel with a set protocol
                // URL shows the row but hides the phone.
                if (null != data) {
                    protocolUrl = data.getAppUserProtocol();
                    if (TextUtils.isEmpty(protocolUrl)) {
                        protocolLayout.setVisibility(View.GONE);
                    } else {
                        protocolLayout.setVisibility(View.VISIBLE);
                    }
                    String phoneTel = data.getServiceTel();
                    if (TextUtils.isEmpty(phoneTel)) {
                        phoneView.setVisibility(View.GONE);
                    } else {
                        phoneView.setText("\u5ba2\u670d\u7535\u8bdd\uff1a" + phoneTel);
                        phoneView.setVisibility(View.VISIBLE);
                    }
                } else {
                    phoneView.setVisibility(View.GONE);
                    protocolUrl = "";
                    protocolLayout.setVisibility(View.GONE);
                }
                break;
            case loginRequestCode:
                LoginedBean loginBean = (LoginedBean) object;
                // The dialog shown by register2 stays up until this login reply arrives.
                dismissDialog();
                // On "10000" the login info is saved through UserPrefs before opening
                // UserInfoTokenActivity, and this screen finishes; any other code only shows the
                // reply's message.
                if (loginBean.getCode().equals("10000")) {
                    UserPrefs.saveLoginInfo(loginBean);
                    gotoActivity(UserInfoTokenActivity.class);
                    finish();
                } else {
                    toast(loginBean.getMessage());
                }

                break;
            case R.id.btn_regist_confrim:
                LoginedBean loginedBean = (LoginedBean) object;
                // After registration succeeds, pay methods and login are requested together, with
                // no ordering between their replies. A null bean reaches the else branch, which
                // only dismisses the dialog.
                if (loginedBean != null && loginedBean.getCode().equals("10000")) {
                    //调用获取支付方式接口
                    requestPayMethod(loginedBean.getData().getOrgnizationid());
                    requestLogin();
                } else {
                    dismissDialog();
                    if (loginedBean != null) {
                        toast(loginedBean.getMessage());
                    }
                }

                break;
            case R.id.tv_regist_sendmail:
                StatusBean bean = (StatusBean) object;
                // The code is checked for null before equals here, so a reply without a code falls
                // to the message branch instead of throwing.
                if (bean != null && bean.getCode() != null && bean.getCode().equals("10000")) {
                    // 开启倒计时
                    CountDownTimer2 timer = new CountDownTimer2(sendCodeView);
                    timer.start();
                    // The timer is kept in countDownTimer so onDestroy can cancel it, and codeSent
                    // is set so that registration can pass checkPhoneAndCode from now on.
                    countDownTimer = timer;
                    sendDate = bean.getDate();
                    codeSent = true;
                } else if (bean != null) {
                    toast(bean.getMessage());
                }
                break;
            case 2:
                //获取支付方式的结果
                PayMethod payMethod = (PayMethod) object;
                // Pay infos are saved only for "10000"; any other reply is dropped without a
                // message, and sign-up still proceeds through the login reply.
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    UserPrefs.savePayInfos(payMethod.getData());
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {

        //防止重复点击
        if (AppUtils.isRepeatedClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_regist_sendmail:
                // The company code is checked before the phone, and checkPhone stores phone, which
                // sendVerifyCode reads, so the check must come first.
                companyInviteCode = company_invite_code.getText().toString().trim();
                if (TextUtils.isEmpty(companyInviteCode)) {
                    toast("\u8bf7\u8f93\u5165\u516c\u53f8\u9080\u8bf7\u7801");
                    return;
                }
                if (!checkPhone())
                    return;
                sendVerifyCode(companyInviteCode);

                break;
            case R.id.btn_regist_confrim:
                // && short-circuits, so checkRegisterInput and its toasts run only once the phone
                // and code pass.
                if (checkPhoneAndCode() && checkRegisterInput()) {
                    register2();
                }
                break;
            case R.id.btn_regist_login:
                // Finishing after opening login removes this screen, so it is not left beneath the
                // login screen.
                gotoActivity(LoginActivity.class);
                finish();
                break;
            case R.id.iv_login_arrow:
                finish();
                break;
            case R.id.tv_protocol:
                // Opens the URL from the last protocol reply in WebActivity with a fixed title.
                WebActivity.openWithTitle(this, protocolUrl, "\u7528\u6237\u534f\u8bae");
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must precede initViews, which uses the bound protocolView and
        // company_invite_code.
        ButterKnife.bind(this);
        setAutoHidAvailable(false);
        setToolBarVisible(View.GONE);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null) {
            // The item is added without an id, so onOptionsItemSelected recognises it by this same
            // title string.
            menu.add("\u767b\u5f55").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                    | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the countdown that was started on sendCodeView
        // once the screen is going away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches on the title because the item has no id; it opens LoginActivity and finishes, as
        // the login button does.
        if (item != null && "\u767b\u5f55".equals(item.getTitle())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 注册
     */
    public void register2() {

        // Sends the registration built from fields stored by the checks, with the verification
        // code under zipCode. name and recommendcode are put after signing, so the token is
        // computed without them, and each is added only when isNull returns false.
        RequestMap requestMap = new RequestMap();
        // showDialog runs here; a refused registration or the login reply dismisses it.
        showDialog(this,true);
        requestMap.put("username", phone);
        requestMap.put("password", TokenUtils.encodePassword(password));
        requestMap.put("zipCode", verifyCode);
        requestMap.put("companyInvitationCode", companyInviteCode);
        final String token = TokenUtils.signRequest("customer/doRegister", requestMap);
        requestMap.put("token", token);

        if (!isNull(getEditTextString(nicknameView))) {
            requestMap.put("name", getEditTextString(nicknameView));
        }

        if (!isNull(recommendCode)) {
            requestMap.put("recommendcode", recommendCode);
        }
        // The request code is the confirm button's view id, which selects loadNetData's
        // registration branch.
        RegisterModel model = new RegisterModel(this, requestMap, R.id.btn_regist_confrim);

    }


    /**
     * Stores the trimmed phone for sendVerifyCode and returns false, after a toast, when
     * IdCardValidator.isPhoneNumber rejects it.
     */
    private boolean checkPhone() {
        phone = phoneView_input.getText().toString().trim();
        if (!IdCardValidator.isPhoneNumber(phone)) {
            toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return false;
        }
        return true;
    }


    //获取支付方式
    private void requestPayMethod(String companyId) {

        // Builds a signed request for the company's pay methods; the reply arrives under request
        // code 2 and is saved in loadNetData.
        RequestMap requestMap = new RequestMap();
        requestMap.put("companyId", companyId);
        String token = TokenUtils.signRequest("config/getPayMethodByCompanyId", requestMap);
        requestMap.put("token", token);
        //GetPatMethodModel是获取支付方式的接口
        GetPatMethodModel payMethodModel = new GetPatMethodModel(this, requestMap, 2);
    }


    //发送验证码
    public void sendVerifyCode(String companyInvitationCode) {

        // Reads the phone field set by checkPhone; type and isSend are fixed strings, and the
        // reply is keyed by the send-code view id, which loadNetData uses to start the countdown.
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(this);
        requestMap.put("phone", phone);
        requestMap.put("type", "1");
        requestMap.put("isSend", "1");
        requestMap.put("companyInvitationCode", companyInvitationCode);
        final String token = TokenUtils.signRequest("customer/sendValidateCode", requestMap);
        requestMap.put("token", token);
        SendValidateCodeModel model = new SendValidateCodeModel(this, requestMap, R.id.tv_regist_sendmail);
    }

}
