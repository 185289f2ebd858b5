package com.vise.baseble.command;

import com.vise.baseble.bean.CommandBleDbBean;

/**
 * Reports a command stored with its string and timeout, its status change and its final result.
 */
public interface CommandDbCallback {
    void onCommandStored(CommandBleDbBean mCmdBean,String mCmdString,int mTimeout);
    void onCommandStatus(int mCmd,int mStatus);
    void onCommandResult(int mResult);
}
