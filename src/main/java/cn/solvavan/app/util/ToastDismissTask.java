/*
 * Cancels the shared toast in ToastUtils when run.
 */
package cn.solvavan.app.util;

final class ToastDismissTask implements Runnable {
    ToastDismissTask() {
    }

    @Override
    public void run() {
        ToastUtils.toast.cancel();
    }
}
