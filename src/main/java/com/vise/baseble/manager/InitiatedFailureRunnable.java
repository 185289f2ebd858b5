/*
 * Fails the given callback with an InitiatedException, then removes it from the connection's
 * callback list. The failure is reported before the callback is unregistered.
 */
package com.vise.baseble.manager;

import com.vise.baseble.callback.data.IBleCallback;
import com.vise.baseble.exception.InitiatedException;

class InitiatedFailureRunnable implements Runnable {

    final BleConnection connection;
    final IBleCallback callback;

    InitiatedFailureRunnable(BleConnection connection,IBleCallback callback) {
        this.connection = connection;
        this.callback=callback;
    }

    @Override
    public void run() {
        callback.onFailure(new InitiatedException());
        connection.removeCallback(callback);
    }
}
