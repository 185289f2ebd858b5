package com.vise.baseble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.vise.baseble.bean.CarRequireStatus;
import com.vise.baseble.bean.CommandBleDbBean;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.bean.ZisCarStatusBean;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.command.CommandDbCallback;
import com.vise.baseble.connect.ConnectStateListener;
import com.vise.baseble.enmu.ControlCmd;
import com.vise.baseble.enmu.MsgSendType;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.manager.CommandFactory;
import com.vise.baseble.manager.ParseManager;
import com.vise.baseble.manager.WriteQueueManager;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.scan.BaseLeScanCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.car.CarStandIn;
import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The protocol as the app drives it: scan for the car, connect, write a lock command and a state
 * read built by CommandFactory, and parse the car's answers with ParseManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleProtocolTest {
    /**
     * Parallel lists filled by Replies in arrival order: entry 0 is the lock answer and entry 1
     * the state read.
     */
    private final List<CommandBleDbBean> replies = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> results = new ArrayList<>();
    /**
     * Set by the callbacks below and read after each idle.
     */
    private BluetoothLeDevice found;
    private boolean connected;
    private boolean failed;

    @Test
    public void aShortOtherStateKeepsTheLightState() {
        // Parsed from fixed inputs with no connection at all; the light field must come out as 1.
        CarRequireStatus status = ZisCarStatusBean.AnalyticStatusNew("30", "5555", "001122");
        assertEquals(1, status.dippedHeadlight);
    }

    @Test
    public void lockIsAnsweredAndStatusReadsLocked() {
        // Constructed only for its side effects; the instance is not kept.
        new Phone();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        CarStandIn car = CarStandIn.putNear("IDC0001");
        car.state().locked = false;
        final BleManager manager = BleManager.getInstance();
        manager.init(app);

        manager.setScanTimeout(10000).startPeriodScan(new BaseLeScanCallback() {
            @Override
            public void onDeviceFound(BluetoothLeDevice device) {
                // The scan is stopped from inside the callback at the first name match, so found
                // holds that device.
                if ("IDC0001".equals(device.getName())) {
                    found = device;
                    manager.stopPeriodScan(this);
                }
            }

            @Override
            public void onScanFinished() {
            }
        });
        idle(600);
        assertNotNull(found);

        manager.connect(found, new Listener(), new ICharacteristicCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // Every notification goes to the parser, whose callbacks record the reply, clear
                // pending writes and send acknowledgements.
                ParseManager.getInstance().parse(data, new Replies());
            }

            @Override
            public void onFailure(BleException exception) {
            }
        });
        idle(1000);
        assertTrue(connected);

        // The command takes the parser's key as it stands when the command is built.
        send(CommandFactory.getInstance().createControlCmd(ControlCmd.CONTROL_CLOSE_DOOR.getCmd(), "123456",
                ParseManager.getInstance().getKey()), MsgSendType.MSG_CONTROL, false);
        idle(2000);
        assertTrue(car.state().locked);
        // Type 4, the lock code echoed back and result 0 are what this test expects for a
        // successful lock.
        assertEquals(4, replies.get(0).getType());
        assertEquals(ControlCmd.CONTROL_CLOSE_DOOR.getCmd(), codes.get(0));
        assertEquals(0, (int) results.get(0));

        send(CommandFactory.getInstance().createStateCmd(), MsgSendType.MSG_STATE, false);
        idle(2000);
        // The state read is answered with type 2 and a JSON body that Gson maps onto
        // CarRequireStatus.
        assertEquals(2, replies.get(1).getType());
        CarRequireStatus status = new Gson().fromJson(replies.get(1).getData(), CarRequireStatus.class);
        assertEquals(1, status.ZV);
        assertEquals(0, status.frontLeft);

        // Turning the adapter off and removing the car must reach onConnectFailure within 1.5 s.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        car.takeAway();
        idle(1500);
        assertTrue(failed);
    }

    /**
     * Type and normal-code flag are set on the command before it is queued; acknowledgements pass
     * true, the lock and state commands false.
     */
    private void send(OrderCmd cmd, MsgSendType type, boolean normal) {
        cmd.setType(type);
        cmd.setNormalCode(normal);
        WriteQueueManager.getInstance().send(cmd);
    }

    /**
     * Runs the main-looper tasks due within this span of simulated time; work on other threads is
     * not advanced by it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private class Listener implements ConnectStateListener {
        @Override
        public void onConnectTimeout() {
        }

        @Override
        public void onConnectFailure(BleException exception) {
            failed = true;
        }

        @Override
        public void onDisconnect() {
            connected = false;
        }

        @Override
        public void onConnectSuccess(BluetoothGatt gatt, int status, int delayTime) {
            connected = true;
        }
    }

    /** Does what the app's BleCommandCallback does. */
    private class Replies implements CommandDbCallback {
        @Override
        public void onCommandStored(CommandBleDbBean bean, String code, int result) {
            // Pending write timeouts are cancelled first, as each stored answer arrives.
            WriteQueueManager.getInstance().cancelTimeouts();
            replies.add(bean);
            codes.add(code);
            results.add(result);
        }

        @Override
        public void onCommandStatus(int seq, int status) {
            // A status report clears the queue's pending entry.
            WriteQueueManager.getInstance().clearPending();
        }

        @Override
        public void onCommandResult(int seq) {
            // Each result is answered with an acknowledgement that carries the same sequence
            // number.
            send(CommandFactory.getInstance().createAckCmd(seq), MsgSendType.MSG_NORMAL, true);
        }
    }
}
