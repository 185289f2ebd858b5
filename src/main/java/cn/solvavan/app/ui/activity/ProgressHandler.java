/*
 * Handler that drives the member screen's progressDialog: what 1233 sets its progress from
 * msg.obj, what 1515 dismisses it, and other codes are ignored.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final MemberManagementActivity activity;
    ProgressHandler(MemberManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1233:
                // msg.obj must be a boxed Integer; a null or any other type throws when cast and
                // unboxed.
                int progress = (int) msg.obj;
                activity.progressDialog.setProgress(progress);
                break;
            case 1515:
                activity.progressDialog.dismiss();
                break;
            default:
        }
    }
}
