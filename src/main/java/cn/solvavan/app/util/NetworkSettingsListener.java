package cn.solvavan.app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zalleria.library.dialog.CustomDialog;

/**
 * Confirm button of the network error dialog: opens the system network settings.
 */
public final class NetworkSettingsListener implements CustomDialog.ButtonCallback {
    final Context context;

    public NetworkSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallback() {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
