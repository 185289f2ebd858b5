/*
 * Runs the second identity-verification step. The user picks or shoots an ID-card photo, and the
 * activity decodes it, turns it upright, re-saves it and uploads it behind a progress bar. It then
 * submits the name, card number and uploaded image path. Upload progress arrives through onLoading
 * and reaches the views as messages on handler, which shows the photo once progress reaches 100.
 * Network replies come back through loadNetData, told apart by the view id given to each model:
 * rl_up_user_img for the upload and btn_next_step for the submission. A submission reply with code
 * "10000" opens AuthenticationBody with the entered name and number.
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
import cn.solvavan.app.model.IDCardIdentityAuthenticationModel;
import cn.solvavan.app.model.UploadImageModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.PermissionDialogs;
import commonlibrary.utils.ImageUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;
import com.orhanobut.dialogplus.DialogPlus;

import commonlibrary.userdata.UserPrefs;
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
 * 身份认证 第二步 上传身份证照片
 */
@RuntimePermissions
public class AuthenticationIdCard extends BaseActivity implements Response.LoadingListener, NetDataListener {
    /**
     * Decoded and possibly rotated photo. IdCardMessageHandler shows it when the upload reaches
     * 100, and onDestroy recycles it.
     */
    Bitmap photo;
    /**
     * The bound views are package-private because the binding class assigns them and
     * IdCardMessageHandler reads them directly.
     */
    @BindView(R.id.iv_user_papers)
    ImageView ivUserPapers;
    /**
     * Re-saved copy of the photo; this copy, not the file the user picked, is what uploadPhoto
     * sends.
     */
    private File photoFile;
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
    private Unbinder unbinder;
    /**
     * Stays null until recognition data is stored. The next-step click refuses to submit while it
     * is null, but submitIdCard and fillFields read it without a check.
     */
    UploaderImageBean.DataEntity cardData;
    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * tasks run there and may touch views.
     */
    Handler handler = new IdCardMessageHandler(this);

    /**
     * Sends the trimmed name and card number, the user id and the uploaded image's relative path.
     * onViewClick has already checked that cardData is set and both fields are non-empty. The
     * btn_next_step id given to the model is the where value that loadNetData matches.
     */
    private void submitIdCard() {
        RequestMap params = new RequestMap();
        showDialog(this, true);
        params.put("idCardNo", etUserNum.getText().toString().trim());
        params.put("id", UserPrefs.getUserIdFallback());
        params.put("name", etUserName.getText().toString().trim());
        params.put("idCardImg", cardData.getRelativePath());

        IDCardIdentityAuthenticationModel model = new IDCardIdentityAuthenticationModel(this, params, R.id.btn_next_step);
    }

    /**
     * Copies the recognised name and card number into the editable fields; cardData must be
     * non-null.
     */
    final void fillFields() {
        etUserName.setText(cardData.getName());
        etUserNum.setText(cardData.getIdcard());
    }

    /**
     * Shows a choice list whose item clicks go to AuthenticationIdCardOptionListener, which
     * receives this activity.
     */
    private void showPickerDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new PhotoChoiceAdapter(this))
                .setOnItemClickListener(new AuthenticationIdCardOptionListener(this))
                .setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Calling proceed at once skips any explanation and goes straight to the system permission
     * prompt; showAlbumRationale does the same for storage.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * PermissionsDispatcher runs this only once CAMERA is granted; onActivityResult handles the
     * returned capture under requestCode 2.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera() {
        AppUtils.launchCameraCapture(this);
    }

    /**
     * Denial and never-ask-again show the same message, formatted with the app name, for both
     * camera and album.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraPermissionDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.camera_permission_message), getString(R.string.app_name)));
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.camera_permission_message), getString(R.string.app_name)));
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showAlbumRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * The gallery pick is gated on WRITE_EXTERNAL_STORAGE; onActivityResult reads the chosen image
     * under requestCode 1.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void openAlbum() {
        AppUtils.pickImageFromGallery(this);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onAlbumPermissionDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.album_permission_message), getString(R.string.app_name)));
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onAlbumNeverAskAgain() {
        PermissionDialogs.showPermissionDialog(this, String.format(getString(R.string.album_permission_message), getString(R.string.app_name)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_idcard);
        unbinder = ButterKnife.bind(this);
        setTitle("身份认证第二步");
    }

    /**
     * Opens a 0–100 bar that the progress messages advance. It sends the file in field Filedata
     * with header uploadType 1 and without AES, and the reply returns to loadNetData with where
     * set to rl_up_user_img.
     */
    private void uploadPhoto(File photoFile) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在上传图片...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UpLoaderParam param = new UpLoaderParam();
        param.setLoadingListener(this);
        param.setIsAes(false);
        param.setHeaderParam("uploadType", String.valueOf(1));
        param.put("Filedata", photoFile);
        UploadImageModel model = new UploadImageModel(this, param, R.id.rl_up_user_img);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views, so nothing may touch them after this point.
        unbinder.unbind();
        // Frees the bitmap's pixel memory, and the reference is cleared so no later code draws a
        // recycled bitmap.
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    /**
     * Package-private so IdCardMessageHandler can advance and dismiss it; each uploadPhoto call
     * replaces it with a new dialog.
     */
    ProgressDialog progressDialog;

    @Override
    public void onLoading(long max, long progress) {
        // Called for each upload progress report; each report starts a new CardProgressThread with
        // the raw progress and max.
        CardProgressThread pt = new CardProgressThread(this, progress, max);
        pt.start();
    }

    /**
     * Maps a percentage to a message. Exactly 100 sends what 1515, which IdCardMessageHandler
     * treats as finished. Any other positive value sends 1233 to move the bar, so 42 gives
     * setProgress(42). Zero or a negative value sends nothing.
     */
    public void sendProgressMessage(int progress, Handler targetHandler) {
        // 当进度到了100时候，发送消息
        if (progress == 100) {
            Message msg = Message.obtain();
            msg.obj = progress;
            msg.what = 1515;
            targetHandler.sendMessage(msg);
        } else if (progress > 0) {
            Message msg = Message.obtain();
            msg.obj = progress;
            msg.what = 1233;
            targetHandler.sendMessage(msg);
        }
    }

    //处理回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets PermissionsDispatcher route the result to the annotated camera or album methods.
        AuthenticationIdCardPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void loadNetData(Object obj, int where) {
        // Upload reply: it is handed to IdCardUploadTask, which runs on the main thread after a
        // 1500 ms delay.
        if (where == R.id.rl_up_user_img) {
            IdCardUploadTask task = new IdCardUploadTask(this, obj);
            handler.postDelayed(task, 1500);
        } else if (where == R.id.btn_next_step) {
            // Dismissed before the type check, so a reply that is not a BaseBean still clears the
            // loading dialog.
            dismissDialog();
            if (obj instanceof BaseBean) {
                final BaseBean base = (BaseBean) obj;
                // Only code "10000" advances. The name and number are read again from the fields,
                // so any edits made after recognition are what get passed on.
                if (TextUtils.equals(base.getCode(), "10000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", etUserName.getText().toString().trim());
                    bundle.putString("idcard", etUserNum.getText().toString().trim());
                    gotoActivity(AuthenticationBody.class, bundle);
                } else {
                    toast(base.getMessage());
                }
            }
        }
    }

    public void onEvent(AuthenticationCloseAll closeAll) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture is ignored without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 从相册选择
                Uri uri = data.getData();
                if (uri != null) {
                    String path;
                    // Asks the content provider for the file-path column; a null cursor falls back
                    // to the URI's own path.
                    String[] proj = {"_data"};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor == null) {
                        path = uri.getPath();
                    } else {
                        int column_index = cursor.getColumnIndex("_data");
                        // An empty cursor or a missing column leaves no path.
                        if (column_index >= 0 && cursor.moveToFirst()) {
                            path = cursor.getString(column_index);
                        } else {
                            path = null;
                        }
                        cursor.close();
                    }
                    // With no path the pick is reported as failed. With one, the image is decoded,
                    // turned upright and re-saved before upload.
                    if (isNotEmpty(path)) {
                        photo = ImageUtils.decodeBitmap(path);
                        if (photo == null) {
                            toast("获取照片失败，请重新尝试");
                            return;
                        }
                        // A nonzero rotation such as 90 is applied, so the stored and uploaded
                        // image is upright.
                        int orientation = ImageUtils.getRotationDegree(path);
                        if (orientation != 0) {
                            photo = ImageUtils.rotateBitmap(photo, orientation);
                        }
                        photoFile = ImageUtils.saveBitmap(photo);
                        if (photoFile.exists()) {
                            uploadPhoto(photoFile);
                        }
                    } else {
                        toast("获取照片失败，请重新尝试");
                    }
                }
            } else if (requestCode == 2) {
                // 拍照
                String cameraPath = new File(getExternalCacheDir() + "/img.jpg").getAbsolutePath();
                photo = ImageUtils.decodeBitmap(cameraPath);
                if (photo == null) {
                    toast("获取照片失败，请重新尝试");
                    return;
                }
                int orientation = ImageUtils.getRotationDegree(cameraPath);
                if (orientation != 0) {
                    photo = ImageUtils.rotateBitmap(photo, orientation);
                }
                photoFile = ImageUtils.saveBitmap(this, photo);
                if (photoFile == null) {
                    toast("获取照片失败，请重新尝试");
                    return;
                }
                if (photoFile.exists()) {
                    uploadPhoto(photoFile);
                }
            }
        }
    }

    @OnClick({R.id.rl_up_user_img, R.id.btn_next_step})
    void onViewClick(View v) {
        // rl_up_user_img opens the photo choice. btn_next_step checks, in order, that a card was
        // recognised, that the name is filled and that the number is filled. It stops at the first
        // failure with a toast and otherwise submits.
        switch (v.getId()) {
            case R.id.rl_up_user_img:
                showPickerDialog();
                break;
            case R.id.btn_next_step:
                if (cardData == null) {
                    toast("没有识别到身份证，请上传身份证！");
                    return;
                }
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etUserNum.getText().toString().trim())) {
                    toast("请输入身份证号");
                    return;
                }
                submitIdCard();
                break;

        }
    }
}
