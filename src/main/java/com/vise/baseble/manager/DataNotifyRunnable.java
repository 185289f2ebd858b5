/*
 * Hands the oldest queued notification value to the connection's characteristic callback. Each run
 * delivers at most one entry, so every value queued by BleGattCallback needs its own run.
 */
package com.vise.baseble.manager;

class DataNotifyRunnable implements Runnable {

    final BleConnection connection;

    DataNotifyRunnable(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // When no callback is set, the value stays queued for a later run.
        if (connection.characteristicCallback != null && connection.receivedDataQueue != null && !connection.receivedDataQueue.isEmpty()) {
            connection.characteristicCallback.onSuccess(connection.receivedDataQueue.poll());
        }
    }

}
