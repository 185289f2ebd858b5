/*
 * Hands a dialog cancel on to the owning activity's onBackCancle hook; showDialog attaches it when
 * it is called with a message.
 */
package com.zalleria.library.Activity;

import android.content.DialogInterface;

/** 返回取消监听器  */
class MessageCancelListener implements DialogInterface.OnCancelListener {
	
	final SPIBaseActivity activity;
	
	MessageCancelListener(SPIBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.onBackCancle();
	}
	
}
