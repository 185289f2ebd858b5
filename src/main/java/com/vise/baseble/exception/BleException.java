package com.vise.baseble.exception;

import java.io.Serializable;

/**
 * @Description: 蓝牙异常基类
 */
public class BleException implements Serializable {
    /**
     * What went wrong; null when the cause is not known.
     */
    public enum Code {
        TIMEOUT, CONNECT_ERR, GATT_ERR, INITIATED_ERR, OTHER_ERR
    }

    private Code code;
    private String description;

    public BleException(Code code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
