/*
 * Runnable that sends the next command polled from the activity's unCompleteCmd queue through
 * WriteQueueManager or, once that queue is empty, disconnects and dismisses the activity's dialog.
 */
package cn.solvavan.app.ui.activity;

import commonlibrary.utils.LogUtils;

class CommandQueueRunner implements Runnable {
	final BaseBleActivity activity;

	CommandQueueRunner(BaseBleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.unCompleteCmd.isEmpty()) {
			LogUtils.log(activity.TAG, "unCompleteCmd.poll()___size:" + activity.unCompleteCmd.size());
			com.vise.baseble.manager.WriteQueueManager.getInstance().send(activity.unCompleteCmd.poll());
		} else {
			activity.disConnect();
			activity.dismissDialog();
		}
	}
}
