/*
 * Runs after the scan delay: it clears scanning, stops the scan through the scanner when one is
 * set, then calls onScanFinished.
 */
package com.vise.baseble.scan;

/**
 * 延时结束扫描
 */
class StopScanTask implements Runnable
{
    final BaseLeScanCallback callback;

    StopScanTask(BaseLeScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.scanning = false;
        if (this.callback.scanner != null){
            this.callback.scanner.stopScan(callback);
        }
        this.callback.onScanFinished();
    }
}
