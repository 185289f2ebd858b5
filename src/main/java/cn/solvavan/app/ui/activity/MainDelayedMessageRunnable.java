/*
 * Runnable that sends an empty message whose what is 111 to the static MainActivity.handler each
 * time it runs.
 */
package cn.solvavan.app.ui.activity;

class MainDelayedMessageRunnable implements Runnable {
    final MainActivity activity;
    MainDelayedMessageRunnable(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        MainActivity.handler.sendEmptyMessage(111);
    }
}
