/*
 * Resets a forgotten password through phone verification. The send button validates the phone and
 * requests a code. The confirm button validates the phone, the code and both password entries,
 * then submits the encoded new password. Both replies arrive in loadNetData, told apart by the
 * clicked view's id used as the request id. A sent code starts a countdown on the send button, and
 * a successful reset opens login and closes this screen.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.FindlPasswordCodeNubModel;
import cn.solvavan.app.model.SendValidateCodeModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.CountDownTimer2;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.PwdVisibleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

public class FindPasswordActivity extends BaseActivity implements NetDataListener {
    @BindView(R.id.et_findpwd_phone)
    ClearableEditText etFindpwdPhone;
    @BindView(R.id.tv_findpwd_sendmail)
    TextView tvFindpwdSendmail;
    @BindView(R.id.et_findpwd_inputcode)
    ClearableEditText etFindpwdInputcode;
    @BindView(R.id.et_findpwd_inputpwd)
    PwdVisibleLayout etFindpwdInputpwd;
    @BindView(R.id.et_findpwd_confrimpwd)
    PwdVisibleLayout etFindpwdConfrimpwd;
    @BindView(R.id.ripple_findpwd_confrim)
    MaterialRippleLayout rippleFindpwdConfrim;
    /**
     * Created when a code is sent successfully; onDestroy cancels it.
     */
    private CountDownTimer2 countDown;
    private String phone;

    /**
     * Reads and trims the phone text and stores it in phone even when validation then fails.
     * Returns false after a toast if the phone is empty or AppUtils.isPhoneNumber rejects it; both
     * requests rely on the stored value.
     */
    private boolean validatePhone() {
        phone = etFindpwdPhone.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_findpwd_sendmail)
    public void sendCodeNubber() {
        if (validatePhone()) {
            RequestMap requestMap = new RequestMap();
            requestMap.put("phone", phone);
            // Every code request from this screen carries fixed type and isSend values. The token
            // goes in last, so signRequest sees the other three parameters.
            requestMap.put("type", "2");
            requestMap.put("isSend", "1");
            requestMap.put("token", TokenUtils.signRequest("customer/sendValidateCode", requestMap));
            new SendValidateCodeModel(this, requestMap, R.id.tv_findpwd_sendmail);
        }
    }

    /**
     * 确认修改密码
     */
    @OnClick(R.id.ripple_findpwd_confrim)
    public void comitPassword() {
        if (validatePhone()) {
            String code = etFindpwdInputcode.getText()
                    .toString();
            if (TextUtils.isEmpty(code)) {
                toast("您还没有输入验证码");
                return;
            }
            String pwd = etFindpwdInputpwd.getPwd();
            String confirmPwd = etFindpwdConfrimpwd.getPwd();
            if (TextUtils.isEmpty(pwd)) {
                toast("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(confirmPwd)) {
                toast("请确认新密码");
                return;
            }
            // Equality is checked before length, so entries that differ report the mismatch even
            // when both are too short.
            if (!pwd.equals(confirmPwd)) {
                toast("两次密码不一致");
                return;
            }
            // Accepted lengths are 6 to 8 inclusive: a 5-character password is refused, 6 and 8
            // pass, and 9 is refused.
            if (pwd.length() > 8 || pwd.length() < 6) {
                toast("请输入6-8位密码");
                return;
            }
            RequestMap requestMap = new RequestMap();
            // Only this request is set to show the network dialog against this screen; the code
            // send is not.
            requestMap.setShowNetDialog(this);
            requestMap.put("userName", phone);
            requestMap.put("zipCode", code);
            // The password is encoded before it goes into the map, so signRequest sees the encoded
            // form.
            requestMap.put("newPassword", TokenUtils.encodePassword(pwd));
            requestMap.put("token", TokenUtils.signRequest("customer/findVerifyPassword", requestMap));
            new FindlPasswordCodeNubModel(this, requestMap, R.id.ripple_findpwd_confrim);

        }
    }

    @Override
    public void loadNetData(Object responseData, int requestId) {
        switch (requestId) {
            case R.id.tv_findpwd_sendmail:
                StatusBean bean = (StatusBean) responseData;
                // A null reply is ignored without any message.
                if (bean == null) {
                    break;
                }
                String date = bean.getDate();
                // A non-empty date value from the reply is written into the code field before the
                // result code is checked.
                if (!TextUtils.isEmpty(date)) {
                    etFindpwdInputcode.setText(date);
                }
                // The code may be missing, so the constant is compared against it, as in the
                // confirm branch.
                if ("10000".equals(bean.getCode())) {
                    countDown = new CountDownTimer2(tvFindpwdSendmail);
                    countDown.start();
                } else {
                    toast(bean.getMessage());
                }
                break;
            case R.id.ripple_findpwd_confrim:
                StatusBean resetBean = (StatusBean) responseData;
                if (resetBean != null) {
                    // On success the login screen opens and this one finishes. Any other code only
                    // shows the server's message and leaves the entries in place for a retry.
                    if ("10000".equals(resetBean.getCode())) {
                        toast("修改成功");
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    } else {
                        toast(resetBean.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent successfully, hence the check.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }
}
