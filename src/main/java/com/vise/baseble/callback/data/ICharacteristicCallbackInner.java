/*
 * Adds a success path to the failure callback, receiving the raw bytes read.
 */
package com.vise.baseble.callback.data;

/**
 * @Description: 特征操作回调,读取数据
 */
public interface ICharacteristicCallbackInner extends IBleCallback {
    void onSuccess(byte[] data);
}
