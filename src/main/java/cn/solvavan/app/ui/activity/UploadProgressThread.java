/*
 * Background thread that waits 1.5 seconds, turns current and total into a whole percentage, and
 * passes it with the activity's handler to sendProgress.
 */
package cn.solvavan.app.ui.activity;

class UploadProgressThread extends Thread {
  final UserInfoTokenActivity activity;
  final long current;
  final long total;

  UploadProgressThread(UserInfoTokenActivity activity, long current, long total) {
    this.activity = activity;
    this.current = current;
    this.total = total;
  }

  public void run() {
    super.run();
    try {
      sleep(1500L);
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Total must be nonzero; for example, 512 of 2048 gives 51200 / 2048 = 25.
    int progress = (int) (this.current * 100L / this.total);
    activity.sendProgress(progress, activity.handler);
  }
}
