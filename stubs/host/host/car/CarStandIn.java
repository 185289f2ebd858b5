/*
 * STAND-IN FOR THE CAR. The car is a device; this is a plain stand-in for its Bluetooth side, on
 * Robolectric's Bluetooth shadows, so that the app can be run and tested without one. It
 * advertises with the order's device id (as its name and in its scan record), takes the GATT
 * connection, reads the frames the app writes (format in com.vise.baseble.manager.CommandFactory)
 * and answers each with an acknowledgement and the result or status frame the app's parsers
 * read, keeping its state (locked, power, horn, position, battery, mileage).
 */
package host.car;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.manager.BleConnection;
import com.vise.baseble.manager.CommandFactory;
import com.vise.baseble.util.ByteSearchUtils;
import com.vise.baseble.util.ByteUtils;
import com.vise.baseble.util.PacketBuilder;
import com.vise.baseble.util.UnixTime;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class CarStandIn {
    public static final String DEFAULT_ADDRESS = "AA:BB:CC:00:00:01";
    private static final int ADVERTISE_INTERVAL_MS = 500;
    private static final int CONNECT_DELAY_MS = 100;
    private static final int ANSWER_DELAY_MS = 50;
    private static final int CONTROL_DELAY_MS = 300;
    private static final Charset ASCII = Charset.forName("US-ASCII");

    /** What the car is and does; a test may read it or change it. */
    public static class State {
        public boolean locked = true;
        public boolean powered = false;
        public boolean engineOn = false;
        public boolean lightsOn = false;
        public int horns;
        public int battery = 80;
        public int mileRange = 320;
        public int totalMileage = 12345;
        public double longitude = 116.3975;
        public double latitude = 39.9087;
        /** Control codes received, in order. */
        public final List<String> commands = new ArrayList<>();
        public boolean connected;

        @Override
        public String toString() {
            return "car{locked=" + locked + ", powered=" + powered + ", engineOn=" + engineOn + ", horns=" + horns
                    + ", battery=" + battery + ", mileRange=" + mileRange + ", totalMileage=" + totalMileage
                    + ", lon=" + longitude + ", lat=" + latitude + ", connected=" + connected + ", commands=" + commands + "}";
        }
    }

    private final String deviceId;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final State state = new State();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Link> links = new ArrayList<>();
    private boolean near;

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (!near) {
                return;
            }
            if (!state.connected) {
                for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                    callback.onLeScan(device, -55, scanRecord());
                }
            }
            handler.postDelayed(this, ADVERTISE_INTERVAL_MS);
        }
    };

    private CarStandIn(String deviceId, String address) {
        this.deviceId = deviceId;
        Context context = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(deviceId);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
    }

    public static CarStandIn putNear(String deviceId) {
        return putNear(deviceId, DEFAULT_ADDRESS);
    }

    /** Brings the car in range: it advertises every 500 ms until connected or taken away. */
    public static CarStandIn putNear(String deviceId, String address) {
        CarStandIn car = new CarStandIn(deviceId, address);
        car.near = true;
        car.handler.post(car.advertise);
        return car;
    }

    public State state() {
        return state;
    }

    public String deviceId() {
        return deviceId;
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Takes the car out of range: it stops advertising and drops any connection. */
    public void takeAway() {
        near = false;
        handler.removeCallbacksAndMessages(null);
        for (Link link : new ArrayList<>(links)) {
            shadowOf(link.gatt).notifyDisconnection(device.getAddress());
        }
        links.clear();
        state.connected = false;
    }

    private byte[] scanRecord() {
        byte[] name = deviceId.getBytes(ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    /** A new connection attempt from the phone: offer the service, accept shortly after. */
    private void onNewGatt(final BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(BleConnection.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleConnection.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleConnection.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleConnection.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        final Link link = new Link(gatt, shadowOf(gatt).getGattCallback(), notify);
        shadowOf(gatt).setGattCallback(link);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (near && !shadowOf(gatt).isClosed()) {
                    links.add(link);
                    state.connected = true;
                    shadowOf(gatt).notifyConnection(device.getAddress());
                }
            }
        }, CONNECT_DELAY_MS);
    }

    /** One connection: passes the GATT events on to the app and reads what the app writes. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notify;
        byte[] buffer = new byte[0];

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            this.gatt = gatt;
            this.app = app;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == 0) {
                links.remove(this);
                state.connected = !links.isEmpty();
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            received(characteristic.getValue());
            app.onCharacteristicWrite(g, characteristic, status);
        }

        private void received(byte[] packet) {
            byte[] joined = Arrays.copyOf(buffer, buffer.length + packet.length);
            System.arraycopy(packet, 0, joined, buffer.length, packet.length);
            buffer = joined;
            int start;
            while ((start = ByteSearchUtils.indexOf(buffer, CommandFactory.HEAD)) >= 0 && buffer.length - start >= 4) {
                int total = 5 + ByteUtils.combineBytes(buffer[start + 2], buffer[start + 3]);
                if (buffer.length - start < total) {
                    break;
                }
                byte[] frame = Arrays.copyOfRange(buffer, start, start + total);
                buffer = Arrays.copyOfRange(buffer, start + total, buffer.length);
                if (CommandFactory.checksum(frame, total - 1) == frame[total - 1]) {
                    answer(frame);
                }
            }
        }

        private void answer(byte[] frame) {
            int msgId = ByteUtils.combineBytes(frame[6], frame[7]);
            if (msgId == CommandFactory.MSG_ACK) {
                return;
            }
            send(CommandFactory.MSG_RECEIVED, new byte[]{frame[4], frame[5], 0, 0x12, 0x34}, ANSWER_DELAY_MS);
            byte[] cmdId = Arrays.copyOfRange(frame, 8, 12);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(cmdId, 0, 4);
            switch (msgId) {
                case CommandFactory.MSG_CONTROL:
                    String cmd = new String(frame, 15, frame[14], ASCII);
                    state.commands.add(cmd);
                    byte[] code = cmd.getBytes(ASCII);
                    body.write(control(cmd));
                    body.write(code.length);
                    body.write(code, 0, code.length);
                    send(CommandFactory.REPLY_CONTROL, body.toByteArray(), CONTROL_DELAY_MS);
                    break;
                case CommandFactory.MSG_GPS:
                    writeInt(body, UnixTime.nowSeconds(), 4);
                    writePosition(body, state.longitude);
                    writePosition(body, state.latitude);
                    writeInt(body, 0, 2);          // speed, 0.1 km/h
                    body.write(0);                 // direction
                    writeInt(body, 50, 2);         // altitude
                    body.write(1);                 // bind state
                    body.write(8);                 // satellites
                    send(CommandFactory.REPLY_GPS, body.toByteArray(), ANSWER_DELAY_MS);
                    break;
                case CommandFactory.MSG_STATE:
                    body.write(3);
                    body.write(new byte[]{0x01, 2, (byte) (0x10 | (state.lightsOn ? 0x20 : 0)), 0}, 0, 4);
                    // four doors synced and closed; boot synced and closed; engine and power synced
                    int doors1 = 0x40 | 0x10 | (state.engineOn ? 0x20 : 0) | 0x01 | (state.powered ? 0x02 : 0);
                    body.write(new byte[]{0x02, 2, 0x55, (byte) doors1}, 0, 4);
                    // central lock synced (0x10) and its value (0x20); charging synced, not charging
                    body.write(new byte[]{0x03, 5, 0, 0, 0, 0, (byte) (0x10 | (state.locked ? 0x20 : 0) | 0x01)}, 0, 7);
                    send(CommandFactory.REPLY_STATE, body.toByteArray(), ANSWER_DELAY_MS);
                    break;
                case CommandFactory.MSG_CAR:
                    body.reset();
                    body.write(1);
                    body.write(state.battery);
                    body.write(1);
                    writeInt(body, state.mileRange, 2);
                    body.write(1);
                    writeInt(body, state.totalMileage, 4);
                    body.write(1);
                    writeInt(body, state.engineOn ? 800 : 0, 2);
                    body.write(1);
                    writeInt(body, 0, 2);
                    body.write(cmdId, 0, 4);
                    send(CommandFactory.REPLY_CAR, body.toByteArray(), ANSWER_DELAY_MS);
                    break;
                default:
                    break;
            }
        }

        /** Carries out a control command; 0 is success, 2 "not supported". */
        private int control(String cmd) {
            if (ControlCmd.CONTROL_OPEN_DOOR.getCmd().equals(cmd)) {
                state.locked = false;
            } else if (ControlCmd.CONTROL_CLOSE_DOOR.getCmd().equals(cmd)) {
                state.locked = true;
            } else if (ControlCmd.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd().equals(cmd)) {
                state.horns++;
            } else if (ControlCmd.CONTROL_OPEN_DOOR_POWER.getCmd().equals(cmd)) {
                state.locked = false;
                state.powered = true;
            } else if (ControlCmd.CONTROL_CLOSE_DOOR_OUTAGE.getCmd().equals(cmd)) {
                state.locked = true;
                state.powered = false;
                state.engineOn = false;
            } else {
                return 2;
            }
            return 0;
        }

        /** Notifies a whole frame, 20 bytes at a time, after delayMs. */
        private void send(int msgId, byte[] body, int delayMs) {
            final byte[] frame = CommandFactory.frame(msgId, body);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!links.contains(Link.this)) {
                        return;
                    }
                    for (byte[] packet : PacketBuilder.splitPackets(frame)) {
                        notify.setValue(packet);
                        app.onCharacteristicChanged(gatt, notify);
                    }
                }
            }, delayMs);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >> (8 * i));
        }
    }

    /** Degrees, whole minutes, hundredths and ten-thousandths of a minute (ZisGpsBean's form). */
    private static void writePosition(ByteArrayOutputStream out, double degrees) {
        int whole = (int) degrees;
        double minutes = (degrees - whole) * 60;
        int min = (int) minutes;
        int fraction = (int) Math.round((minutes - min) * 10000);
        out.write(whole);
        out.write(min);
        out.write(fraction / 100);
        out.write(fraction % 100);
    }
}
