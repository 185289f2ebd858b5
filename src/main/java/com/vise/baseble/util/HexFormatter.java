/*
 * Turns a byte array into hex text for logs, writing "null" for a null array.
 */
package com.vise.baseble.util;

/**
 * @Description: 字节数组转十六进制文本（日志用）
 */
public class HexFormatter {
    public static String format(byte[] data) {
        return data == null ? "null" : ByteUtils.toHexString(data, 0, data.length);
    }
}
