/*
 * Login screen that signs a user in with a phone number and the value typed in the second field,
 * and can request a verification code for that phone. onClick validates input into the phone and
 * password fields before login or sendVerificationCode builds a signed request. Replies return to
 * loadNetData, keyed by the button id that serves as request code. A successful code request
 * starts a countdown on the send button, which onDestroy cancels.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import commonlibrary.utils.FirstOpenChecker;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.LoginModel;
import cn.solvavan.app.model.SendValidateCodeModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.CountDownTimer2;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

import commonlibrary.userdata.LoginedBean;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

public class LoginActivity extends BaseActivity implements View.OnClickListener, NetDataListener {

	private ClearableEditText									phoneEdit;
	private ClearableEditText									passwordEdit;
	private TextView													findPwdText;
	private Button														confirmButton;
	private Button														sendCodeButton;
	private ImageView													backArrow;
	private Button														registerButton;

	private String														phone;
	private String														password;
	private CountDownTimer2										countDownTimer;

	/**
	 * Stores the trimmed phone in the field as a side effect, which sendVerificationCode and login
	 * then read; empty and malformed numbers get the same toast.
	 */
	private boolean checkPhone() {
		phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			toast("请输入正确的手机号");
			return false;
		}
		if (!AppUtils.isPhoneNumber(phone)) {
			toast("请输入正确的手机号");
			return false;
		}
		return true;
	}

	private void initViews() {
		phoneEdit = (ClearableEditText) findViewById(R.id.et_login_phone);
		passwordEdit = (ClearableEditText) findViewById(R.id.pvl_login_password);
		findPwdText = (TextView) findViewById(R.id.tv_login_findpwd);
		findPwdText.setOnClickListener(this);

		confirmButton = (Button) findViewById(R.id.btn_login_confrim);
		sendCodeButton = (Button) findViewById(R.id.tv_send_verification_code);
		backArrow = (ImageView) findViewById(R.id.iv_login_arrow);
		registerButton = (Button) findViewById(R.id.btn_login_regist);
		confirmButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		backArrow.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	/**
	 * Needs validateLoginInput to have filled phone and password first. The token is put last, so
	 * signRequest receives the map with every other parameter in it.
	 */
	private void login() {
		RequestMap rMap = new RequestMap();
		rMap.setShowNetDialog(this);
		rMap.put("password", TokenUtils.encodePassword(password));
		rMap.put("username", phone);
		rMap.put("companyInvitationCode", "R3U");
		rMap.put("token", TokenUtils.signRequest("customer/login", rMap));
		new LoginModel(this, rMap, R.id.btn_login_confrim);
	}

	/**
	 * Type "5" and isSend "1" are fixed values; the reply is matched in loadNetData by the send
	 * button's id.
	 */
	public void sendVerificationCode(String companyInvitationCode) {
		RequestMap rMap = new RequestMap();
		rMap.setShowNetDialog(this);
		rMap.put("phone", phone);
		rMap.put("type", "5");
		rMap.put("isSend", "1");
		rMap.put("companyInvitationCode", companyInvitationCode);
		rMap.put("token", TokenUtils.signRequest("customer/sendValidateCode", rMap));
		new SendValidateCodeModel(this, rMap, R.id.tv_send_verification_code);
	}

	@Override
	public void loadNetData(Object result, int requestCode) {
		switch (requestCode) {
		case R.id.btn_login_confrim:
			LoginedBean bean = (LoginedBean) result;
			// On code "10000" the login info is saved before MainActivity opens; any other code
			// shows the server message.
			if (bean.getCode().equals("10000")) {
				UserPrefs.saveLoginInfo(bean);
				gotoActivity(MainActivity.class);
			} else {
				toast(bean.getMessage());
			}
			break;
		case R.id.tv_send_verification_code:
			StatusBean status = (StatusBean) result;
			// A null status or code counts as failure, and a null status shows nothing at all.
			if (status != null && status.getCode() != null
					&& status.getCode().equals("10000")) {

				CountDownTimer2 timer = new CountDownTimer2(sendCodeButton);
				timer.start();
				// Kept in a field so onDestroy can cancel the countdown.
				countDownTimer = timer;

				toast("发送验证码成功");
			} else if (status != null) {
				toast(status.getMessage());
			}

			break;

		}
	}

	@Override
	public void onClick(View v) {

		// Repeated clicks on the same view id are dropped before any work, and the keyboard is
		// hidden for every accepted click.
		if (AppUtils.isRepeatedClick(v.getId())) {
			return;
		}

		FirstOpenChecker.hideKeyboard(this);

		switch (v.getId()) {
		case R.id.tv_login_findpwd:
			gotoActivity(FindPasswordActivity.class);
			break;
		case R.id.btn_login_confrim:

			if (validateLoginInput()) {
				login();
			}

			break;
		case R.id.iv_login_arrow:
			finish();
			break;

		case R.id.tv_send_verification_code:
			boolean validatePhone = checkPhone();
			if (validatePhone) {
				sendVerificationCode("R3U");
			}
			break;

		// Registering replaces this screen, while find-password keeps it underneath.
		case R.id.btn_login_regist:
			gotoActivity(RegistActivity.class);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
		setAutoHidAvailable(false);
		setToolBarVisible(View.GONE);

		initViews();

	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops the countdown from updating the button after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * Sets both phone and password as side effects; an empty second field gets its own toast.
	 */
	private boolean validateLoginInput() {
		boolean validatePhone = checkPhone();

		if (!validatePhone) {
			return false;
		}

		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			toast("请输入验证码");
			return false;
		}

		return true;
	}

}
