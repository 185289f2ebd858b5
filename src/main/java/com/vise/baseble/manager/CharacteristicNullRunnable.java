/*
 * Reports a null characteristic as a failure to the given callback, then unregisters that callback
 * from the connection so it is not kept after its one failed result.
 */
package com.vise.baseble.manager;

import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.OtherException;

class CharacteristicNullRunnable implements Runnable {
    final BleConnection connection;
    final ICharacteristicCallback callback;

    CharacteristicNullRunnable(BleConnection connection, ICharacteristicCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onFailure(new OtherException("this characteristic is null!"));
        this.connection.removeCallback(this.callback);
    }
}
