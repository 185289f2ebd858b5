/*
 * Tells the connection's characteristic callback that the characteristic cannot be read, then
 * unregisters that same callback. The field is read at run time, so the runnable targets whatever
 * callback is set when it runs, not when it was created.
 */
package com.vise.baseble.manager;

import com.vise.baseble.exception.OtherException;

class ReadNotSupportedRunnable implements Runnable {

    final BleConnection connection;

    ReadNotSupportedRunnable(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.characteristicCallback.onFailure(new OtherException("Characteristic [not supports] readable!" ));
        connection.removeCallback(connection.characteristicCallback);
    }

}
