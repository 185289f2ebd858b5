/*
 * Worker thread that waits one second, turns current out of total into a whole percentage and
 * passes it, with the body's handler, to the body's postProgress.
 */
package cn.solvavan.app.ui.activity;

class AuthenticationProgressThread extends Thread{
    private final AuthenticationBody body;
    private final long current;
    private final long total;

    AuthenticationProgressThread(AuthenticationBody body, long current, long total) {
        this.body=body;
        this.current=current;
        this.total=total;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Multiplying before dividing keeps precision: current 512 and total 2048 give 51200 /
        // 2048 = 25. A total of zero throws ArithmeticException.
        int progress=(int) (current * 100 / total);
        body.postProgress(progress,body.handler);

    }
}
