/*
 * Background thread that waits one second, then hands the upload percentage to
 * SolvavanPaySucceedActivity together with its handler.
 */
package cn.solvavan.app.ui.activity;

class PaySucceedProgressThread extends Thread {
    final SolvavanPaySucceedActivity activity;
    final long elapsed;
    final long total;

    PaySucceedProgressThread(SolvavanPaySucceedActivity activity, long elapsed, long total) {
        this.activity = activity;
        this.elapsed = elapsed;
        this.total = total;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // For example, elapsed 512 and total 2048 give 25. A total of zero throws
        // ArithmeticException.
        int progress = (int) (elapsed * 100 / total);
        activity.sendProgressMessage(progress, activity.handler);
    }
}
