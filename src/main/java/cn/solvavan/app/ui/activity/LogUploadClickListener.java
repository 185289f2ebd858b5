/*
 * A click listener that starts a log upload by calling uploadLog on the owning log activity.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class LogUploadClickListener implements View.OnClickListener {

    final LogActivity activity;

    LogUploadClickListener(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadLog();
    }
}
