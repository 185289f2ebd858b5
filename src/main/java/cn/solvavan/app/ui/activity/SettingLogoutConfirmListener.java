/*
 * Logout confirmation callback: it clears stored user data with UserPrefs.clear2, releases
 * MainActivity's services, then navigates to MainActivity.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

import commonlibrary.userdata.UserPrefs;

class SettingLogoutConfirmListener implements CustomDialog.ButtonCallback {
    final SettingActivity activity;

    SettingLogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        UserPrefs.clear2();
        MainActivity.releaseServices(activity);
        activity.gotoActivity(MainActivity.class);
    }
}
