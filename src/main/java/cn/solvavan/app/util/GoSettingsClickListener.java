/*
 * Button listener that opens the application settings screen from the stored context, then
 * dismisses the dialog.
 */
package cn.solvavan.app.util;

import android.content.Context;
import android.content.DialogInterface;

final class GoSettingsClickListener implements DialogInterface.OnClickListener {
    final Context context;

    GoSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PermissionDialogs.openAppSettings(this.context);
        dialogInterface.dismiss();
    }
}
