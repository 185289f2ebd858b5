/*
 * Runs as a background thread that waits one second, then reports upload progress as a percentage
 * to AuthenticationDriverLicense through its handler.
 */
package cn.solvavan.app.ui.activity;

class AuthenticationDriverLicenseProgressThread extends Thread {
    final AuthenticationDriverLicense license;
    final long elapsed;
    final long total;

    AuthenticationDriverLicenseProgressThread(AuthenticationDriverLicense license, long elapsed, long total) {
        this.license = license;
        this.elapsed = elapsed;
        this.total = total;
    }

    @Override
    public void run() {
        super.run();
        try {
            // An interrupt only prints the stack trace; progress is still reported afterward.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // For example, elapsed 300 and total 1200 give 25. A total of zero throws
        // ArithmeticException.
        int progress = (int) (elapsed * 100 / total);
        license.postProgress(progress, license.handler);
    }
}
