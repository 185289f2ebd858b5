package com.vise.baseble.util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 分包与字节转换
 */
public class PacketBuilder {
    /**
     * Largest write that fits the default ATT MTU of 23 bytes.
     */
    public static final int PACKET_SIZE = 20;

    /**
     * Splits a frame into writes of at most PACKET_SIZE bytes, in order.
     */
    public static Collection<byte[]> splitPackets(byte[] data) {
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < data.length; i += PACKET_SIZE) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET_SIZE)));
        }
        return packets;
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte[] shortToBytes(short value, boolean bigEndian) {
        byte high = (byte) (value >> 8);
        byte low = (byte) value;
        return bigEndian ? new byte[]{high, low} : new byte[]{low, high};
    }

    /**
     * One char per byte (ISO-8859-1), so text inside advertising data can be searched.
     */
    public static String bytesToString(byte[] data) {
        return new String(data, Charset.forName("ISO-8859-1"));
    }
}
