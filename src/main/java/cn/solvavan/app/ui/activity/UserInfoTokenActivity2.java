/*
 * Shows the current user's identity details in read-only form. onCreate binds the views and sends
 * a signed request for the user's id. The reply comes back through loadNetData, which calls
 * showUserInfo to fill in the name, the invite code, two document images and a masked ID number.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.UserInfoTokenBean;
import cn.solvavan.app.model.UserInfoTokenModel;
import cn.feezu.exiangxing.R;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

public class UserInfoTokenActivity2 extends BaseActivity implements NetDataListener {

	@BindView(R.id.et_user_name)
	TextView etUserName;
	@BindView(R.id.et_user_num)
	TextView etUserNum;
	@BindView(R.id.regist_invite_code)
	TextView registInviteCode;//邀请码
	@BindView(R.id.iv_car_card)
	ImageView ivCarCard;
	@BindView(R.id.iv_user_papers)
	ImageView ivUserPapers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_token2);
		ButterKnife.bind(this);
		setTitle("身份认证");
		loadIdentityInfo();
	}

	/**
	 * Builds the request parameters from the stored user id. The token is added only after
	 * signRequest has run, so it is not among the entries passed to signRequest.
	 */
	private void loadIdentityInfo() {
		String userId = UserPrefs.getUserId();
		RequestMap map = new RequestMap();
		map.setShowNetDialog(this);
		map.put("id", userId);
		String token = TokenUtils.signRequest("customer/identityMessage", map);
		map.put("token", token);
		// The model receives this activity as its NetDataListener, along with the layout id that
		// loadNetData matches on to recognise the reply.
		UserInfoTokenModel model = new UserInfoTokenModel(this, map, R.layout.activity_userinfo_token);
	}

	@Override
	public void loadNetData(Object object, int layoutRes) {
		// Replies tagged with any other layout id are ignored.
		if (layoutRes == R.layout.activity_userinfo_token) {
			UserInfoTokenBean bean = (UserInfoTokenBean) object;
			// Only the code "10000" leads to display; any other code shows the server's message as
			// a toast. A null data entity leaves the views unchanged.
			if (bean.getCode().equals("10000")) {
				UserInfoTokenBean.DataEntity data = bean.getData();
				if (data != null) {
					showUserInfo(data);
				}
			} else {
				toast(bean.getMessage());
			}
		}
	}

	private void showUserInfo(UserInfoTokenBean.DataEntity data) {
		etUserName.setText(data.getName());
		String recommendCode = data.getRecommendCode();
		registInviteCode.setText(recommendCode);
		// Each image request is built on the application context. Error and placeholder drawables
		// are set on it before into() starts the load, so a failed or empty URL still shows the
		// default document icon.
		BitmapTypeRequest<String> carCard = Glide.with(getApplicationContext())
				.load(data.getDriverLicenseImg())
				.asBitmap();
		carCard.error(R.drawable.icon_token_drive_papers1);
		carCard.placeholder(R.drawable.icon_token_drive_papers1);
		carCard.centerCrop();
		carCard.into(ivCarCard);
		BitmapTypeRequest<String> userPaper = Glide.with(getApplicationContext())
				.load(data.getIdentityCardUrl())
				.asBitmap();
		userPaper.error(R.drawable.icon_token_user_papers1);
		userPaper.placeholder(R.drawable.icon_token_user_papers1);
		userPaper.centerCrop();
		userPaper.into(ivUserPapers);
		String cardNum = data.getIdCardNo();
		// An empty or null ID number leaves the text view unchanged.
		if (!TextUtils.isEmpty(cardNum)) {
			int cardLength = cardNum.length();
			// 隐藏身份证号中间部分
			if (cardLength -4 > 3 && cardLength > 4) {
				// This branch runs only for lengths of 8 or more, and it keeps the first three and
				// last four characters. For example, an 18-character number yields a middle of 11
				// characters.
				String masked = cardNum.substring(3, cardLength -4);
				int len = masked.length();
				// Each pass replaces every occurrence of the character at position i with '*'.
				// Positions already masked hold '*', so after the loop the middle is all asterisks
				// and keeps its original length.
				for (int i = 0; i < len; i++) {
					masked = masked.replace(String.valueOf(masked.charAt(i)), "*");
				}
				// Puts the masked middle back by text replacement of the original middle
				// substring.
				cardNum = cardNum.replace(cardNum.substring(3, cardLength- 4), masked);
			}
			etUserNum.setText(cardNum);
		}
	}
}
