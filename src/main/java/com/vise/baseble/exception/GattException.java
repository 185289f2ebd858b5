/*
 * A BleException with code GATT_ERR; its description ends with the GATT status, for example
 * "status:8".
 */
package com.vise.baseble.exception;

/**
 * @Description: Gatt操作失败，带 gatt 状态码
 */
public class GattException extends BleException {
    public GattException(int gattStatus) {
        super(Code.GATT_ERR, "Gatt Exception Occurred! status:" + gattStatus);
    }
}
