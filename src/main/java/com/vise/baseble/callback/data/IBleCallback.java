/*
 * Base contract for Bluetooth operation callbacks: each callback can be told of a failure through
 * a BleException.
 */
package com.vise.baseble.callback.data;

import com.vise.baseble.exception.BleException;

import java.io.Serializable;

/**
 * @Description: 蓝牙操作回调基类
 */
public interface IBleCallback extends Serializable {
    void onFailure(final BleException exception);
}
