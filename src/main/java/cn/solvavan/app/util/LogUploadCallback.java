/*
 * Reports a log upload's outcome as a toast. A reply of "1" means success; any other reply, or an
 * error, means failure.
 */
package cn.solvavan.app.util;

import commonlibrary.application.BaseApplication;

final class LogUploadCallback implements UploadTask.UploadCallback {
    LogUploadCallback() {
    }

    @Override
    public void onResult(String reply) {
        // The comparison is written as a constant first, so a null reply counts as failure instead
        // of throwing.
        if ("1".equals(reply)) {
            ToastUtils.showToast(BaseApplication.getInstance(), "日志上传成功");
        } else {
            ToastUtils.showToast(BaseApplication.getInstance(), "日志上传失败");
        }
    }

    @Override
    public void onError() {
        ToastUtils.showToast(BaseApplication.getInstance(), "日志上传失败");
    }

    /**
     * Progress and start events show nothing.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
    }
}
