/*
 * Notifies when a normal command send ends and when a command times out.
 */
package com.vise.baseble.command;

import com.vise.baseble.bean.OrderCmd;

public interface CommandTimeoutListener {
    void onNormalCmdSendEnd();

    void onTimeOut(OrderCmd cmd, int type);
}
