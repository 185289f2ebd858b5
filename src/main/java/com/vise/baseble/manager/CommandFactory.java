package com.vise.baseble.manager;

import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.util.PacketBuilder;
import com.vise.baseble.util.PacketSequence;
import com.vise.baseble.util.UnixTime;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Builds the frames the phone writes to the car. Every frame, both ways:
 * <pre>
 * 0-1  A5 5A            header
 * 2-3  length           bytes from offset 4 to the end of the body (big-endian)
 * 4-5  sequence         PacketSequence, echoed in acknowledgements
 * 6-7  message id       MSG_* below
 * 8..  body
 * last checksum         XOR of the bytes from offset 2 to the end of the body
 * </pre>
 * Phone to car bodies: control = CmdID(4) key(2) len(1) cmd len(1) pwd; GPS, state and car reads
 * = CmdID(4); ack = sequence of the car's frame(2). The CmdID is the phone's time in Unix seconds
 * and the car echoes it in its reply. Car to phone bodies are read by ParseManager.
 */
public class CommandFactory {
    public static final byte[] HEAD = {(byte) 0xA5, (byte) 0x5A};

    public static final int MSG_CONTROL = 0x1001;
    public static final int MSG_GPS = 0x1002;
    public static final int MSG_STATE = 0x1003;
    public static final int MSG_CAR = 0x1004;
    /** 6001: the phone acknowledges a reply of the car. */
    public static final int MSG_ACK = 0x6001;
    /** 6002: the car acknowledges a frame of the phone: seq(2) status(1) key(2). */
    public static final int MSG_RECEIVED = 0x6002;
    /** Replies: CmdID(4) result(1) len(1) cmd. */
    public static final int REPLY_CONTROL = 0x2001;
    /** Replies: CmdID(4) then a ZisGpsBean.createBean3 record (19 bytes). */
    public static final int REPLY_GPS = 0x2002;
    /** Replies: read by ZisCarStatusBean.CreateBean from the message id on. */
    public static final int REPLY_STATE = 0x2003;
    /** Replies: read by ZisMileRangeBean.CreateBean from the message id on. */
    public static final int REPLY_CAR = 0x2004;

    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static volatile CommandFactory instance;

    private CommandFactory() {
    }

    public static CommandFactory getInstance() {
        if (instance == null) {
            synchronized (CommandFactory.class) {
                if (instance == null) {
                    instance = new CommandFactory();
                }
            }
        }
        return instance;
    }

    public OrderCmd createControlCmd(String cmd, String pwd, int key) {
        byte[] cmdBytes = cmd == null ? new byte[0] : cmd.getBytes(ASCII);
        byte[] pwdBytes = pwd == null ? new byte[0] : pwd.getBytes(ASCII);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeInt(body, UnixTime.nowSeconds());
        body.write(key >> 8);
        body.write(key);
        body.write(cmdBytes.length);
        body.write(cmdBytes, 0, cmdBytes.length);
        body.write(pwdBytes.length);
        body.write(pwdBytes, 0, pwdBytes.length);
        return new OrderCmd(frame(MSG_CONTROL, body.toByteArray()));
    }

    public OrderCmd createGpsCmd() {
        return createReadCmd(MSG_GPS);
    }

    public OrderCmd createStateCmd() {
        return createReadCmd(MSG_STATE);
    }

    public OrderCmd createCarCmd() {
        return createReadCmd(MSG_CAR);
    }

    /**
     * The 6001 acknowledgement of the car's frame with the given sequence number.
     */
    public OrderCmd createAckCmd(int seq) {
        return new OrderCmd(frame(MSG_ACK, PacketBuilder.shortToBytes((short) seq, true)));
    }

    private OrderCmd createReadCmd(int msgId) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeInt(body, UnixTime.nowSeconds());
        return new OrderCmd(frame(msgId, body.toByteArray()));
    }

    /**
     * Wraps a body into a whole frame with the next sequence number.
     */
    public static byte[] frame(int msgId, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEAD, 0, HEAD.length);
        int length = 4 + body.length;
        out.write(length >> 8);
        out.write(length);
        byte[] seq = PacketSequence.nextPacket();
        out.write(seq, 0, seq.length);
        out.write(msgId >> 8);
        out.write(msgId);
        out.write(body, 0, body.length);
        byte[] frame = out.toByteArray();
        out.write(checksum(frame, frame.length));
        return out.toByteArray();
    }

    /**
     * XOR of frame[2] to frame[end - 1].
     */
    public static byte checksum(byte[] frame, int end) {
        byte sum = 0;
        for (int i = 2; i < end; i++) {
            sum ^= frame[i];
        }
        return sum;
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >> 24);
        out.write(value >> 16);
        out.write(value >> 8);
        out.write(value);
    }
}
