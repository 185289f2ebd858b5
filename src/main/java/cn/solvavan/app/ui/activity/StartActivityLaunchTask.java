/*
 * Runnable that calls StartActivity.jumpToMain when it is run.
 */
package cn.solvavan.app.ui.activity;

class StartActivityLaunchTask implements Runnable {
    final StartActivity activity;

    StartActivityLaunchTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jumpToMain();
    }
}
