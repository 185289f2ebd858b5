/*
 * A BleException with code OTHER_ERR and the caller's description as given.
 */
package com.vise.baseble.exception;

/**
 * @Description: 其他异常
 */
public class OtherException extends BleException {
    public OtherException(String description) {
        super(Code.OTHER_ERR, description);
    }
}
