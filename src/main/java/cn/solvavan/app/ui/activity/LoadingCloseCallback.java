/*
 * Dialog button callback that closes the loading screen by finishing its activity when the button
 * is pressed.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.dialog.CustomDialog;

class LoadingCloseCallback implements CustomDialog.ButtonCallback {
  final LoadingActivity activity;

  LoadingCloseCallback(LoadingActivity activity) {
    this.activity = activity;
  }

  public void onCallback() {
    //关闭加载页面
    this.activity.finish();
  }
}
