/*
 * Dialog button listener that finishes the AuthenticationBody, whichever button was pressed, since
 * which is not checked.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {
    final AuthenticationBody body;
    DialogFinishListener(AuthenticationBody body) {
        this.body=body;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        body.finish();
    }
}
