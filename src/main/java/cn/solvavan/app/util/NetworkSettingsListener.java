package cn.solvavan.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zalleria.library.dialog.CustomDialog;

/**
 * Confirm button of the network error dialog: opens the system network settings (for result 100 from an activity).
 */
public final class NetworkSettingsListener implements CustomDialog.ButtonCallback {
    final Context context;

    public NetworkSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallback() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 100);
        else
            context.startActivity(intent);
    }
}
