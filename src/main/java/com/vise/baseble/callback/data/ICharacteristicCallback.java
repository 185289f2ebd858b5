/*
 * A write-result callback that adds onSuccess with a byte array to IBleCallback.
 */
package com.vise.baseble.callback.data;

/**
 * @Description: 特征写入结果回调
 */
public interface ICharacteristicCallback extends IBleCallback {
    void onSuccess(byte[] data);
}
