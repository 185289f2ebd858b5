/*
 * Updates SolvavanPaySucceedActivity's progress dialog from messages. Code 1233 sets the progress
 * value from a boxed Integer in msg.obj, code 1515 dismisses the dialog, and any other code is
 * ignored.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class PaySucceedProgressHandler extends Handler {
    final SolvavanPaySucceedActivity activity;

    PaySucceedProgressHandler(SolvavanPaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (what != 1515) {
            if (what == 1233) {
                int progress = (int) msg.obj;
                activity.progressDialog.setProgress(progress);
            }
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
