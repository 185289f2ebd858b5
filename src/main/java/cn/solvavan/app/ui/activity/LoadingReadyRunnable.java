/*
 * Marks loading as finished and only then sends message 1, so the handler reads the flag already
 * set.
 */
package cn.solvavan.app.ui.activity;

class LoadingReadyRunnable implements Runnable {
  final LoadingActivity activity;

  LoadingReadyRunnable(LoadingActivity activity) {
    this.activity = activity;
  }

  public void run() {
    //加载完成
    this.activity.finished = true;
    this.activity.handler.sendEmptyMessage(1);
  }
}
