/*
 * Receives progress and completion messages for a driver-licence photo upload on
 * AuthenticationDriverLicense's progress dialog. AuthenticationDriverLicenseProgressThread reports
 * progress through this handler. On completion it shows the captured photo and opens a verifying
 * dialog.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.feezu.exiangxing.R;

class AuthenticationDriverLicenseHandler extends Handler {
    final AuthenticationDriverLicense license;

    AuthenticationDriverLicenseHandler(AuthenticationDriverLicense license) {
        this.license = license;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // Code 1515 means the upload is done and 1233 carries a progress value. Any other code is
        // ignored.
        if (what != 1515) {
            if (what == 1233) {
                // msg.obj must be a boxed Integer. The cast throws if obj is null or of another
                // type.
                int progress = (int) msg.obj;
                license.progressDialog.setProgress(progress);
            }
        } else {
            license.progressDialog.dismiss();
            // If there is no photo, only the progress dialog is dismissed and the upload views
            // stay unchanged.
            if (license.photo != null) {
                license.ivUserPapers.setImageBitmap(license.photo);
                // Hides the upload prompt views.
                license.tvUpUserImg.setVisibility(View.GONE);
                license.tvBgUserPapers.setVisibility(View.GONE);
                license.rlUpUserImg.setBackgroundResource(R.drawable.bg_token_have_photo);
                license.showDialog(license, true, "正在验证...");
            }
        }
    }
}
