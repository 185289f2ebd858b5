/*
 * Hands a dialog cancel on to the owning activity by calling its onBackCancle hook, which
 * subclasses may override.
 */
package com.zalleria.library.Activity;

import android.content.DialogInterface;

/** 返回取消监听器  */
class BackCancelListener implements DialogInterface.OnCancelListener {
	
	final SPIBaseActivity activity;
	
	BackCancelListener(SPIBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.onBackCancle();
	}
	
}
