package cn.solvavan.app.ui.activity;

import commonlibrary.utils.LogUtils;
import com.vise.baseble.command.CommandDbCallback;
import com.vise.baseble.bean.CommandBleDbBean;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.enmu.MsgSendType;
import com.vise.baseble.manager.CommandFactory;
import com.vise.baseble.manager.WriteQueueManager;

/**
 * Receives the BLE command events and forwards them to the owning activity. It holds the activity,
 * so it lives only as long as that activity.
 */
class BleCommandCallback implements CommandDbCallback {
    final BaseBleActivity owner;

    BleCommandCallback(BaseBleActivity owner) {
        this.owner = owner;
    }

    // Builds the reply command for the given count, records it and hands it to the writer.
    @Override
    public void onCommandResult(int count) {
        LogUtils.log(owner.TAG, "发送6001");
        WriteQueueManager writer = WriteQueueManager.getInstance();
        // The command is recorded before it is handed to the writer. A record therefore exists
        // even if the write fails.
        OrderCmd cmd = CommandFactory.getInstance().createAckCmd(count);
        // The empty strings and true are passed as they stand, with MSG_NORMAL as the send type.
        owner.setOrderCmd("", "", true, MsgSendType.MSG_NORMAL, cmd);
        writer.send(cmd);
    }

    // Stops repeated sending.
    @Override
    public void onCommandStatus(int status, int count) {
        LogUtils.log(owner.TAG, "取消重复发送");
        WriteQueueManager.getInstance().clearPending();
    }

    // A reply was parsed; stops the writer's pending work and stores the result.
    @Override
    public void onCommandStored(CommandBleDbBean cmd, String orderCode, int count) {
        LogUtils.log(owner.TAG, "回复指令解析成功");
        // The writer is stopped before saving, so work still pending is not sent again after the
        // reply.
        WriteQueueManager.getInstance().cancelTimeouts();
        // The false flag is passed through to saveData as it stands.
        owner.saveData(cmd, orderCode, count, false);
    }
}
