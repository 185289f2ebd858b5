/*
 * A BleException with code INITIATED_ERR and a fixed description, taking no arguments.
 */
package com.vise.baseble.exception;

/**
 * @Description: Gatt操作未能启动
 */
public class InitiatedException extends BleException {
    public InitiatedException() {
        super(Code.INITIATED_ERR, "Initiated Exception Occurred!");
    }
}
