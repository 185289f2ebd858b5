/*
 * Collects a real name, ID number, invite code and three document photos for identity
 * verification. On create it fetches the stored profile, and loadNetData makes the screen editable
 * or read-only from the approval status and fills in the saved data. Tapping a photo area records
 * one of three photo types and opens a source dialog. onActivityResult decodes, rotates and saves
 * the chosen image, and uploadImage sends it while progress goes through a thread and a Handler.
 * Upload replies return to loadNetData under that photo type and tag the image view. Submit runs
 * checkInput and then posts everything.
 */
package cn.solvavan.app.ui.activity;

import android.Manifest;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.adapter.PhotoChoiceAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.bean.UploaderImageBean;
import cn.solvavan.app.bean.UserInfoTokenBean;
import cn.solvavan.app.model.UploadImageModel;
import cn.solvavan.app.model.UserInfoTokenModel;
import cn.solvavan.app.model.UserTokenInfoComitModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.PermissionDialogs;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;
import com.orhanobut.dialogplus.DialogPlus;

import commonlibrary.utils.ImageUtils;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.IdCardValidator;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.UpLoaderParam;

import net.data.NetDataListener;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 对用户信息输入,选择相册或者相机进行拍照和数据的填写然后去推送服务器端
 */

@RuntimePermissions
public class UserInfoTokenActivity extends BaseActivity implements NetDataListener, Response.LoadingListener {
  //活动当前界面的控件
  @BindView(R.id.iv_car_card) ImageView ivCarCard;//上传你的驾驶证
  @BindView(R.id.iv_user_card) ImageView ivUserCard;//上传你手持身份证
  @BindView(R.id.iv_user_papers) ImageView ivUserInfoCard;//上传你的身份证证件照
  @BindView(R.id.et_user_name) ClearableEditText etUserName;
  @BindView(R.id.et_user_num) ClearableEditText etUserNum;
  @BindView(R.id.regist_invite_code) ClearableEditText registInviteCode;
  @BindView(R.id.tv_up_user_car_img) TextView tvUpUserCarImg;//上传你的驾照
  @BindView(R.id.tv_bg_drive_papers) TextView tv_bg_drive_papers;
  @BindView(R.id.rl_up_user_car_img) RelativeLayout rlUpUserCarImg;
  @BindView(R.id.tv_up_user_token_img) TextView tvUpUserTokenImg;//上传你手持身份证
  @BindView(R.id.tv_bg_user_and_papers) TextView tv_bg_user_and_papers;
  @BindView(R.id.tv_comit) TextView tvComit;
  @BindView(R.id.rl_up_user_token_img) RelativeLayout rlUpUserTokenImg;
  @BindView(R.id.tv_up_user_img) TextView tv_up_user_img; // 上传你的身份证证件
  @BindView(R.id.tv_bg_user_papers) TextView tv_bg_user_papers;
  @BindView(R.id.rl_up_user_img) RelativeLayout rl_up_user_img;
  /**
   * Recreated on every uploadImage call as a horizontal dialog running from 0 to 100.
   */
  ProgressDialog progressDialog;
  //对用户携带身份证信息数据的接收
  private String userName;
  private String idCardNumber;
  private String inviteCode;
  /**
   * Relative paths returned by uploads made on this screen; commitUserInfo sends these three.
   */
  private String identityCardUploadUrl;
  private String idCardUploadUrl;
  private String driverLicenseUploadUrl;
  /**
   * Image URLs from the stored profile, set by fillUserInfo. checkInput accepts a photo with no
   * upload this session when its URL here is non-empty.
   */
  private String identityCardUrl;
  private String idCardUrl;
  private String driverLicenseUrl;
  //对照片源的管理
  private File carPhotoFile;
  private File papersPhotoFile;
  private File userCardPhotoFile;
  /**
   * Stays 0 until a photo area is tapped; while it matches none of the three types,
   * onActivityResult uploads nothing.
   */
  int selectedPhotoType = 0;
  /**
   * Each type value is used three ways: as the action id passed to UploadImageModel, as the
   * matching case in loadNetData, and as the tag set on the image view after a successful upload.
   */
  int carPhotoType = 1;
  int userCardPhotoType = 2;
  private final int papersPhotoType = 3;
  /**
   * Created while the activity is constructed, so it is tied to that thread's looper; sendProgress
   * posts to a Handler passed to it.
   */
  Handler handler = new UserInfoPhotoHandler(this);
  /**
   * Holds the last decoded photo; each result replaces it, and onDestroy recycles it.
   */
  Bitmap photoBitmap = null;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_userinfo_token);
    ButterKnife.bind(this);
    setTitle("身份认证");
    // Starts editable; loadNetData may lock the screen once the stored approval status arrives.
    setFieldsEnabled(true);
    loadUserInfo();
  }

  private void loadUserInfo() {
    String id = UserPrefs.getUserId();
    RequestMap param = new RequestMap();
    param.setShowNetDialog(this);
    param.put("id", id);
    // The signature covers the map as it stands, so the token key is added only after signing.
    String token = TokenUtils.signRequest("customer/identityMessage", param);
    param.put("token", token);
    // The layout id serves only as the request id; the reply arrives in loadNetData under that
    // case.
    new UserInfoTokenModel(this, param, R.layout.activity_userinfo_token);
  }


  /**
   * Toggles the three text fields and the ID-photo area. Enabled shows the upload prompts with no
   * background; disabled hides the prompts and uses the filled-photo background. Callers set the
   * clickability of the licence and hand-held areas.
   */
  private void setFieldsEnabled(boolean enabled) {
    etUserName.setFocusable(enabled);
    etUserNum.setFocusable(enabled);
    registInviteCode.setFocusable(enabled);

    etUserNum.setClickable(enabled);
    etUserName.setClickable(enabled);
    registInviteCode.setClickable(enabled);
    etUserNum.setFocusableInTouchMode(enabled);
    etUserName.setFocusableInTouchMode(enabled);
    registInviteCode.setFocusableInTouchMode(enabled);
    etUserName.setClickable(enabled);
    etUserNum.setClickable(enabled);
    registInviteCode.setClickable(enabled);
    rl_up_user_img.setClickable(enabled);
    if (enabled) {
      tvUpUserCarImg.setText("上传驾驶证照片");
      tvUpUserTokenImg.setText("上传手持身份证照片");
      tv_up_user_img.setText("上传身份证照片");
      rlUpUserCarImg.setBackgroundResource(0);
      tv_bg_drive_papers.setVisibility(View.VISIBLE);
      tvUpUserCarImg.setVisibility(View.VISIBLE);
      tv_bg_user_papers.setVisibility(View.VISIBLE);
      tv_up_user_img.setVisibility(View.VISIBLE);
      rl_up_user_img.setBackgroundResource(0);
      rlUpUserTokenImg.setBackgroundResource(0);
      tv_bg_user_and_papers.setVisibility(View.VISIBLE);
      tvUpUserTokenImg.setVisibility(View.VISIBLE);
    } else {
      tvUpUserCarImg.setVisibility(View.GONE);
      tv_bg_drive_papers.setVisibility(View.GONE);
      rlUpUserCarImg.setBackgroundResource(R.drawable.bg_token_have_photo);
      tv_bg_user_papers.setVisibility(View.GONE);
      tv_up_user_img.setVisibility(View.GONE);
      rl_up_user_img.setBackgroundResource(R.drawable.bg_token_have_photo);
      rlUpUserTokenImg.setBackgroundResource(R.drawable.bg_token_have_photo);
      tv_bg_user_and_papers.setVisibility(View.GONE);
      tvUpUserTokenImg.setVisibility(View.GONE);
    }
  }


  /**
   * 对用户填写的信息存在空的或者非法输入进行过滤
   *
   * @return boolean 返回状态
   */
  private boolean checkInput() {
    // Name and ID number are read untrimmed and only the invite code is trimmed, so a name made of
    // spaces passes the empty check.
    userName = etUserName.getText().toString();
    idCardNumber = etUserNum.getText().toString();
    inviteCode = registInviteCode.getText().toString().trim();
    if (TextUtils.isEmpty(userName)) {
      toast("请输入真实姓名");
    } else if (TextUtils.isEmpty(idCardNumber)) {
      toast("请输入身份证号码");
    } else if (!IdCardValidator.isIdCard(idCardNumber)) {
      toast("请输入正确的身份证号码");
    } else if (ivCarCard.getTag() != null && (int) ivCarCard.getTag() == carPhotoType) {
      if (ivUserCard.getTag() != null && (int) ivUserCard.getTag() == userCardPhotoType) {
        if (ivUserInfoCard.getTag() != null && (int) ivUserInfoCard.getTag() == papersPhotoType) {
          return true;
        } else {
          if (isNotEmpty(identityCardUrl)) {
            return true;
          }
          toast("请选择身份证图片");
        }
      } else {
        if (isNotEmpty(idCardUrl)) {
          return true;
        }
        toast("请选择手持身份证图片");
      }
    } else {
      if (isNotEmpty(driverLicenseUrl)) {
        return true;
      }
      toast("请选择驾驶证图片");
    }
    return false;
  }

  /**
   * Each photo area only records which type the next image belongs to; all three open the same
   * source dialog.
   */
  @OnClick(2131165572) //驾驶证照片对话框弹出
  public void setSelectPhoto() {
    selectedPhotoType = carPhotoType;
    showPhotoSourceDialog();
  }

  @OnClick(2131165573) //身份证照片对话框弹出
  public void setUserInfoPhoto() {
    selectedPhotoType = papersPhotoType;
    showPhotoSourceDialog();
  }

  @OnClick(2131165574) //手持身份证照片对话框弹出
  public void setUserSelectPhoto() {
    selectedPhotoType = userCardPhotoType;
    showPhotoSourceDialog();
  }

  /**
   * 弹出一个dialog 用户提示使拍照还是使用手机相册中的照片
   */
  private void showPhotoSourceDialog() {
    // Shown collapsed, and the chosen item is handled by UserInfoTokenDialogListener with this
    // activity.
    DialogPlus.newDialog(this)
        .setAdapter(new PhotoChoiceAdapter(this))
        .setOnItemClickListener(new UserInfoTokenDialogListener(this))
        .setExpanded(false)
        .create()
        .show();
  }

  /**
   * 用户提交个人信息
   */
  private void commitUserInfo() {
    // Only paths returned by uploads on this screen are sent. A photo accepted through its stored
    // URL alone leaves its field here null.
    RequestMap param = new RequestMap();
    param.setShowNetDialog(this);
    String id = UserPrefs.getUserId();
    param.put("id", id);
    param.put("name", userName);
    param.put("idCardNo", idCardNumber);
    param.put("recommendCode", inviteCode);
    param.put("driverLicenseImg", driverLicenseUploadUrl);
    param.put("idCardImg", idCardUploadUrl);
    param.put("identityCardUrl", identityCardUploadUrl);
    // Signed in the same order as loadUserInfo, with the token put after signing.
    String token = TokenUtils.signRequest("customer/updateIdentityMessage", param);
    param.put("token", token);
    new UserTokenInfoComitModel(this, param, R.id.tv_comit);
  }

  @OnClick(R.id.tv_comit)
  public void comitPhoto() {
    String buttonText = tvComit.getText().toString();
    // Submits only while the button shows the submit string or "重新认证"; taps in the "已认证" and "认证中"
    // states do nothing.
    if (buttonText.contains(getResources().getString(R.string.userinfo_comit)) ||
        TextUtils.equals("重新认证", buttonText)) {
      if (checkInput()) {
        commitUserInfo();
      }
    }
  }

  @Override
  public void loadNetData(Object action, int actionId) {
    // Replies are routed by the id each request was created with: the layout id for the profile,
    // tv_comit for submission, and 1 to 3 for photo uploads.
    switch (actionId) {
      case R.layout.activity_userinfo_token:
        UserInfoTokenBean tokenBean = (UserInfoTokenBean) action;
        // Only "10000" takes the success path; any other code shows the server's message.
        if (tokenBean.getCode().equals("10000")) {
          UserInfoTokenBean.DataEntity data = tokenBean.getData();
          if (data != null) {
            String name = data.getName();
            data.getAuditStatus();
            String identityApprove = data.getIdentityApprove();
            if (!TextUtils.isEmpty(identityApprove)) {
              UserPrefs.setIdentityApprove(identityApprove);
              // States 0 and 2 return before fillUserInfo, so the fields stay empty for fresh
              // input. States 1 and 3, an unrecognised value or an empty one fall through and fill
              // in the saved data.
              if (identityApprove.equals("0")) { //资料待填
                setFieldsEnabled(true);
                tvComit.setText("提交认证");
                rlUpUserCarImg.setClickable(true);
                rlUpUserTokenImg.setClickable(true);
                return;
              } else if (identityApprove.equals("1")) { //已认证
                tvComit.setText("已认证");
                setFieldsEnabled(false);
                rlUpUserCarImg.setClickable(false);
                rlUpUserTokenImg.setClickable(false);
              } else if (identityApprove.equals("2")) { //重新认证
                setFieldsEnabled(true);
                tvComit.setText("重新认证");
                rlUpUserCarImg.setClickable(true);
                rlUpUserTokenImg.setClickable(true);
                return;
              } else if (identityApprove.equals("3")) { //认证中
                tvComit.setText("认证中");
                setFieldsEnabled(false);
                rlUpUserCarImg.setClickable(false);
                rlUpUserTokenImg.setClickable(false);
              }
            }
            fillUserInfo(data, name);
          }
        } else {
          toast(tokenBean.getMessage());
        }
        break;
      case R.id.tv_comit:
        StatusBean bean = (StatusBean) action;
        if (bean.getCode().equals("10000")) {
          // On success a tip with a duration of 8 is shown, and UserInfoTokenFinishCallback
          // receives this activity when it finishes.
          TipDialog userInfoComitTips = new TipDialog(this);
          userInfoComitTips.setIcon(false, true, R.drawable.icon_user_token_tips);
          userInfoComitTips.setConfirmTextColor(getResources().getColor(R.color.black));
          userInfoComitTips.setConfirmText("知道了");
          userInfoComitTips.setDuration(8);
          userInfoComitTips.setOnFinishListener(new UserInfoTokenFinishCallback(this));
          userInfoComitTips.setMessage("提交成功喽，\n请等待认证结果。");
          userInfoComitTips.show();
        } else {
          toast(bean.getMessage());
        }
        break;
      case 1:
        // The returned relative path is kept for commitUserInfo. The view is tagged only when the
        // path is non-empty, and that tag is what checkInput treats as an upload.
        UploaderImageBean licenseImageBean = (UploaderImageBean) action;
        if (licenseImageBean.getCode().equals("10000")) {
          driverLicenseUploadUrl = licenseImageBean.getData().getRelativePath();
          if (isNotEmpty(driverLicenseUploadUrl))
            ivCarCard.setTag(carPhotoType);
        } else {
          toast(licenseImageBean.getMessage());
        }
        break;
      case 2:
        UploaderImageBean userCardImageBean = (UploaderImageBean) action;
        if (userCardImageBean.getCode().equals("10000")) {
          idCardUploadUrl = userCardImageBean.getData().getRelativePath();
          if (isNotEmpty(idCardUploadUrl))
            ivUserCard.setTag(userCardPhotoType);
        } else {
          toast(userCardImageBean.getMessage());
        }
        break;
      case 3:
        UploaderImageBean papersImageBean = (UploaderImageBean) action;
        // TextUtils.equals returns false for a null code instead of throwing.
        if (TextUtils.equals("10000", papersImageBean.getCode())) {
          identityCardUploadUrl = papersImageBean.getData().getRelativePath();
          if (!TextUtils.isEmpty(identityCardUploadUrl))
            ivUserInfoCard.setTag(papersPhotoType);
        } else {
          toast(papersImageBean.getMessage());
        }
        break;
    }
  }

  /**
   * 从相机或者相册获取添加的照片
   *
   * @param requestCode 请求码
   * @param resultCode  上一个活动返回的结果码
   * @param data        回传过来的数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code, such as a cancelled pick, is ignored.
    if (resultCode == RESULT_OK) {
      // Request 1 reads an image Uri from the returned Intent; request 2 reads a fixed capture
      // file.
      if (requestCode == 1) {
        Uri uri = data.getData();
        if (uri != null) {
          String[] filePathColumn = {MediaStore.Images.Media.DATA};
          // The Uri is resolved to a file path through the media DATA column. With no cursor, the
          // Uri's own path is used; with no column or no row, the path is null and the failure
          // toast shows.
          Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
          String photoPath;
          if (cursor == null) {
            photoPath = uri.getPath();
          } else {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
              photoPath = cursor.getString(column_index);
            } else {
              photoPath = null;
            }
          }
          if (isNotEmpty(photoPath)) {
            photoBitmap = ImageUtils.decodeBitmap(photoPath);
            if (photoBitmap == null) {
              toast("获取照片失败，请重新尝试");
              return;
            }
            // A non-zero angle rotates the bitmap before it is saved, so the uploaded file carries
            // the rotated image.
            int angle = ImageUtils.getRotationDegree(photoPath);
            if (angle != 0)
              photoBitmap = ImageUtils.rotateBitmap(photoBitmap, angle);
            // The saved copy is uploaded under the type chosen before the dialog, and each type
            // keeps its own file field.
            if (selectedPhotoType == carPhotoType) {
              carPhotoFile = ImageUtils.saveBitmap(photoBitmap);
              if (carPhotoFile != null && carPhotoFile.exists()) {
                uploadImage(carPhotoFile);
              } else {
                toast("获取照片失败，请重新尝试");
              }
            } else if (selectedPhotoType == userCardPhotoType) {
              userCardPhotoFile = ImageUtils.saveBitmap(photoBitmap);
              if (userCardPhotoFile != null && userCardPhotoFile.exists()) {
                uploadImage(userCardPhotoFile);
              } else {
                toast("获取照片失败，请重新尝试");
              }
            } else if (selectedPhotoType == papersPhotoType) {
              papersPhotoFile = ImageUtils.saveBitmap(photoBitmap);
              if (papersPhotoFile != null && papersPhotoFile.exists()) {
                uploadImage(papersPhotoFile);
              } else {
                toast("获取照片失败，请重新尝试");
              }
            }
          } else {
            toast("获取照片失败，请重新尝试");
          }
        }
      } else if (requestCode == 2) {//拍照
        // Camera output is read from img.jpg in the external cache directory.
        File photo = new File(getExternalCacheDir() + "/img.jpg");
        String photoPath = photo.getAbsolutePath();
        photoBitmap = ImageUtils.decodeBitmap(photoPath);
        if (photoBitmap == null) {
          toast("获取照片失败，请重新尝试");
          return;
        }
        int angle = ImageUtils.getRotationDegree(photoPath);
        if (angle != 0)
          photoBitmap = ImageUtils.rotateBitmap(photoBitmap, angle);
        if (selectedPhotoType == carPhotoType) {
          // This overload of saveBitmap also takes the activity. A returned file that does not
          // exist gets neither an upload nor a toast.
          carPhotoFile = ImageUtils.saveBitmap(this, photoBitmap);
          if (carPhotoFile == null) {
            toast("获取照片失败，请重新尝试");
          } else if (carPhotoFile.exists()) {
            uploadImage(carPhotoFile);
          }
        } else if (selectedPhotoType == userCardPhotoType) {
          userCardPhotoFile = ImageUtils.saveBitmap(this, photoBitmap);
          if (userCardPhotoFile == null) {
            toast("获取照片失败，请重新尝试");
          } else if (userCardPhotoFile.exists()) {
            uploadImage(userCardPhotoFile);
          }
        } else if (selectedPhotoType == papersPhotoType) {
          papersPhotoFile = ImageUtils.saveBitmap(this, photoBitmap);
          if (papersPhotoFile == null) {
            toast("获取照片失败，请重新尝试");
          } else if (papersPhotoFile.exists()) {
            uploadImage(papersPhotoFile);
          }
        }
      }
    }
  }

  protected void onDestroy() {
    super.onDestroy();
    // Frees the bitmap's pixel memory when the screen closes and drops the reference.
    if (photoBitmap != null) {
      photoBitmap.recycle();
      photoBitmap = null;
    }
  }

  private void uploadImage(File photoFile) {
    // The dialog is cancelable, so the user can dismiss it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMessage("正在上传图片...");
    progressDialog.setProgress(0);
    progressDialog.setMax(100);
    progressDialog.setCancelable(true);
    progressDialog.show();
    UpLoaderParam upLoadParam = new UpLoaderParam();
    upLoadParam.setLoadingListener(this);
    upLoadParam.setIsAes(false);
    upLoadParam.put("Filedata", photoFile);
    // selectedPhotoType is passed by value here, so the reply is routed by the type at request
    // time even if another area is tapped later.
    new UploadImageModel(this, upLoadParam, selectedPhotoType);
  }

  public void onLoading(long total, long current) {
    // Runs on each progress event from the uploader, and each call starts a new
    // UploadProgressThread with the current and total byte counts.
    new UploadProgressThread(this, current, total).start();
  }

  public void sendProgress(int progress, Handler handler) {
    // Exactly 100 and values from 1 to 99 are sent under two different what codes, and 0 or
    // negative values send nothing. Message.obtain takes a message from the shared pool.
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

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Routes the permission result to UserInfoTokenPermissions so the @NeedsPermission, denied and
    // never-ask handlers below are invoked.
    UserInfoTokenPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
  void onStoragePermissionDenied() {
    // Both denial and never-ask-again show the same settings dialog, with the album message
    // formatted with the app name.
    PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.album_permission_message), getString(R.string.app_name)));
  }

  @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE})
  void onStorageNeverAskAgain() {
    PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.album_permission_message), getString(R.string.app_name)));
  }

  @OnPermissionDenied({Manifest.permission.CAMERA})
  void onCameraPermissionDenied() {
    // The camera handlers mirror the storage ones but use the camera message.
    PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.camera_permission_message), getString(R.string.app_name)));
  }

  @OnNeverAskAgain({android.Manifest.permission.CAMERA})
  void onCameraNeverAskAgain() {
    PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.camera_permission_message), getString(R.string.app_name)));
  }

  //选择相册
  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
  void showAlbum() {
    AppUtils.pickImageFromGallery(this);
  }

  //选中相册的方法
  @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
  void showStorageRationale(PermissionRequest request) {
    // Proceeds straight to the system prompt without showing a custom explanation first.
    request.proceed();
  }

  private void fillUserInfo(UserInfoTokenBean.DataEntity dataEntity, String name) {
    // The driver-licence URL is stored before loading, so checkInput can fall back to it.
    driverLicenseUrl = dataEntity.getDriverLicenseImg();
    if (!TextUtils.isEmpty(name)) {
      etUserName.setText(name);
    }

    String recommendCode = dataEntity.getRecommendCode();
    if (!TextUtils.isEmpty(recommendCode)) {
      registInviteCode.setText(recommendCode);
    }

    // Each stored URL is loaded as a centre-cropped bitmap, and the same drawable is used as
    // placeholder and on error.
    BitmapTypeRequest<String> carRequestBuilder = Glide.with(getApplicationContext())
        .load(driverLicenseUrl).asBitmap();
    carRequestBuilder.error(R.drawable.icon_token_drive_papers1);
    carRequestBuilder.placeholder(R.drawable.icon_token_drive_papers1);
    carRequestBuilder.centerCrop();
    carRequestBuilder.into(ivCarCard);

    idCardUrl = dataEntity.getIdCardImg();
    BitmapTypeRequest<String> userCardRequestBuilder = Glide.with(getApplicationContext()).load(
        idCardUrl).asBitmap();
    userCardRequestBuilder.error(R.drawable.icon_token_user_and_papers1);
    userCardRequestBuilder.placeholder(R.drawable.icon_token_user_and_papers1);
    userCardRequestBuilder.centerCrop();
    userCardRequestBuilder.into(ivUserCard);

    identityCardUrl = dataEntity.getIdentityCardUrl();
    BitmapTypeRequest<String> userRequestBuilder = Glide.with(getApplicationContext()).load(
        identityCardUrl).asBitmap();
    userRequestBuilder.error(R.drawable.icon_token_user_papers1);
    userRequestBuilder.placeholder(R.drawable.icon_token_user_papers1);
    userRequestBuilder.centerCrop();
    userRequestBuilder.into(ivUserInfoCard);

    String idCardNo = dataEntity.getIdCardNo();
    if (!TextUtils.isEmpty(idCardNo)) {
      int length = idCardNo.length();
      //用*隐藏身份证号中间部分
      if (length - 4 > 3 && length > 4) {
        String substring = idCardNo.substring(3, length - 4);
        // Each pass replaces every occurrence of the current character, and later passes see only
        // asterisks, so the loop ends with the whole middle masked.
        for (int currentPosition = 0; currentPosition < substring.length(); currentPosition++) {
          String nextChar = String.valueOf(substring.charAt(currentPosition));
          substring = substring.replace(nextChar, "*");
        }
        idCardNo = idCardNo.replace(idCardNo.substring(3, length - 4), substring);
      }
      etUserNum.setText(idCardNo);
    }
  }

  //拍照
  @NeedsPermission(Manifest.permission.CAMERA)
  void openCamera() {
    // Runs only once the camera permission is granted; the capture result returns through
    // onActivityResult.
    AppUtils.launchCameraCapture(this);
  }

  @OnShowRationale(Manifest.permission.CAMERA)
  void showCameraRationale(PermissionRequest request) {
    // Like the storage rationale, this continues at once to the system prompt.
    request.proceed();
  }
}
