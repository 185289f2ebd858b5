/*
 * The third identity-verification step. onCreate sets the title and replaces the process-wide
 * HTTPS socket factory. It then reads the name and ID number from the launching intent and starts
 * the permission chain, where granting storage leads on to the camera request. Network replies
 * reach loadNetData, and those tagged with the upload area's id are handed to a task posted on the
 * handler after a delay. Upload progress from onLoading goes to a new thread that reports back
 * through postProgress. The next-step button opens the driver's licence screen only when verified
 * is set and the stored upload result reports a successful comparison.
 */
package cn.solvavan.app.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.UploaderImageBean;
import cn.solvavan.app.eventmodel.AuthenticationCloseAll;
import cn.solvavan.app.util.PermissionDialogs;
import cn.feezu.exiangxing.R;

import commonlibrary.volley.Response;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import net.data.NetDataListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 身份认证第三步：拍照 身份识别
 */
@RuntimePermissions
public class AuthenticationBody extends BaseActivity implements Response.LoadingListener, NetDataListener {

    @BindView(R.id.iv_user_papers)
    ImageView ivUserPapers;
    @BindView(R.id.tv_bg_user_papers)
    TextView tvBgUserPapers;
    @BindView(R.id.tv_up_user_img)
    TextView tvUpUserImg;
    @BindView(R.id.rl_up_user_img)
    RelativeLayout rlUpUserImg;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Recycled and cleared in onDestroy to release its pixel memory.
     */
    Bitmap photo;
    /**
     * Read by the next-step click: null means no result has arrived, and a false comparison flag
     * blocks moving on.
     */
    UploaderImageBean.DataEntity uploadResult;
    ProgressDialog progressDialog;

    private Unbinder binder;
    private String userName;
    private String idCard;
    /**
     * Gate for both bound views: while false, every click only shows the "please wait" toast.
     */
    private boolean verified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_body);
        binder = ButterKnife.bind(this);
        setTitle("身份认证第三步");
        installTrustAll();
        // The extras arrive as a nested bundle under "bundle"; when it is absent, userName and
        // idCard stay null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            userName = bundle.getString("name");
            idCard = bundle.getString("idcard");
        }
        // Runs pickFromAlbum once storage access is granted, and that in turn asks for the camera.
        AuthenticationPermissionHelper.openStorageWithPermissionCheck(this);
    }

    /**
     * Created during field initialisation, before onCreate, so it exists before any network or
     * progress callback can use it.
     */
    Handler handler = new BodyHandler(this);

    @Override
    public void loadNetData(Object object, int code) {
        switch (code) {
            case R.id.rl_up_user_img:
                // Only the upload area's request code is handled, and its result is processed 1500
                // ms later; replies with any other code are ignored.
                handler.postDelayed(new AuthenticationUploadResultTask(this, object), 1500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAppKey(String keyWord) {

    }

    /**
     * Affects every HttpsURLConnection opened afterwards anywhere in the process, not just this
     * screen.
     */
    private void installTrustAll() {
        HttpsURLConnection.setDefaultSSLSocketFactory(createSslSocketFactory());
    }

    /**
     * Passing null key and trust managers to init makes the JSSE provider use its default
     * managers. Any checked failure, such as an unknown protocol name, is rethrown unchecked, so
     * it would crash onCreate.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first. The bitmap is then recycled and the field nulled so nothing
        // draws a recycled bitmap later.
        binder.unbind();
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    @OnClick({R.id.rl_up_user_img, R.id.btn_next_step})
    void onViewClick(View v) {
        if (!verified) {
            toast("正在验证，请稍后！");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next_step:    //跳转到上传驾照的界面
                // A missing result is checked before the comparison flag, so isCompareResult is
                // never called on null.
                if (uploadResult == null) {
                    toast(getString(R.string.userinfo_up_user_body));
                    return;
                }
                if (!uploadResult.isCompareResult()) {
                    toast("认证失败，请点击进行活体检测");
                    return;
                }
                gotoActivity(AuthenticationDriverLicense.class);
                break;
            case R.id.rl_up_user_img:
                break;
        }

    }


    /**
     * Runs only with storage permission, then requests the camera, so the camera prompt always
     * follows a granted storage prompt.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pickFromAlbum() {
        AuthenticationPermissionHelper.openCameraWithPermissionCheck(this);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showAlbumRationale(PermissionRequest request) {
        // No rationale is shown; the system request is resumed at once.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAlbumDenied() {
        // The app name is formatted into the message, and both dialog buttons get a
        // DialogFinishListener.
        PermissionDialogs.showPermissionDialogWithListeners(this,
                String.format(this.getString(R.string.album_permission_message), this.getString(R.string.app_name)),
                new DialogFinishListener(this), new DialogFinishListener(this));
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAlbumNeverAskAgain() {
        PermissionDialogs.showPermissionDialogWithListeners(this,
                String.format(this.getString(R.string.album_permission_message), this.getString(R.string.app_name)),
                new DialogFinishListener(this), new DialogFinishListener(this));
    }

    /**
     * Invoked by the permission helper only after camera access is granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void startCamera() {
        setAppKey("YOUR_APP_KEY");
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void showCameraRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        PermissionDialogs.showPermissionDialogWithListeners(this,
                String.format(this.getString(R.string.camera_permission_message), this.getString(R.string.app_name)),
                new DialogFinishListener(this), new DialogFinishListener(this));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        PermissionDialogs.showPermissionDialogWithListeners(this,
                String.format(this.getString(R.string.camera_permission_message), this.getString(R.string.app_name)),
                new DialogFinishListener(this), new DialogFinishListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets the helper dispatch to the annotated granted, denied
        // and never-ask callbacks.
        AuthenticationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onLoading(long total, long current) {
        // A new thread is started for each progress callback, carrying the current and total byte
        // counts.
        new AuthenticationProgressThread(this, current, total).start();
    }

    public void onEvent(AuthenticationCloseAll event) {
        finish();
    }

    /**
     * Turns a percentage into a handler message carrying the boxed value: 100 sends what 1515, and
     * any other positive value sends what 1233. For example, 45 sends what 1233 with obj 45, while
     * 0 or a negative value sends nothing.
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
