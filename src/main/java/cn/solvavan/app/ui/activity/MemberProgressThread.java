/*
 * Worker thread that waits one second, converts current out of total into a whole percentage and
 * hands it, with the activity's handler, to sendProgressMessage.
 */
package cn.solvavan.app.ui.activity;

class MemberProgressThread extends Thread{
    private final MemberManagementActivity activity;
    private final long current;
    private final long total;
    MemberProgressThread(MemberManagementActivity activity, long current, long total) {
        this.activity=activity;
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
        // Example: current 300 and total 1200 give 30000 / 1200 = 25. A total of zero throws
        // ArithmeticException.
        int progress=(int) (current * 100 / total);
        activity.sendProgressMessage(progress,activity.handler);
        }
}
