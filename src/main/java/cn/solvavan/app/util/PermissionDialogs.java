/*
 * Builds non-cancelable permission dialogs. The positive button opens the app settings screen, and
 * the negative button either just dismisses or runs a caller's listener. Each variant shows the
 * dialog, then colours the negative button black and the positive one in the main colour.
 * openAppSettings is the shared action that the GoSettings listeners call.
 */
package cn.solvavan.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import cn.feezu.exiangxing.R;

public class PermissionDialogs {
    public static void showPermissionDialog(Context context, String message) {
        // The buttons exist only after show(), so they are coloured afterwards.
        AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton(context.getString(R.string.go_setting), new GoSettingsClickListener(context)).setNegativeButton(context.getString(R.string.cancel), new DismissClickListener()).setCancelable(false).setMessage(message).setTitle(R.string.permission_title).show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public static void showPermissionDialogWithCancel(Context context, String message, DialogInterface.OnClickListener listener) {
        // A null listener throws IllegalStateException before anything is shown.
        if (listener != null) {
            // The caller's listener must dismiss the dialog itself, if needed, since
            // setCancelable(false) blocks back-key dismissal.
            AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton(context.getString(R.string.go_setting), new GoSettingsDialogListener(context)).setNegativeButton(context.getString(R.string.cancel), listener).setCancelable(false).setMessage(message).setTitle(R.string.permission_title).show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.main_color));
            return;
        }
        throw new IllegalStateException("negativeListener不能传null");
    }

    public static void showPermissionDialogWithListeners(Context context, String message, DialogInterface.OnClickListener settingsListener, DialogInterface.OnClickListener cancelListener) {
        // Only cancelListener is checked; settingsListener is called after settings open, so a
        // null settingsListener throws on click.
        if (cancelListener != null) {
            AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton(context.getString(R.string.go_setting), new GoSettingsChainListener(context, settingsListener)).setNegativeButton(context.getString(R.string.cancel), cancelListener).setCancelable(false).setMessage(message).setTitle(R.string.permission_title).show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.main_color));
            return;
        }
        throw new IllegalStateException("negativeListener不能传null");
    }

    public static void openAppSettings(Context context) {
        // Opens the system's application settings screen; the intent carries no package name.
        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
