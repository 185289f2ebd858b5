/*
 * Runs the member account screen: it fetches the logged-in user's profile, shows balances, points,
 * eco figures and verification state, and stores several of those values in UserPrefs for other
 * screens. Every onResume sends a user-info request tagged with the layout id, and loadNetData
 * fills the views and the shared userInfo field when the reply arrives. Changing the avatar runs
 * as a chain: picker, permission check, gallery or camera, then onActivityResult decodes and
 * rotates the image, saves it to a file and uploads it (1212). The returned relative path is saved
 * to the user's profile (123), and the profile is then reloaded. Upload progress goes through
 * onLoading, a worker thread, sendProgressMessage and the ProgressHandler.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.adapter.PhotoChoiceAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.MoneyBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.bean.UploaderImageBean;
import cn.solvavan.app.model.MemberManagermentModel;
import cn.solvavan.app.model.SavePhotoModel;
import cn.solvavan.app.model.UploadImageModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.PermissionDialogs;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.CustomDialog;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.UpLoaderParam;

import commonlibrary.utils.ImageUtils;

import net.data.NetDataListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MemberManagementActivity extends BaseActivity implements View.OnClickListener, NetDataListener, Response.LoadingListener {

    private ImageView backView;
    private ImageView settingView;
    private CircleImageView portraitView;
    private TextView nicknameView;
    private TextView invitationCodeView;
    private TextView mileageView;
    private TextView fuelView;
    private TextView couponCountView;
    private LinearLayout accountLayout;
    private LinearLayout creditLayout;
    private LinearLayout couponLayout;
    private LinearLayout websiteLetterLayout;
    private TextView authenticationView;
    private LinearLayout orderLayout;
    private LinearLayout invoiceLayout;
    private LinearLayout tokenLayout;
    private TextView unreadCountView;

    private TextView moneyView;
    private TextView creditView;
    private TextView totalTimeView;
    private TextView reduceEmissionView;
    /**
     * Stays null until the first successful user-info reply; the account and credit clicks return
     * early and onEvent does nothing while it is null.
     */
    private MemberUserInfoBean.DataEntity userInfo;
    /**
     * Taken from the latest user-info reply and shown with a label in invitationCodeView.
     */
    private String invitationCode;

    /**
     * These three hold the raw strings from the last reply; any that is empty is shown as the
     * placeholder.
     */
    private String rentHours;
    private String fuel;
    private String emissions;
    /**
     * A new dialog is created for each upload in uploadAvatar, so this always refers to the most
     * recent upload.
     */
    ProgressDialog progressDialog;

    private String avatarPath; // 服务器上头像相对路径

    /**
     * Shown in place of a figure that is missing or cannot be parsed as a number.
     */
    private String placeholder = "--";

    /**
     * Visible only when the reply's memberType is 1 and hidden otherwise.
     */
    @BindView(R.id.iv_vip)

    ImageView vipView;

    @BindView(R.id.ll_member_management_jifen)
    LinearLayout llMemberManagementJifen;
    @BindView(R.id.ll_member_management_account)
    LinearLayout llMemberManagementAccount;
    @BindView(R.id.ll_userinfo_token)
    LinearLayout llUserinfoToken;
    @BindView(R.id.ll_member_management_websiteletter)
    LinearLayout llMemberManagementWebsiteletter;
    @BindView(R.id.ll_wz)
    LinearLayout llWz;

    /**
     * Offers to call customer service, using servicePhone as set by initViews; the right button's
     * listener receives this activity.
     */
    private void showServiceDialog() {
        // 个性化dialog
        CustomDialog dialog = new CustomDialog(this);

        // servicePhone is null when no user is logged in or the stored number is empty, and then
        // the fixed fallback text is shown.
        if (!TextUtils.isEmpty(servicePhone)) {
            dialog.setContentText("拨打客服热线 : " + servicePhone);
        } else {
            dialog.setContentText("拨打客服热线 : 400-000-0000");
        }

        dialog.setLeftButton("取消", null);
        dialog.setRightButton("拨打", new CallServiceClickListener(this));
        dialog.show();
    }

    @BindView(R.id.rl_set_one)
    LinearLayout rlSetOne;
    @BindView(R.id.tv_member_management_mileage)
    TextView tvMemberManagementMileage;
    @BindView(R.id.tv_member_management_savefuel)
    TextView tvMemberManagementSavefuel;
    @BindView(R.id.tv_reduce_emission)
    TextView tvReduceEmission;
    @BindView(R.id.tv_cumulative_time)
    TextView tvCumulativeTime;
    @BindView(R.id.tv_save_oil)
    TextView tvSaveOil;
    @BindView(R.id.tv_member_management_invitationcode)
    TextView tvMemberManagementInvitationcode;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_no_authentication)
    TextView tvNoAuthentication;
    @BindView(R.id.tv_member_management_totaltime)
    TextView tvMemberManagementTotaltime;

    @BindView(R.id.tv_additional)
    TextView additionalView;

    @BindView(R.id.tv_mm_service_tel)
    TextView tvMmServiceTel;


    /**
     * Looks up most views by id and wires clicks to this activity. rlSetOne and
     * llMemberManagementJifen come from ButterKnife, so ButterKnife.bind must run before this
     * method.
     */
    private void initViews() {
        portraitView = (CircleImageView) findViewById(R.id.iv_member_management_portrait);
        portraitView.setOnClickListener(this);

        nicknameView = (TextView) findViewById(R.id.tv_member_management_nickname);
        invitationCodeView = (TextView) findViewById(R.id.tv_member_management_invitationcode);
        mileageView = (TextView) findViewById(R.id.tv_member_management_mileage);
        fuelView = (TextView) findViewById(R.id.tv_member_management_savefuel);
        unreadCountView = (TextView) findViewById(R.id.tv_no_read);
        totalTimeView = (TextView) findViewById(R.id.tv_member_management_totaltime);
        reduceEmissionView = (TextView) findViewById(R.id.tv_reduce_emission);

        accountLayout = (LinearLayout) findViewById(R.id.ll_member_management_account);
        accountLayout.setOnClickListener(this);
        creditLayout = (LinearLayout) findViewById(R.id.ll_credit);
        creditLayout.setOnClickListener(this);
        couponLayout = (LinearLayout) findViewById(R.id.ll_member_management_coupon);
        couponLayout.setOnClickListener(this);

        websiteLetterLayout = (LinearLayout) findViewById(R.id.ll_member_management_websiteletter);
        websiteLetterLayout.setOnClickListener(this);

        authenticationView = (TextView) findViewById(R.id.tv_no_authentication);
        orderLayout = (LinearLayout) findViewById(R.id.ll_order);
        orderLayout.setOnClickListener(this);
        invoiceLayout = (LinearLayout) findViewById(R.id.ll_fp);
        invoiceLayout.setOnClickListener(this);
        tokenLayout = (LinearLayout) findViewById(R.id.ll_userinfo_token);
        tokenLayout.setOnClickListener(this);

        couponCountView = (TextView) findViewById(R.id.tv_coupon_size);
        moneyView = (TextView) findViewById(R.id.tv_member_money);
        creditView = (TextView) findViewById(R.id.tv_credit);

        rlSetOne.setOnClickListener(this);
        llMemberManagementJifen.setOnClickListener(this);

        backView = (ImageView) findViewById(R.id.iv_mm_back);
        backView.setOnClickListener(this);

        settingView = (ImageView) findViewById(R.id.iv_mm_setting);
        settingView.setOnClickListener(this);

        // 客服
        servicePhone = null;
        // A user id of "-1" means nobody is logged in, and servicePhone then stays null; onResume
        // uses the same test.
        if (!UserPrefs.getUserId().equals("-1")) {
            servicePhone = UserPrefs.getServiceTel();
            if (!TextUtils.isEmpty(servicePhone)) {
                // The label is only overwritten when a number exists; otherwise the layout's own
                // text remains.
                tvMmServiceTel.setText("客服热线 ： " + servicePhone);
            }

        }
    }

    /**
     * 展示选择头像方式
     */
    private void showAvatarPicker() {
        // The list comes from PhotoChoiceAdapter, and item taps go to DialogItemClickListener,
        // which receives this activity.
        DialogPlus.newDialog(this)
                .setAdapter(new PhotoChoiceAdapter(this))
                .setOnItemClickListener(new DialogItemClickListener(this))
                .setExpanded(false)
                .create()
                .show();
    }

    /**
     * Each of these permission callbacks shows the same kind of explanation dialog: the album or
     * camera message, formatted with the app-name string.
     */
    @OnNeverAskAgain("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.album_permission_message), getString(org.litepal.R.string.app_name)));
    }

    @OnPermissionDenied("android.permission.CAMERA")
    void onCameraPermissionDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.camera_permission_message), getString(org.litepal.R.string.app_name)));
    }

    @OnNeverAskAgain("android.permission.CAMERA")
    void onCameraNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.camera_permission_message), getString(org.litepal.R.string.app_name)));
    }

    /**
     * Routes each reply by request code: the layout id is the user-info fetch, 1212 is the image
     * upload and 123 is the avatar save. Other codes are ignored. The result is cast to the bean
     * type expected for that code, and "10000" is the success code; any other code shows the
     * server's message as a toast.
     */
    @Override
    public void loadNetData(Object result, int requestCode) {
        switch (requestCode) {
            case R.layout.activity_member_management:
                MemberUserInfoBean resultBean = (MemberUserInfoBean) result;
                if (resultBean.getCode().equals("10000")) {
                    userInfo = resultBean.getData();
                    String imgPath = userInfo.getImgPath();
                    String mobile = userInfo.getMobile();
                    String nickName = userInfo.getNickName();
                    invitationCode = userInfo.getInvitationCode();
                    String couponsize = userInfo.getCouponsize();
                    String messsize = userInfo.getMesssize();
                    String integrate = userInfo.getIntegrate();

                    String paidMemberFee = userInfo.getPaidMemberFee();   // 购买会员所需费用
                    // Stored so that the "buy membership" prompt in onClick can quote the fee.
                    UserPrefs.setPaidMemberFee(paidMemberFee);

                    // Points are parsed as a double and truncated, so "12.8" is shown as "12".
                    if (isNotEmpty(integrate)) {
                        double points = Double.valueOf(integrate);
                        tvJifen.setText(String.valueOf((int) points));
                    }

                    String identityApprove = userInfo.getIdentityApprove();
                    rentHours = userInfo.getTotalRentHours();
                    fuel = userInfo.getFuel();
                    emissions = userInfo.getEmissions();

                    // When messsize is empty, the unread badge keeps whatever text it had before.
                    if (isNotEmpty(messsize))
                        unreadCountView.setText(messsize);
                    // The hours are appended as text without parsing, so "36" becomes "36h".
                    if (isNotEmpty(rentHours)) {
                        totalTimeView.setText(rentHours + "h");
                    } else {
                        totalTimeView.setText(placeholder);
                    }
                    // A value that does not parse, such as "abc", is caught and shown as the
                    // placeholder, just like an empty value.
                    if (isNotEmpty(fuel)) {
                        try {
                            double fuelDouble = Double.valueOf(fuel);
                            fuelView.setText(AppUtils.formatDecimal(fuelDouble) + "L");
                        } catch (Exception e) {
                            fuelView.setText(placeholder);
                        }
                    } else {
                        fuelView.setText(placeholder);
                    }
                    // The state is stored in UserPrefs and shown as: "0" unverified, "1" verified,
                    // "2" rejected (please verify again), and any other value as under review.
                    // onClick treats only "1" as verified.
                    if (isNotEmpty(identityApprove)) {
                        UserPrefs.setIdentityApprove(identityApprove);
                        if (identityApprove.equals("0")) {
                            authenticationView.setText("未认证");
                        } else if (identityApprove.equals("1")) {
                            authenticationView.setText("已认证");
                        } else if (identityApprove.equals("2")) {
                            authenticationView.setText("未通过（请重新认证）");
                        } else {
                            authenticationView.setText("认证中");
                        }
                    }
                    // The formatted balance is both displayed with a yuan sign and written back to
                    // UserPrefs.
                    String remainMoney = userInfo.getRemainMoney();
                    if (!TextUtils.isEmpty(remainMoney)) {
                        double remainMoneyDouble = Double.valueOf(remainMoney);
                        moneyView.setText("¥" + AppUtils.formatDecimal(remainMoneyDouble));
                        UserPrefs.setRemainMoney(String.valueOf(AppUtils.formatDecimal(remainMoneyDouble)));
                    }
                    // Each of the two balances below has its own try, so a value that fails to
                    // parse only leaves its own view unchanged and does not stop the rest of the
                    // update.
                    try {
                        String activeMoney = userInfo.getActiveMoney();
                        if (!TextUtils.isEmpty(activeMoney)) {
                            double activeMoneyDouble = Double.valueOf(activeMoney);
                            creditView.setText(AppUtils.formatDecimal(activeMoneyDouble));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String viceRemainMoney = userInfo.getViceRemainMoney();
                        if (!TextUtils.isEmpty(viceRemainMoney)) {
                            double viceRemainMoneyDouble = Double.valueOf(viceRemainMoney);
                            additionalView.setText(AppUtils.formatDecimal(viceRemainMoneyDouble));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The emissions figure goes into mileageView with a kg suffix, and falls back
                    // to the placeholder when it is missing or does not parse.
                    if (isNotEmpty(emissions)) {
                        try {
                            double emissionsDouble = Double.valueOf(emissions);
                            mileageView.setText(AppUtils.formatDecimal(emissionsDouble) + "kg");
                        } catch (Exception e) {
                            mileageView.setText(placeholder);
                        }
                    } else {
                        mileageView.setText(placeholder);
                    }

                    // An empty count is stored as "0", but the count view keeps its previous text.
                    if (!TextUtils.isEmpty(couponsize)) {
                        couponCountView.setText(couponsize);
                        UserPrefs.setCouponSize(couponsize);
                    } else {
                        UserPrefs.setCouponSize("0");
                    }

                    // The load is bound to the application context, so it follows the app's
                    // lifecycle instead of this activity's. The default head icon is used both
                    // while loading and on error.
                    BitmapTypeRequest<String> requestBuilder = Glide.with(getApplicationContext()).load(imgPath).asBitmap();
                    requestBuilder.error(R.drawable.icon_member_head);
                    requestBuilder.placeholder(R.drawable.icon_member_head);
                    requestBuilder.centerCrop();
                    requestBuilder.into(portraitView);
                    // The mobile number is used as the displayed name, and it is written to
                    // UserPrefs only when it differs from the stored one.
                    if (!TextUtils.isEmpty(mobile)) {
                        if (!TextUtils.equals(UserPrefs.getUserMobile(), mobile)) {
                            UserPrefs.setUserMobile(mobile);
                        }
                        nicknameView.setText(mobile);
                    }
                    if (!TextUtils.isEmpty(invitationCode)) {
                        invitationCodeView.setText("邀请码：" + invitationCode);
                    }

                    // A memberType of 1 counts as a member, both for the VIP badge here and for
                    // the account and credit checks in onClick.
                    int eVip = userInfo.getMemberType();
                    UserPrefs.setMemberType(eVip);
                    if (eVip == 1) {
                        vipView.setVisibility(View.VISIBLE);
                    } else {
                        vipView.setVisibility(View.GONE);
                    }
                    // These two values are only stored for other screens to read; nothing on this
                    // screen displays them.
                    UserPrefs.setProtocolUrl(userInfo.getProtocolUrl());
                    UserPrefs.setBriefIntro(userInfo.getBriefIntro());
                } else {
                    toast(resultBean.getMessage());
                }
                break;
            case 123:
                StatusBean statusBean = (StatusBean) result;
                // This closes the "saving avatar" dialog that the 1212 branch opened before
                // sending the save request.
                dismissDialog();
                if (statusBean.getCode().equals("10000")) {
                    // Reloading the profile is what makes the new avatar appear, because the
                    // portrait is only ever loaded from imgPath in the user-info reply.
                    loadUserInfo(R.layout.activity_member_management);
                } else {
                    toast(statusBean.getMessage());
                }
                break;
            case 1212:
                UploaderImageBean uploadBean = (UploaderImageBean) result;
                if (uploadBean.getCode().equals("10000")) {
                    // The progress dialog from uploadAvatar covers only the upload itself; this
                    // second dialog covers the save request that follows.
                    showDialog(this, true, "保存头像...");
                    avatarPath = uploadBean.getData().getRelativePath();
                    // If the server returns no relative path, no save request is sent.
                    if (isNotEmpty(avatarPath)) {
                        // 保存至服务器
                        RequestMap map = new RequestMap();
                        map.put("id", UserPrefs.getUserId());
                        map.put("Imgpath", avatarPath);
                        // signRequest is given the map only after id and Imgpath have been added,
                        // so the token is computed with both entries present.
                        map.put("token", TokenUtils.signRequest("customer/saveHeadImg", map));
                        // The reply to this save request is handled by the 123 branch above.
                        SavePhotoModel model = new SavePhotoModel(this, map, 123);
                    }

                } else {
                    toast(uploadBean.getMessage());
                }
                break;
        }
    }


    /**
     * Handles the results of the gallery pick (1) and the camera capture (2); a cancelled or
     * failed result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {  // gallery
            Uri originalUri = data.getData();
            if (originalUri != null) {
                String selectedImagePath;
                String[] projection = {MediaStore.Images.Media.DATA};
                // Asks MediaStore for the file-system path behind the content Uri; managedQuery
                // leaves closing the cursor to the activity.
                Cursor cursor = managedQuery(originalUri, projection, null, null, null);
                if (cursor == null) {
                    // With no cursor, the Uri's own path is used as the file path.
                    selectedImagePath = originalUri.getPath();
                } else {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // If the column is missing or the cursor has no rows, the path stays null and
                    // the failure toast below is shown.
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        selectedImagePath = cursor.getString(column_index);
                    } else {
                        selectedImagePath = null;
                    }
                }

                if (isNotEmpty(selectedImagePath)) {
                    Bitmap bitmap = ImageUtils.decodeBitmap(selectedImagePath);
                    // The bitmap is rotated only when ImageUtils reports a non-zero degree such as
                    // 90, so the uploaded file is upright.
                    int degree = ImageUtils.getRotationDegree(selectedImagePath);
                    if (degree != 0)
                        bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                    if (bitmap == null) {
                        toast("获取照片失败，请重新尝试");
                        return;
                    }
                    // The uploaded file is a newly saved copy, not the gallery original.
                    File file = ImageUtils.saveBitmap(bitmap);
                    if (file.exists()) {
                        uploadAvatar(file);
                    }

                    // The pixels are no longer needed because the file has already been written.
                    bitmap.recycle();
                } else {
                    toast("获取照片失败，请重新尝试");
                }

            }
        } else if (requestCode == 2) {   // camera
            // Expects the camera to have written its photo to img.jpg in the external cache
            // directory.
            File imgFile = new File(getExternalCacheDir() + "/img.jpg");
            String picturePath = imgFile.getAbsolutePath();
            Bitmap bitmap = ImageUtils.decodeBitmap(picturePath);
            int degree = ImageUtils.getRotationDegree(picturePath);
            if (bitmap != null) {
                if (degree != 0)
                    bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                File file = ImageUtils.saveBitmap(MemberManagementActivity.this, bitmap);
                if (file != null && file.exists()) {
                    uploadAvatar(file);
                } else {
                    toast("获取照片失败，请重新尝试");
                }

                bitmap.recycle();
            } else {
                toast("获取照片失败，请重新尝试");
            }
        }
    }


    /**
     * Tapping the account or credit entry requires a loaded profile, identityApprove equal to "1",
     * and either isCompany == 1 or memberType == 1. For example, a verified user with isCompany 0
     * and memberType 0 gets the buy-membership prompt, and an unverified user gets the
     * verification prompt.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_member_management_portrait:
                showAvatarPicker();
                break;
            case R.id.ll_member_management_account: {
                if (userInfo == null)
                    return;
                String identityApprove = userInfo.getIdentityApprove();
                if (TextUtils.equals("1", identityApprove)) {
                    int isCompany = userInfo.getIsCompany();
                    int eVip = userInfo.getMemberType();
                    if (isCompany == 1 || eVip == 1)
                        EvAccountActivity.start(this, userInfo);
                    else {
                        // The fee in this message comes from UserPrefs, where loadNetData stored
                        // it.
                        showBuyMemberDialog("您还不是会员，只需要缴纳\n¥" + UserPrefs.getPaidMemberFee() + "会员费就可以使用我们的服务啦！");
                    }
                } else {
                    showAuthDialog("您还未通过征信认证，请先认证");
                }
            }
            break;
            case R.id.iv_mm_back:
                finish();
                break;
            case R.id.iv_mm_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_member_management_invitationcode:
                isNotEmpty(invitationCode);
                break;
            case R.id.ll_member_management_coupon:
                gotoActivity(CouponActivity.class);
                break;
            case R.id.ll_credit: {
                if (userInfo == null) return;
                String identityApprove = userInfo.getIdentityApprove();
                if (TextUtils.equals("1", identityApprove)) {
                    int isCompany = userInfo.getIsCompany();
                    int eVip = userInfo.getMemberType();
                    if (isCompany == 1 || eVip == 1) {
                        CreditRechargeActivity.start(this, userInfo);
                    } else {
                        showBuyMemberDialog("您还不是会员，只需要缴纳\n¥" + UserPrefs.getPaidMemberFee() + "会员费就可以使用我们的服务啦！");
                    }
                } else {
                    showAuthDialog("您还未通过征信认证，请先认证");
                }
            }
            break;
            case R.id.ll_member_management_jifen:
                gotoActivity(JfActivity.class);
                break;
            case R.id.ll_member_management_websiteletter:
                gotoActivity(WebsiteLetterActivity.class);
                break;
            case R.id.ll_order:
                gotoActivity(OrderListActivity.class);
                break;
            case R.id.ll_fp:
                gotoActivity(InvoiceActivity.class);
                break;
            case R.id.ll_userinfo_token: // 用户口令
                gotoActivity(UserInfoTokenActivity.class);
                break;
            // This row shows the customer-service call dialog.
            case R.id.rl_set_one:
                showServiceDialog();
                break;
        }
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds views, and binding must
     * happen before initViews uses the bound ones. The profile is loaded in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_management);
        ButterKnife.bind(this);
        setToolBarVisible(View.GONE);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null) {
            getMenuInflater().inflate(R.menu.set_member, menu);
        }
        return true;
    }

    /**
     * EventBus回调
     *
     * @param countMoneyBean
     */
    public void onEvent(MoneyBean countMoneyBean) {
        double countMoney = countMoneyBean.getCountMoney();
        if (userInfo != null) {
            String remainMoney = userInfo.getRemainMoney();
            if (isNotEmpty(remainMoney)) {
                try {
                    double money = Double.valueOf(remainMoney);
                    money = money + countMoney;
                    userInfo.setRemainMoney(String.valueOf(money));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Closes this screen only when that exact event string is posted.
     */
    public void onEventMainThread(String strResult) {
        if (TextUtils.equals(strResult, "change_pwd_success_close_activity")) {
            finish();
        }
    }

    /**
     * Called with raw byte counts during the upload; each call starts a new MemberProgressThread
     * with the current counts and this activity.
     */
    @Override
    public void onLoading(long total, long progress) {
        new MemberProgressThread(MemberManagementActivity.this, progress, total).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_set) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so the matching annotated callback above can run.
        PermissionResultDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Runs on every return to the screen, so balances and avatar are fetched again each time. When
     * no user is logged in, control goes to openLoginOnceElseFinish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UserPrefs.getUserId().equals("-1")) {
            loadUserInfo(R.layout.activity_member_management);
        } else {
            openLoginOnceElseFinish();
        }
    }

    /**
     * Both callers pass the layout id as requestCode, and that is the value loadNetData recognises
     * for this reply.
     */
    private void loadUserInfo(int requestCode) {
        RequestMap map = new RequestMap();
        map.put("id", UserPrefs.getUserId());
        map.put("token", TokenUtils.signRequest("customer/findUser", map));
        MemberManagermentModel model = new MemberManagermentModel(this, map, requestCode);
    }

    /**
     * Only reached once the camera permission is granted; the photo comes back through
     * onActivityResult with request code 2.
     */
    @NeedsPermission("android.permission.CAMERA")
    void openCamera() {
        AppUtils.launchCameraCapture(this);
    }

    @OnPermissionDenied("android.permission.READ_EXTERNAL_STORAGE")
    void onStoragePermissionDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.album_permission_message), getString(org.litepal.R.string.app_name)));
    }

    @OnShowRationale("android.permission.CAMERA")
    void showCameraRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * The confirm button is handled by BuyMemberListener; the cancel button has no listener of its
     * own.
     */
    private void showBuyMemberDialog(String hint) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("购买会员");
        tipDialog.setCancelText("我再想想");
        tipDialog.setOnConfirmListener(new BuyMemberListener(this));
        tipDialog.setMessage(hint);
        tipDialog.show();
    }


    /**
     * Same dialog layout as the buy-membership prompt, but with a different icon and texts, and
     * confirm goes to UserInfoClickListener.
     */
    private void showAuthDialog(String hint) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.ic_return_area_tip);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("去认证");
        tipDialog.setCancelText("知道了");
        tipDialog.setOnConfirmListener(new UserInfoClickListener(this));
        tipDialog.setMessage(hint);
        tipDialog.show();
    }

    @NeedsPermission("android.permission.READ_EXTERNAL_STORAGE")
    void openAlbum() {
        AppUtils.pickImageFromGallery(this);
    }

    @OnShowRationale("android.permission.READ_EXTERNAL_STORAGE")
    void showStorageRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(File file) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在上传图片...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.show();
        UpLoaderParam param = new UpLoaderParam();
        param.setLoadingListener(MemberManagementActivity.this);
        param.setIsAes(false);
        param.put("Filedata", file);
        UploadImageModel model = new UploadImageModel(this, param, 1212);
    }

    /**
     * Receives the progress messages sent by sendProgressMessage; the handler is given this
     * activity.
     */
    Handler handler = new ProgressHandler(this);

    /**
     * Sends message 1515 when progress reaches 100 and message 1233 for any value from 1 to 99,
     * with the progress as the message object. For example, 40 sends 1233 and 100 sends 1515; 0 or
     * a negative value sends nothing.
     */
    public void sendProgressMessage(int progress, Handler handler) {
        if (progress == 100) {
            Message message = Message.obtain();
            message.obj = progress;
            message.what = 1515;
            handler.sendMessage(message);
        } else if (progress > 0) {
            Message message = Message.obtain();
            message.obj = progress;
            message.what = 1233;
            handler.sendMessage(message);
        }
    }

    /**
     * Set in initViews and read by showServiceDialog; null means the fallback text is shown.
     */
    String servicePhone;


}
