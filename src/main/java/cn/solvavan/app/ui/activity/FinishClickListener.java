/*
 * Dialog click handler that finishes the LoadingActivity it holds, whichever dialog button fired
 * it.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final LoadingActivity activity;

    FinishClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
