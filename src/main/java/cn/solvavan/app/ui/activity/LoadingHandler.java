/*
 * Handles message 1, sent once loading completes, by choosing the next step from the activity's
 * finished flag: the advertisement if it is set, the main screen otherwise.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
  final LoadingActivity activity;

  LoadingHandler(LoadingActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      //APP启动页结束
      synchronized (this) {
        if (this.activity.finished) {
          this.activity.loadAdvertise();
        }
        else {
          this.activity.startMainActivity();
        }
      }
    }
  }
}
