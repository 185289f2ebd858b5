/*
 * Connection states: disconnected, scanning, then success, timeout or failure.
 */
package com.vise.baseble.common;

/**
 * @Description: 连接状态
 */
public enum State {
    DISCONNECT, SCAN_PROCESS, CONNECT_SUCCESS, CONNECT_TIMEOUT, CONNECT_FAILURE
}
