/*
 * Bundles a command to send: its raw bytes, the ControlResult to fill in, the MsgSendType, a
 * password and a string form of the command.
 */
package com.vise.baseble.bean;

import com.vise.baseble.enmu.MsgSendType;

/**
 * @Description: 控制指令
 */

public class OrderCmd {
    private byte[] cmd;
    private ControlResult result;
    private MsgSendType type;
    private String pwd;
    private String cmdS;
    /**
     * No constructor sets this, so it stays false until setNormalCode(true) is called.
     */
    private boolean isNormalCode;

    /**
     * Leaves every field null or false, to be filled through the setters.
     */
    public OrderCmd() {}

    public byte[] getCmd() {
        return cmd;
    }

    public String getCmdS() {
        return cmdS;
    }

    public String getPwd() {
        return pwd;
    }

    public ControlResult getResult() {
        return result;
    }

    public MsgSendType getType() {
        return type;
    }

    public boolean isNormalCode() {
        return isNormalCode;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public void setCmdS(String cmdS) {
        this.cmdS = cmdS;
    }

    public void setNormalCode(boolean normalCode) {
        isNormalCode = normalCode;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setResult(ControlResult result) {
        this.result = result;
    }

    public void setType(MsgSendType type) {
        this.type = type;
    }

    public OrderCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public OrderCmd(byte[] cmd, ControlResult result) {
        this.cmd = cmd;
        this.result = result;
    }

    /**
     * Sets every field except isNormalCode; the byte array is kept by reference, not copied.
     */
    public OrderCmd(byte[] cmd, ControlResult result, MsgSendType type, String pwd, String cmdS) {
        this.cmd = cmd;
        this.result = result;
        this.type = type;
        this.pwd = pwd;
        this.cmdS = cmdS;
    }
}
