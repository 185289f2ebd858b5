/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served). Only the type, so
 * that the BLE code's CommandBleDbBean compiles; the full LitePal stand-in (Android's SQLite)
 * replaces this file.
 */
package org.litepal.crud;

public class DataSupport {
}
