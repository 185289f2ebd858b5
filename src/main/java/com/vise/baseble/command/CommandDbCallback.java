package com.vise.baseble.command;

import com.vise.baseble.bean.CommandBleDbBean;

/**
 * Reports a reply stored with its code and result, the car's acknowledgement of a frame (its
 * sequence number and status), and the sequence number of a reply to acknowledge.
 */
public interface CommandDbCallback {
    void onCommandStored(CommandBleDbBean bean,String code,int result);
    void onCommandStatus(int seq,int status);
    void onCommandResult(int seq);
}
