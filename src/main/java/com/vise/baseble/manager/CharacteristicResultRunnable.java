/*
 * Delivers a characteristic write result to the connection's current write callback. Status 0 maps
 * to onSuccess with the characteristic's value, and any other status maps to a GattException
 * carrying that status. BleGattCallback.onCharacteristicWrite builds this runnable and runs it on
 * the main thread.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothGattCharacteristic;

import com.vise.baseble.callback.data.IBleCallback;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.GattException;

class CharacteristicResultRunnable implements Runnable {
    final BluetoothGattCharacteristic characteristic;
    final int status;
    final BleGattCallback owner;

    CharacteristicResultRunnable(BleGattCallback owner, int status, BluetoothGattCharacteristic characteristic) {
        this.owner = owner;
        this.status = status;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {
        // Only the callback that started the write gets the result.
        for (IBleCallback callback : this.owner.connection.callbackList) {
            // Matching by identity against writeCallback skips every other registered callback. A
            // write callback that is not an ICharacteristicCallback receives nothing.
            if (callback == this.owner.connection.writeCallback && callback instanceof ICharacteristicCallback) {
                if (this.status == 0) {
                    ((ICharacteristicCallback)callback).onSuccess(this.characteristic.getValue());
                } else {
                    callback.onFailure(new GattException(this.status));
                }
            }
        }
        // The callback is removed after the loop rather than inside it, so the list is not changed
        // while it is being iterated. The removal also happens when no callback matched.
        this.owner.connection.removeCallback(this.owner.connection.writeCallback);
    }
}
