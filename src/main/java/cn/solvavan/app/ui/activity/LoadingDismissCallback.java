/*
 * Dialog button callback that makes the LoadingActivity it holds run checkVersion when the
 * callback fires.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

class LoadingDismissCallback implements CustomDialog.ButtonCallback {
  final LoadingActivity activity;

  LoadingDismissCallback(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCallback() {
    activity.checkVersion();
  }
}
