/*
 * Positive-button listener that opens the app settings screen, dismisses the dialog, then forwards
 * the click to the wrapped listener.
 */
package cn.solvavan.app.util;

import android.content.Context;
import android.content.DialogInterface;

final class GoSettingsChainListener implements DialogInterface.OnClickListener {
    final Context context;
    final DialogInterface.OnClickListener listener;

    GoSettingsChainListener(Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PermissionDialogs.openAppSettings(this.context);
        dialogInterface.dismiss();
        // listener must not be null; otherwise this throws after the settings screen has already
        // opened.
        this.listener.onClick(dialogInterface, which);
    }
}
