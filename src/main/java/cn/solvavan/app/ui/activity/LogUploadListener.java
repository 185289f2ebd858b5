/*
 * Shows upload progress for the log screen and reports the outcome to the user. onStart shows a
 * progress dialog, and onResult or onError closes it and shows a toast. The dialog is kept in the
 * activity's progressDialog field so that whichever callback ends the upload can dismiss the same
 * dialog that onStart opened.
 */
package cn.solvavan.app.ui.activity;

import android.app.ProgressDialog;

import cn.solvavan.app.util.ToastUtils;

import cn.solvavan.app.util.UploadTask.UploadCallback;

class LogUploadListener implements UploadCallback {
	final LogActivity activity;

	LogUploadListener(LogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(final int progress) {

	}

	/**
	 * Only the exact string "1" counts as success; any other value, null included, shows the
	 * failure toast. The dialog is dismissed only if it exists and is showing, so a result that
	 * arrives without a prior onStart just shows the toast.
	 */
	@Override
	public  void onResult(final String result) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		if ("1".equals(result)){
			ToastUtils.showToast(activity, "日志上传成功");
		}else{
			ToastUtils.showToast(activity, "日志上传失败");
		}
	}

	@Override
	public void onStart() {
		// The dialog is created once and reused, so repeated uploads do not leave stray dialogs
		// attached to the activity.
		if (activity.progressDialog == null){
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setMessage("正在上传日志...");
		activity.progressDialog.show();
	}

	@Override
	public    void onError() {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		ToastUtils.showToast(activity, "日志上传失败");
	}
}
