package cn.solvavan.app.ui.activity;

import android.view.View;

/**
 * Starts the log upload when the view is tapped.
 */
class LogClickListener2 implements View.OnClickListener {

    final LogActivity activity;

    LogClickListener2(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadLog();
    }
}
