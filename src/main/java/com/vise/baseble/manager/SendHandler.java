/*
 * Drives WriteQueueManager's send loop. MSG_SEND writes the next packet, and MSG_RESEND requeues
 * the pending command with arg1 as the remaining resend count. Both timeout messages clear every
 * queue and notify the listener with reason 1 (MSG_TIMEOUT) or 2 (MSG_TIMEOUT_COMPLETE). Created
 * without a Looper, it binds to the thread that constructs the manager.
 */
package com.vise.baseble.manager;

import android.os.Handler;
import android.os.Message;

import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.util.BleLogger;

class SendHandler extends Handler {
    final WriteQueueManager manager;

    SendHandler(WriteQueueManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == this.manager.MSG_SEND) {
            this.manager.sendNext(message.arg1, (OrderCmd)message.obj);
        } else if (message.what == this.manager.MSG_RESEND) {
            // The pending queue holds the command only while resends remain. If clearPending or
            // clearQueues has emptied it, the resend is dropped.
            if (!this.manager.pendingQueue.isEmpty() && this.manager.pendingQueue.peek() != null) {
                // Logs the attempt number as count minus remaining. For example, count 4 with arg1
                // 3 logs 1.
                BleLogger.log("send", "重发：" + (((OrderCmd)message.obj).getType().getCount() - message.arg1));
                this.manager.enqueueData(this.manager.pendingQueue.peek(), message.arg1, (OrderCmd)message.obj);
            }
        } else if (message.what == this.manager.MSG_TIMEOUT) {
            BleLogger.log("---------MSG_TIME_OUT");
            this.manager.clearQueues();
            if (this.manager.listener != null) {
                this.manager.listener.onTimeOut((OrderCmd)message.obj, 1);
            }
        } else if (message.what == this.manager.MSG_TIMEOUT_COMPLETE && !this.manager.pendingQueue.isEmpty()) {
            BleLogger.log("dataCompleteInfoQueue_size", this.manager.pendingQueue.size() + "");
            this.manager.clearQueues();
            if (this.manager.listener != null) {
                this.manager.listener.onTimeOut((OrderCmd)message.obj, 2);
            }
        }

    }
}
