/*
 * Dialog button callback for LoadingActivity that, depending on the flag given at construction,
 * either finishes the activity or marks it finished and sends message 1 to its handler.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

class LoadingDialogCallback implements CustomDialog.ButtonCallback{

    final LoadingActivity activity;
    final boolean finishOnClose;

    LoadingDialogCallback(LoadingActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onCallback() {
        if (finishOnClose) {
            activity.finish();
        } else {
            // The flag is set before the message is queued, so the handler sees it when message 1
            // is processed.
            activity.finished = true;
            activity.handler.sendEmptyMessage(1);
        }
    }
}
