/*
 * Dialog button listener that finishes the given LoadingActivity whichever button is pressed,
 * since onClick ignores both of its arguments.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class LoadingExitListener implements DialogInterface.OnClickListener {
    final LoadingActivity activity;
    LoadingExitListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
