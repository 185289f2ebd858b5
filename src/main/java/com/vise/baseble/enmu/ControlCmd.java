package com.vise.baseble.enmu;

/**
 * Control commands as the server names them in bleBluetoothCommand; the code is written as text
 * into the control frame and the car answers with the same code. ("B0A06", the pre-return read,
 * is not a control command.)
 */
public enum ControlCmd {
    CONTROL_OPEN_DOOR("B0A01"),
    CONTROL_CLOSE_DOOR("B0A02"),
    CONTROL_REMOTE_LOOK_FOR_CAR("B0A03"),
    CONTROL_OPEN_DOOR_POWER("B0A04"),
    CONTROL_CLOSE_DOOR_OUTAGE("B0A05");

    private final String cmd;

    ControlCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
