/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package cn.solvavan.app.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
