/*
 * Background thread that sleeps one second and then reports the whole percentage current × 100 /
 * total to the activity, together with the activity's handler.
 */
package cn.solvavan.app.ui.activity;

class CardProgressThread extends Thread {
    final long current;
    final long total;
    final AuthenticationIdCard activity;

    CardProgressThread(AuthenticationIdCard activity, long current, long total) {
        this.activity = activity;
        this.current = current;
        this.total = total;
    }

    public void run() {
        super.run();
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Integer division truncates: current 512 and total 2048 give 25. An interrupted sleep is
        // printed and the progress is still sent.
        activity.sendProgressMessage((int) (current * 100L / total),activity.handler);
    }
}
