/*
 * Dialog click listener that finishes the LoadingActivity, whichever button was pressed.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

/**
 * 退出
 */
class LoadingExitListener2 implements DialogInterface.OnClickListener {
    final LoadingActivity activity;

    LoadingExitListener2(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
