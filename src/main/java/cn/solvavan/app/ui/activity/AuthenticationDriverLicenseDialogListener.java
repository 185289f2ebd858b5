/*
 * Handles item taps in a DialogPlus list shown by AuthenticationDriverLicense and turns the tapped
 * position into a photo-source choice. The chosen permission check runs before the dialog is
 * dismissed.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class AuthenticationDriverLicenseDialogListener implements OnItemClickListener {
    final AuthenticationDriverLicense license;

    AuthenticationDriverLicenseDialogListener(AuthenticationDriverLicense license) {
        this.license = license;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        switch (position) {
            // Position 0 starts the camera permission check and position 1 starts the storage
            // permission check.
            case 0:
                AuthenticationDriverLicensePermissions.checkCameraPermission(license);
                dialog.dismiss();
                return;
            case 1:
                AuthenticationDriverLicensePermissions.checkStoragePermission(license);
                dialog.dismiss();
                return;
            // Position 2 falls through to default. Any other position returns without dismissing
            // the dialog.
            case 2:
                dialog.dismiss();
            default:
                return;
        }
    }
}
