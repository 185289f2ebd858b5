/*
 * Clears MainActivity's static exitPending flag when a message with what equal to 111 arrives;
 * other messages are ignored.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

final class ResetFlagHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 111) {
			MainActivity.exitPending = false;
		}
	}
}
