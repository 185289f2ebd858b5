/*
 * When run, shows the "正在连接中..." dialog on the BLE activity unless the Bluetooth library's status
 * check returns true.
 */
package cn.solvavan.app.ui.activity;

class ConnectingDialogRunnable implements Runnable {
	final BaseBleActivity activity;

	ConnectingDialogRunnable(BaseBleActivity baseBleActivity) {
		this.activity = baseBleActivity;
	}

	@Override
	public void run() {
		// 按蓝牙库返回的状态决定是否显示连接中提示
		if (!com.vise.baseble.BleManager.getInstance().isConnected()) {
			activity.showDialog(activity, false, "正在连接中...");
		}
	}
}
