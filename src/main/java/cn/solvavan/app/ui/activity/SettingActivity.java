/*
 * Builds the settings screen. Most rows open a related screen, the logout row clears stored user
 * data and returns to the main screen, and the cancel label first asks for confirmation in a
 * dialog. ButterKnife fills the row fields in onCreate before bindClickListeners wires them, so
 * that order must hold. The version label shows the app's version name without a debug suffix, and
 * a string event can close the screen from elsewhere.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.FirstOpenChecker;

import com.zalleria.library.dialog.CustomDialog;

import commonlibrary.userdata.UserPrefs;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.rl_edi_pass)
    RelativeLayout rlEdiPass;
    @BindView(R.id.rl_set_two)
    RelativeLayout rlSetTwo;
    @BindView(R.id.rl_bind_card)
    RelativeLayout rlBindCard;
    @BindView(R.id.rl_user_xieyi)
    RelativeLayout rlUserXieyi;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;

    private void showExitDialog() {
        // The left button gets no listener. The right button hands confirmation to
        // SettingLogoutConfirmListener, which holds this activity.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setContentText("确定退出吗？");
        dialog.setLeftButton("取消", null);
        dialog.setRightButton("确定", new SettingLogoutConfirmListener(this));

        dialog.show();
    }

    /**
     * Each listener here is this activity, and onClick tells the rows apart by view id, so a new
     * row needs both a line here and a case there.
     */
    private void bindClickListeners() {
        rlBindPhone.setOnClickListener(this);
        rlBindCard.setOnClickListener(this);
        rlEdiPass.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlUserXieyi.setOnClickListener(this);

        tvCancel.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
    }

    private void showVersion() {
        String versionName = String.valueOf(FirstOpenChecker.getVersionName(this));
        // replace drops every occurrence, so a version name such as 1.2.0-debug shows as 1.2.0.
        if (versionName.contains("-debug")) {
            versionName = versionName.replace("-debug", "");
        }
        version.setText(versionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // This must come after setContentView, since the bindings look the views up in the
        // inflated layout. It must also come before bindClickListeners and showVersion, which use
        // those fields.
        ButterKnife.bind(this);
        setTitle("设置");

        bindClickListeners();

        showVersion();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_phone:// 绑定手机
                gotoActivity(BindMobilePhoneActivity.class);
                break;
            case R.id.rl_bind_card:// 绑定银行卡
                gotoActivity(BindCardStepOneActivity.class);
                break;
            case R.id.rl_edi_pass:// 修改密码
                startActivity(new Intent(this, UpdatePassWordActivity.class));
                break;
            case R.id.rl_exit:// 退出登录
                // User data is cleared before leaving. finish() only schedules closing, so the
                // launch of MainActivity below still runs from this activity.
                UserPrefs.clear2();
                finish();
                gotoActivity(MainActivity.class);
                break;
            case R.id.rl_user_xieyi:
                String protocolUrl = UserPrefs.getProtocolUrl();
                // The agreement screen opens only when a protocol URL is stored; otherwise a toast
                // asks the user to call customer service.
                if (isNotEmpty(protocolUrl)) {
                    gotoActivity(AgreeMentActivity.class);
                } else {
                    toast("公司暂未上传用户协议，若有疑问请拨打客服热线");
                }
                break;
            case R.id.tv_cancel:
                showExitDialog();
                break;
            case R.id.rl_about_us:
                gotoActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(String event) {
        // TextUtils.equals accepts a null event and returns false for it, so only this exact
        // string closes the screen.
        if (TextUtils.equals(event, "change_pwd_success_close_activity")) {
            finish();
        }

    }
}
