/*
 * CustomDialog button callback that does nothing when a button is pressed.
 */
package cn.solvavan.app.util;

import com.zalleria.library.dialog.CustomDialog;

final class EmptyDialogCallback implements CustomDialog.ButtonCallback {
    EmptyDialogCallback() {
    }

    @Override
    public void onCallback() {
    }
}
