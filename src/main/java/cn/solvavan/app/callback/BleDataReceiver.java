/*
 * Callback that passes one BluetoothLeDevice to its implementer's setData.
 */
package cn.solvavan.app.callback;

import com.vise.baseble.model.BluetoothLeDevice;

public interface BleDataReceiver {
    void setData(BluetoothLeDevice bluetoothLeDevice);
}
