/*
 * The fourth identity-verification step, where a driver's licence photo is uploaded and its
 * details submitted. A gallery pick or camera shot is decoded, rotated upright, saved to a file
 * and uploaded while a progress dialog shows. Both network replies come back through loadNetData,
 * routed by the view id used as the request code: rl_up_user_img for the image upload and
 * btn_next_step for the final submission. The submission sends the uploaded image's relative path,
 * the user id and the two edited fields. A success code finishes this screen and posts
 * AuthenticationCloseAll so earlier steps subscribed to it close as well.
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
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.solvavan.app.adapter.PhotoChoiceAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.BaseBean;
import cn.solvavan.app.bean.UploaderImageBean;
import cn.solvavan.app.eventmodel.AuthenticationCloseAll;
import cn.solvavan.app.model.SetDriveBookInfoModel;
import cn.solvavan.app.model.UploadImageModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.PermissionDialogs;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.ImageUtils;

import com.zalleria.library.view.ClearableEditText;
import com.orhanobut.dialogplus.DialogPlus;

import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.UpLoaderParam;

import java.io.File;

import net.data.NetDataListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 身份认证第四步：上传驾照的界面
 */
@RuntimePermissions
public class AuthenticationDriverLicense extends BaseActivity implements Response.LoadingListener, NetDataListener {

    @BindView(R.id.iv_user_papers)
    ImageView ivUserPapers;
    @BindView(R.id.tv_bg_user_papers)
    TextView tvBgUserPapers;
    @BindView(R.id.tv_up_user_img)
    TextView tvUpUserImg;
    @BindView(R.id.et_user_name)
    ClearableEditText etUserName;
    @BindView(R.id.et_user_num)
    ClearableEditText etUserNum;
    @BindView(R.id.rl_up_user_img)
    RelativeLayout rlUpUserImg;

    /**
     * Holds the most recently decoded photo; each new pick replaces it, and onDestroy recycles it.
     */
    Bitmap photo;
    /**
     * Must be non-null before submission; fillUserInfo and submitDriveBookInfo both read it.
     */
    UploaderImageBean.DataEntity uploadResult;
    /**
     * A fresh dialog is created for every upload.
     */
    ProgressDialog progressDialog;

    private Unbinder binder;
    private File imageFile;

    Handler handler = new AuthenticationDriverLicenseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_driver_license);
        binder = ButterKnife.bind(this);
        setTitle("身份认证第四步");
    }

    @Override
    public void loadNetData(Object object, int code) {
        switch (code) {
            case R.id.btn_next_step:
                dismissDialog();
                // The loading dialog is dismissed before the type check, so an unexpected reply
                // does not leave it showing.
                if (!(object instanceof BaseBean)) return;
                BaseBean bean = (BaseBean) object;
                // "10000" is treated as success; the server message is shown in both branches.
                if (TextUtils.equals(bean.getCode(), "10000")) {
                    toast(bean.getMessage());
                    finish();
                    // Posted after finish so any screen listening for the event, such as the
                    // earlier steps, closes too.
                    EventBus.getDefault().post(new AuthenticationCloseAll());
                } else {
                    toast(bean.getMessage());
                }
                break;
            case R.id.rl_up_user_img:
                handler.postDelayed(new AuthenticationDriverLicenseUploadResultTask(this, object), 1500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a non-OK result and are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        String imagePath = null;
        switch (requestCode) {
            // Request code 1 handles a gallery pick. The file path is read from the "_data"
            // column. A null cursor falls back to the URI's own path, and a missing column or an
            // empty cursor leaves imagePath null, which leads to the failure toast.
            case 1:
                Uri uri = data.getData();
                if (uri != null) {
                    String[] projection = {"_data"};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    if (cursor == null) {
                        imagePath = uri.getPath();
                    } else {
                        try {
                            int columnIndex = cursor.getColumnIndex("_data");
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                imagePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if reading a row
                            // throws.
                            cursor.close();
                        }
                    }
                    if (isNotEmpty(imagePath)) {
                        photo = ImageUtils.decodeBitmap(imagePath);
                        if (photo == null) {
                            toast("获取照片失败，请重新尝试");
                            return;
                        }
                        int rotateValue = ImageUtils.getRotationDegree(imagePath);

                        // A reported rotation of 0 skips creating a rotated copy.
                        if (rotateValue != 0) {
                            photo = ImageUtils.rotateBitmap(photo, rotateValue);
                        }
                        imageFile = ImageUtils.saveBitmap(photo);
                        // The upload starts only if the saved file exists on disk.
                        if (imageFile.exists()) {
                            uploadImage(imageFile);
                        }
                    } else {
                        toast("获取照片失败，请重新尝试");
                    }
                }
                break;
            case 2:
                // Request code 2 handles a camera shot, read from img.jpg in the external cache
                // directory rather than from the result intent.
                imagePath = new File(getExternalCacheDir() + "/img.jpg").getAbsolutePath();
                photo = ImageUtils.decodeBitmap(imagePath);
                if (photo == null) {
                    toast("获取照片失败，请重新尝试");
                    return;
                }
                int rotateValue = ImageUtils.getRotationDegree(imagePath);

                if (rotateValue != 0) {
                    photo = ImageUtils.rotateBitmap(photo, rotateValue);
                }
                imageFile = ImageUtils.saveBitmap(this, photo);
                // Unlike the gallery branch, a null saved file is caught here and reported.
                if (imageFile == null) {
                    toast("获取照片失败，请重新尝试");
                } else if (imageFile.exists()) {
                    uploadImage(imageFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the recognised name and number into the editable fields; it throws if uploadResult is
     * still null.
     */
    final void fillUserInfo() {
        etUserName.setText(uploadResult.getName());
        etUserNum.setText(uploadResult.getIdcard());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    @OnClick({R.id.rl_up_user_img, R.id.btn_next_step})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Checks run in order: an uploaded licence first, then a non-blank trimmed name,
                // then a non-blank trimmed number.
                if (uploadResult == null) {
                    toast("没有识别到驾驶证，请上传驾驶证！");
                    return;
                }
                String name = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                String num = etUserNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast("请输入驾驶证号");
                    return;
                }
                submitDriveBookInfo();
                break;
            case R.id.rl_up_user_img:
                showAvatarPicker();
                break;
        }

    }

    private void showAvatarPicker() {
        // The album/camera choice is handled by AuthenticationDriverLicenseDialogListener; the
        // dialog is not expanded.
        DialogPlus.newDialog(this)
                .setAdapter(new PhotoChoiceAdapter(this))
                .setOnItemClickListener(new AuthenticationDriverLicenseDialogListener(this))
                .setExpanded(false)
                .create()
                .show();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openAlbum() {
        AppUtils.pickImageFromGallery(this);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showAlbumRationale(PermissionRequest request) {
        // The system permission request is resumed at once, with no rationale shown.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAlbumDenied() {
        // Unlike the previous step, these dialogs get no finish listeners.
        PermissionDialogs.showPermissionDialog(this,
                String.format(this.getString(R.string.album_permission_message), this.getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAlbumNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this,
                String.format(this.getString(R.string.album_permission_message), this.getString(R.string.app_name)));
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void openCamera() {
        AppUtils.launchCameraCapture(this);
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void showCameraRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        PermissionDialogs.showPermissionDialog(this,
                String.format(this.getString(R.string.camera_permission_message),
                        this.getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this,
                String.format(this.getString(R.string.camera_permission_message),
                        this.getString(R.string.app_name)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the generated helper dispatch to the annotated permission
        // callbacks.
        AuthenticationDriverLicensePermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onLoading(long total, long current) {
        // Starts one new thread per progress callback, passing the current and total counts.
        new AuthenticationDriverLicenseProgressThread(this, current, total).start();
    }

    /**
     * 上传驾驶证信息
     */
    private void submitDriveBookInfo() {
        RequestMap map = new RequestMap();
        // Shown before the request is built and dismissed in loadNetData when the btn_next_step
        // reply arrives.
        showDialog(this, true);
        map.put("DrivingLicenceUrl", uploadResult.getRelativePath());
        // The licence number is sent under the "idcard" key, and the user id comes from UserPrefs.
        map.put("id", UserPrefs.getUserIdFallback());
        map.put("name", etUserName.getText().toString().trim());
        map.put("idcard", etUserNum.getText().toString().trim());
        // Tagged with btn_next_step so loadNetData can route the reply to the submission branch.
        new SetDriveBookInfoModel(this, map, R.id.btn_next_step);
    }


    private void uploadImage(File file) {
        // A horizontal bar runs from 0 to 100 to match the percentages sent through postProgress.
        // It is cancelable, so the user can dismiss it while the upload continues.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在上传图片...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.show();
        UpLoaderParam param = new UpLoaderParam();
        // Registering this activity makes onLoading receive the byte counts during the upload.
        param.setLoadingListener(this);
        param.setIsAes(false);
        param.setHeaderParam("uploadType", String.valueOf(3));
        // The file goes in the "Filedata" part; the reply is tagged with the upload area's id.
        param.put("Filedata", file);
        new UploadImageModel(this, param, R.id.rl_up_user_img);
    }

    /**
     * Maps a percentage to a handler message with the boxed value as obj: 100 sends what 1515, and
     * other positive values send what 1233. For example, 80 sends what 1233, while zero or
     * negative values send nothing.
     */
    public void postProgress(int progress, Handler progressHandler) {
        if (progress == 100) {
            Message msg = Message.obtain();
            msg.obj = progress;
            msg.what = 1515;
            progressHandler.sendMessage(msg);
        } else if (progress > 0) {
            Message msg = Message.obtain();
            msg.obj = progress;
            msg.what = 1233;
            progressHandler.sendMessage(msg);
        }
    }
}
