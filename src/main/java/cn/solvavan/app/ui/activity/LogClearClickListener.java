/*
 * On click, asks LogActivity to delete its log file. Only when that reports success does it show
 * the cleared toast and close the activity.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import cn.solvavan.app.util.ToastUtils;

class LogClearClickListener implements View.OnClickListener {
    final LogActivity activity;

    LogClearClickListener(LogActivity logActivity) {
        this.activity = logActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.deleteLogFile()) {
            ToastUtils.showToast(this.activity, "清空");
            this.activity.finish();
        }
    }
}
