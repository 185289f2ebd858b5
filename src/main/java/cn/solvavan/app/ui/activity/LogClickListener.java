/*
 * Reloads the log activity's view on every click by calling its loadLogIntoView method.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class LogClickListener implements View.OnClickListener {
    final LogActivity activity;
    LogClickListener(LogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.loadLogIntoView();
    }
}
