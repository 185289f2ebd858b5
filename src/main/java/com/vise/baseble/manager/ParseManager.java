/*
 * Reassembles the bytes the car sends into checksummed frames and turns each frame into callbacks.
 * parse appends each chunk to a shared buffer, cuts out every complete frame and passes those
 * whose checksum matches to handleFrame. Partial frames stay buffered until the next call.
 * handleFrame reads the sequence number and message id, records the session key from
 * acknowledgement frames, and for the four reply kinds builds a timestamped CommandBleDbBean
 * before reporting it and its sequence number. reset clears both the buffer and the key.
 */
package com.vise.baseble.manager;

import com.google.gson.Gson;
import com.vise.baseble.bean.CarRequireStatus;
import com.vise.baseble.bean.CommandBleDbBean;
import com.vise.baseble.bean.ZisCarStatusBean;
import com.vise.baseble.bean.ZisGpsBean;
import com.vise.baseble.bean.ZisMileRangeBean;
import com.vise.baseble.command.CommandDbCallback;
import com.vise.baseble.util.BleLogger;
import com.vise.baseble.util.ByteSearchUtils;
import com.vise.baseble.util.ByteUtils;
import com.vise.baseble.util.HexFormatter;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins the notified packets into frames (format in CommandFactory) and reports each reply of the
 * car. A reply is stored as a CommandBleDbBean (type = MsgSendType type: 1 GPS, 2 state, 3 car,
 * 4 control; data = the parsed reply as JSON), then acknowledged with its sequence number.
 */
public class ParseManager {
    private static final String TAG = "ParseManager";
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ParseManager instance;
    /**
     * Bytes received but not yet consumed as a frame; it starts empty and is replaced, never grown
     * in place, on each call.
     */
    private byte[] buffer = new byte[0];
    /**
     * Session key the car sent in its last acknowledgement; 0 after reset, a new session.
     */
    private int key;
    private final Gson gson = new Gson();

    private ParseManager() {
    }

    public static ParseManager getInstance() {
        if (instance == null) {
            synchronized (ParseManager.class) {
                // Checked again inside the lock, so two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new ParseManager();
                }
            }
        }
        return instance;
    }

    public int getKey() {
        return key;
    }

    public synchronized void reset() {
        buffer = new byte[0];
        key = 0;
    }

    /**
     * Finds the header, drops anything before it, and waits if the length field or the whole frame
     * has not arrived; otherwise it cuts the frame off and checks it. The loop handles every
     * complete frame before returning, so one call can produce several callbacks or none.
     */
    public synchronized void parse(byte[] data, CommandDbCallback callback) {
        byte[] joined = Arrays.copyOf(buffer, buffer.length + data.length);
        System.arraycopy(data, 0, joined, buffer.length, data.length);
        buffer = joined;
        while (true) {
            int start = ByteSearchUtils.indexOf(buffer, CommandFactory.HEAD);
            if (start < 0) {
                // Keeps a last byte that may be the first half of a header.
                buffer = Arrays.copyOfRange(buffer, Math.max(0, buffer.length - 1), buffer.length);
                return;
            }
            // Bytes before the header are discarded as noise.
            buffer = Arrays.copyOfRange(buffer, start, buffer.length);
            // The body length sits at indexes 2 and 3, so four bytes must be present before it can
            // be read; the buffer is kept for the next chunk.
            if (buffer.length < 4) {
                return;
            }
            // The frame size is the first four bytes, plus the body count read from indexes 2 and
            // 3, plus one trailing checksum byte. For a count of 10, total is 4 + 10 + 1 = 15, and
            // a buffer of 12 bytes waits for more.
            int total = 4 + ByteUtils.combineBytes(buffer[2], buffer[3]) + 1;
            if (buffer.length < total) {
                return;
            }
            byte[] frame = Arrays.copyOfRange(buffer, 0, total);
            // The frame is removed before the checksum test, so a frame that fails is dropped
            // whole and scanning resumes after it, not inside it.
            buffer = Arrays.copyOfRange(buffer, total, buffer.length);
            // The last byte must equal CommandFactory.checksum over the total - 1 bytes before it.
            if (CommandFactory.checksum(frame, total - 1) == frame[total - 1]) {
                handleFrame(frame, callback);
            } else {
                BleLogger.log(TAG, "checksum error:" + HexFormatter.format(frame));
            }
        }
    }

    /**
     * Reads the sequence number from indexes 4 and 5 and the message id from 6 and 7. It then
     * either handles an acknowledgement or stores one of four reply kinds; any other id is ignored
     * and not acknowledged.
     */
    private void handleFrame(byte[] frame, CommandDbCallback callback) {
        BleLogger.log(TAG, "frame:" + HexFormatter.format(frame));
        int seq = ByteUtils.combineBytes(frame[4], frame[5]);
        int msgId = ByteUtils.combineBytes(frame[6], frame[7]);
        long now = System.currentTimeMillis();
        CommandBleDbBean bean = new CommandBleDbBean();
        bean.setTime(now);
        // These stay empty and 0 for every reply but a control reply, and are passed as such to
        // onCommandStored.
        String code = "";
        int result = 0;
        switch (msgId) {
            case CommandFactory.MSG_RECEIVED:
                // An acknowledgement updates the session key from indexes 11 and 12 and reports
                // indexes 8 and 9 and the unsigned byte at 10 to onCommandStatus. It is neither
                // stored nor acknowledged back.
                key = ByteUtils.combineBytes(frame[11], frame[12]);
                callback.onCommandStatus(ByteUtils.combineBytes(frame[8], frame[9]), frame[10] & 0xFF);
                return;
            case CommandFactory.REPLY_CONTROL:
                // The unsigned result byte is at 12, the command text's length at 13 and its ASCII
                // text from 14. A LinkedHashMap keeps cmd before result in the JSON.
                result = frame[12] & 0xFF;
                code = new String(frame, 14, frame[13], Charset.forName("US-ASCII"));
                Map<String, Object> control = new LinkedHashMap<>();
                control.put("cmd", code);
                control.put("result", result);
                bean.setType(4);
                bean.setData(gson.toJson(control));
                break;
            case CommandFactory.REPLY_GPS:
                bean.setType(1);
                // Offsets differ by kind: GPS data is read from index 12, state and car data from
                // index 6.
                bean.setData(gson.toJson(ZisGpsBean.createBean3(null, now, frame, 12)));
                break;
            case CommandFactory.REPLY_STATE:
                ZisCarStatusBean status = ZisCarStatusBean.CreateBean(null, now, frame, 6);
                // The raw light, door and other state fields are reduced to a CarRequireStatus,
                // and only that is stored as JSON.
                CarRequireStatus carStatus = ZisCarStatusBean.AnalyticStatusNew(status.LightState, status.DoorState, status.OtherState);
                bean.setType(2);
                bean.setData(gson.toJson(carStatus));
                break;
            case CommandFactory.REPLY_CAR:
                bean.setType(3);
                bean.setData(gson.toJson(ZisMileRangeBean.CreateBean(null, now, frame, 6)));
                break;
            default:
                return;
        }
        // The bean is stored first, then acknowledged with the frame's own sequence number.
        callback.onCommandStored(bean, code, result);
        callback.onCommandResult(seq);
    }
}
