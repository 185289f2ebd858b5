/*
 * Holds one length, type and data entry of advertising data; it is Serializable, and only the data
 * bytes are exposed.
 */
package com.vise.baseble.model.adrecord;

import java.io.Serializable;

/**
 * @Description: 广播数据中的一条记录（长度、类型、数据）
 */
public class AdRecord implements Serializable {
    private int length;
    private int type;
    private byte[] data;

    public AdRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
