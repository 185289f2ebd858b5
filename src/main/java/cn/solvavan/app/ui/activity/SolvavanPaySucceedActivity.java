/*
 * The screen shown after a payment, opened through start4 with an order id. onCreate reads the id
 * back. The binding calls onClick, close and loadPhoto. loadPhoto opens a choice dialog whose item
 * clicks go to PaySucceedDialogItemClickListener. Camera and album access pass through
 * PermissionsDispatcher, with onRequestPermissionsResult relaying answers to
 * PaySucceedPermissionHelper. onActivityResult then puts the chosen or captured image into
 * photoView. sendProgressMessage turns a percentage into a message for a given Handler.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

import butterknife.ButterKnife;

import cn.feezu.exiangxing.R;
import cn.solvavan.app.adapter.PhotoChoiceAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.PermissionDialogs;

import com.orhanobut.dialogplus.DialogPlus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Shown once an order is paid: opens the order, closes, or takes a photo (camera or album).
 */
@RuntimePermissions
public class SolvavanPaySucceedActivity extends BaseActivity {

    /**
     * Filled by the view binding after ButterKnife.bind(this) runs, and set to null by its
     * unbind().
     */
    ImageView photoView;
    ProgressDialog progressDialog;
    Handler handler = new PaySucceedProgressHandler(this);
    private String orderId;

    /**
     * The extra key "orderId" must match the key read in onCreate. If no order id is passed,
     * orderId stays null.
     */
    public static void start4(Activity activity, String orderId) {
        Intent intent = new Intent(activity, SolvavanPaySucceedActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        // Must come after setContentView, because binding looks its views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("支付成功");
        orderId = getIntent().getStringExtra("orderId");
    }

    void onClick() {
        // Opens the order's detail screen and then finishes this one, so going back does not
        // return to the success page.
        OrderDetailActivity.skipToActivity(this, orderId, false, true, false);
        finish();
    }

    void close() {
        finish();
    }

    /**
     * The dialog shows the PhotoChoiceAdapter rows collapsed (setExpanded(false)). The chosen row
     * is handled by PaySucceedDialogItemClickListener.
     */
    void loadPhoto() {
        DialogPlus.newDialog(this)
                .setAdapter(new PhotoChoiceAdapter(this))
                .setOnItemClickListener(new PaySucceedDialogItemClickListener(this))
                .setExpanded(false)
                .create()
                .show();
    }

    /**
     * PermissionsDispatcher runs this only after CAMERA is granted, so callers go through
     * PaySucceedPermissionHelper rather than calling it directly.
     */
    @NeedsPermission("android.permission.CAMERA")
    void openCamera() {
        AppUtils.launchCameraCapture(this);
    }

    @NeedsPermission("android.permission.READ_EXTERNAL_STORAGE")
    void openAlbum() {
        AppUtils.pickImageFromGallery(this);
    }

    /**
     * The rationale step shows nothing and proceeds at once, so the system prompt appears right
     * away.
     */
    @OnShowRationale("android.permission.CAMERA")
    void showCameraRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnShowRationale("android.permission.READ_EXTERNAL_STORAGE")
    void showStorageRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * The message string is a format, and the app name fills its placeholder.
     */
    @OnPermissionDenied("android.permission.CAMERA")
    void onCameraDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.camera_permission_message), getString(R.string.app_name)));
    }

    /**
     * A permanent refusal shows the same dialog as a single denial.
     */
    @OnNeverAskAgain("android.permission.CAMERA")
    void onCameraNeverAskAgain() {
        onCameraDenied();
    }

    @OnPermissionDenied("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageDenied() {
        PermissionDialogs.showPermissionDialog(this, String.format(
                getString(R.string.album_permission_message), getString(R.string.app_name)));
    }

    @OnNeverAskAgain("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageNeverAskAgain() {
        onStorageDenied();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this relay, the helper would never learn the user's answer, and neither
        // openCamera/openAlbum nor the denial handlers would run.
        PaySucceedPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current photo unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        // Request code 1 is the album pick, 2 the camera capture (AppUtils).
        if (requestCode == 1 && data != null && data.getData() != null) {
            photoView.setImageURI(data.getData());
        } else if (requestCode == 2) {
            // The capture is read back from img.jpg in the external cache directory, so this path
            // must match where the capture was told to write.
            photoView.setImageURI(Uri.fromFile(new File(getExternalCacheDir(), "img.jpg")));
        }
    }

    /**
     * Posts to the Handler passed in, not to the field. Example: 40 sends what 1233 with obj 40,
     * and 100 sends what 1515. Zero or a negative value sends nothing.
     */
    public void sendProgressMessage(int progress, Handler handler) {
        // 100 closes the progress dialog (1515); 1 to 99 updates it (1233).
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
}
