/*
 * Singleton that sends one command at a time to a characteristic. send splits the command into
 * packets with PacketBuilder and writes them one by one through BleManager, 100 ms apart. For
 * types with a resend count, it repeats the whole command 1 s after each pass until the count is
 * used up. Commands with resends also get an overall timeout from the type and a final 5 s
 * completion timeout, both reported to the listener unless cancelTimeouts or clearPending stops
 * them. setCharacteristic must be called before sending.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;

import com.vise.baseble.BleManager;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.command.CommandTimeoutListener;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.util.BleLogger;
import com.vise.baseble.util.HexFormatter;
import com.vise.baseble.util.PacketBuilder;

import java.util.concurrent.LinkedBlockingQueue;

public class WriteQueueManager {

    private static volatile WriteQueueManager instance;
    /**
     * Packets of the current pass; sendNext polls one per write.
     */
    private LinkedBlockingQueue<byte[]> dataQueue;
    /**
     * Holds the full command bytes while resends remain; SendHandler resends from its head.
     */
    LinkedBlockingQueue<byte[]> pendingQueue;
    /**
     * Message codes shared with SendHandler, set once in the constructor.
     */
    int MSG_SEND;
    int MSG_RESEND;
    int MSG_TIMEOUT;
    int MSG_TIMEOUT_COMPLETE;
    private final int SEND_TIMEOUT_MS;
    private final int RESEND_DELAY_MS;
    private Handler handler;
    private BluetoothGattCharacteristic characteristic;
    CommandTimeoutListener listener;
    /**
     * Incremented by each send. Write callbacks capture it and drop results once it has moved on.
     */
    private volatile int sendGeneration;

    private WriteQueueManager() {
        this.dataQueue = new LinkedBlockingQueue<>();
        this.pendingQueue = new LinkedBlockingQueue<>();
        this.MSG_SEND = 1;
        this.MSG_RESEND = 2;
        this.MSG_TIMEOUT = 3;
        this.MSG_TIMEOUT_COMPLETE = 4;
        this.SEND_TIMEOUT_MS = 1000;
        this.RESEND_DELAY_MS = 100;
        // A Handler built without a Looper uses the calling thread's Looper, so the first
        // getInstance call must come from a thread that has one.
        this.handler = new SendHandler(this);
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the instance once it is
     * fully built.
     */
    public static WriteQueueManager getInstance() {
        if(instance == null) {
            synchronized(WriteQueueManager.class) {
                if(instance == null) {
                    instance = new WriteQueueManager();
                }
            }
        }

        return instance;
    }

    /**
     * Besides emptying both queues, this removes every handler message, which cancels scheduled
     * sends, resends and both timeouts.
     */
    public void clearQueues() {
        if (!this.dataQueue.isEmpty()) {
            this.dataQueue.clear();
        }

        if (!this.pendingQueue.isEmpty()) {
            this.pendingQueue.clear();
        }

        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes one packet and, on success or failure alike, schedules the next step; a failed packet
     * is not rewritten. With an empty queue, nothing happens and the loop stops.
     */
    final void sendNext(final int times, final OrderCmd orderCmd) {
        if (this.dataQueue != null && !this.dataQueue.isEmpty() && this.dataQueue.peek() != null) {
            // Captured so that a result arriving after a newer send is ignored, instead of
            // scheduling more steps against the new command's queue.
            final int generation = this.sendGeneration;
            BleLogger.log("开始发送数据");
            BleManager.getInstance().write(this.characteristic, this.dataQueue.poll(), new ICharacteristicCallback() {
                @Override
                public void onFailure(BleException exception) {
                    BleLogger.log("Send onFail!");
                    if (generation != WriteQueueManager.this.sendGeneration) {
                        return;
                    }
                    WriteQueueManager.this.scheduleNext(times, orderCmd);
                }

                @Override
                public void onSuccess(byte[] data) {
                    BleLogger.log("Send onSuccess!-----" + HexFormatter.format(data));
                    if (generation != WriteQueueManager.this.sendGeneration) {
                        return;
                    }
                    WriteQueueManager.this.scheduleNext(times, orderCmd);
                }
            });
        }

    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            throw new RuntimeException("参数不能为null");
        } else {
            this.characteristic = characteristic;
        }
    }

    public void setListener(CommandTimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * Bumping the generation and clearing everything discards the previous command's packets,
     * resends and timeouts before this one starts.
     */
    public synchronized void send(OrderCmd cmd) {
        this.sendGeneration++;
        this.clearQueues();
        // Only types with resends get the overall MSG_TIMEOUT and a pending copy for resending.
        // For example, MSG_CONTROL arms a 10000 ms timeout.
        if (cmd.getType().getCount() != 0) {
            BleLogger.log("设置发送数据超时时间：" + cmd.getType().getValue());
            this.handler.sendMessageDelayed(this.obtainMessage(this.MSG_TIMEOUT, 0, cmd), cmd.getType().getValue());
            this.pendingQueue.offer(cmd.getCmd());
        }

        // times starts at the type's count, so a count of 4 allows up to four resends after the
        // first pass.
        this.enqueueData(cmd.getCmd(), cmd.getType().getCount(), cmd);
    }

    /**
     * Stops both timeout reports but leaves queued packets and resends running.
     */
    public void cancelTimeouts() {
        this.handler.removeMessages(this.MSG_TIMEOUT);
        this.handler.removeMessages(this.MSG_TIMEOUT_COMPLETE);
    }

    /**
     * Appends this pass's packets; the first one goes out 100 ms later through MSG_SEND.
     */
    void enqueueData(byte[] data, int times, OrderCmd cmd) {
        this.dataQueue.addAll(PacketBuilder.splitPackets(data));
        Message message = this.obtainMessage(this.MSG_SEND, times, cmd);
        this.handler.sendMessageDelayed(message, 100L);
    }

    private Message obtainMessage(int what, int arg1, OrderCmd obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        return message;
    }

    /**
     * Cases are checked in order. If packets remain, the next one is sent in 100 ms. If the pass
     * is done and resends remain, a resend follows in 1000 ms with times reduced by one. If times
     * is 0 and the command is normal, the listener hears that sending ended. Otherwise
     * MSG_TIMEOUT_COMPLETE is scheduled in 5000 ms. Trace for count 1: the first pass ends with
     * times 1, the resend runs with 0, then the completion timeout is scheduled.
     */
    private void scheduleNext(int times, OrderCmd cmd) {
        if (this.dataQueue.peek() != null) {
            Message message = this.obtainMessage(this.MSG_SEND, times, cmd);
            this.handler.sendMessageDelayed(message, 100L);
        } else if (times > 0) {
            Message message = this.obtainMessage(this.MSG_RESEND, times - 1, cmd);
            this.handler.sendMessageDelayed(message, 1000L);
        } else if (cmd.isNormalCode()) {
            if(this.listener != null) {
                this.listener.onNormalCmdSendEnd();
            }
        } else {
            Message message = this.obtainMessage(this.MSG_TIMEOUT_COMPLETE, times, cmd);
            this.handler.sendMessageDelayed(message, 5000L);
        }

    }

    /**
     * Leaves the overall MSG_TIMEOUT and any packets still being written untouched.
     */
    public void clearPending() {
        if (!this.pendingQueue.isEmpty()) {
            this.pendingQueue.clear();
        }

        this.handler.removeMessages(this.MSG_RESEND);
        this.handler.removeMessages(this.MSG_TIMEOUT_COMPLETE);
    }
}
