/*
 * Password change screen. The confirm click runs validateInput over the old, new and repeated
 * passwords, then sends an encoded, signed request through UpdatePassWorldModel. The reply arrives
 * in loadNetData under the button's id as the request code. On success it posts a close event,
 * clears stored user data and opens the login screen.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.UpdatePassWorldModel;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.PwdVisibleLayout;
import cn.feezu.exiangxing.R;

import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.IdCardValidator;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

/**
 * 修改密码
 */

public class UpdatePassWordActivity extends BaseActivity implements NetDataListener {

    @BindView(R.id.et_new_pas)
    PwdVisibleLayout etNewPas;
    @BindView(R.id.et_ond_pas)
    PwdVisibleLayout etOndPas;
    @BindView(R.id.et_update_pas_again)
    PwdVisibleLayout etUpdatePasAgain;

    @BindView(R.id.ripple_findpwd_confrim)
    MaterialRippleLayout rippleFindpwdConfrim;
    /**
     * These are filled by validateInput and read by comitPassWorld, so validation must run before
     * the request is built.
     */
    private String confirmPassword;
    private String oldPassword;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        setTitle("修改密码");
    }


    /**
     * Checks run in order and stop at the first failure, which shows one toast: old password
     * present and of valid length, new password present and of valid length, repeat present and
     * equal to the new one. Values are trimmed first, so " abc123 " is checked as "abc123".
     */
    private boolean validateInput() {
        oldPassword = etOndPas.getPwd().trim();
        newPassword = etNewPas.getPwd().trim();
        confirmPassword = etUpdatePasAgain.getPwd().trim();

        if (!TextUtils.isEmpty(oldPassword)) {
            if (IdCardValidator.isPasswordLength(oldPassword)) {
                if (!TextUtils.isEmpty(newPassword)) {
                    if (IdCardValidator.isPasswordLength(newPassword)) {
                        if (!TextUtils.isEmpty(confirmPassword)) {
                            if (confirmPassword.equals(newPassword)) {
                                return true;
                            } else {
                                toast("两次输入的密码不一致");
                            }
                        } else {
                            toast("请再次输入新密码");
                        }
                    } else {
                        toast("密码长度为6-8位");
                    }
                } else {
                    toast("请输入新密码");
                }
            } else {
                toast("密码长度为6-8位");
            }
        } else {
            toast("请输入登录密码");
        }
        return false;
    }


    /**
     * The button id doubles as the request code, and loadNetData matches on that same id.
     */
    @OnClick(R.id.ripple_findpwd_confrim)
    public void comitPassWorld() {
        if (validateInput()) {
            RequestMap requestMap = new RequestMap();
            requestMap.setShowNetDialog(this);
            requestMap.put("userName", UserPrefs.getUserName());
            // Both passwords are encoded with TokenUtils before sending; the trim repeats the one
            // already done in validateInput.
            requestMap.put("password", TokenUtils.encodePassword(oldPassword.trim()));
            requestMap.put("newPassword", TokenUtils.encodePassword(newPassword.trim()));
            // The token is added last, so the signature is computed over the path and every entry
            // already in the map.
            requestMap.put("token", TokenUtils.signRequest("customer/modifyPassword", requestMap));
            new UpdatePassWorldModel(this, requestMap, R.id.ripple_findpwd_confrim);
        }
    }

    @Override
    public void loadNetData(Object response, int requestCode) {
        // Replies with another request code are ignored.
        if (requestCode == R.id.ripple_findpwd_confrim) {
            StatusBean bean = (StatusBean) response;
            // Only the code "10000" counts as success; a non-null bean with any other code shows
            // the server's message, and a null bean shows nothing.
            if (bean != null && bean.getCode().equals("10000")) {
                // The close event is posted before user data is cleared and the login screen is
                // started.
                EventBus.getDefault().post("change_pwd_success_close_activity");
                toast("修改密码成功");
                // 注销登录
                UserPrefs.clear2();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (bean != null) {
                toast(bean.getMessage());
            }
        }
    }


}
