/*
 * A BleException with code TIMEOUT and a fixed description, taking no arguments.
 */
package com.vise.baseble.exception;

/**
 * @Description: 操作超时
 */
public class TimeoutException extends BleException {
    public TimeoutException() {
        super(Code.TIMEOUT, "Timeout Exception Occurred!");
    }
}
