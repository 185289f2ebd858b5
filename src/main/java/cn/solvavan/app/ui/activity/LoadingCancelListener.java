/*
 * When the dialog it is attached to is cancelled, for example with the back key, it finishes the
 * LoadingActivity it holds.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
  final LoadingActivity activity;

  LoadingCancelListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
