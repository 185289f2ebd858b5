package commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import commonlibrary.application.BaseApplication;

/**
 * The server addresses: the version check's address (a setting, with the built-in address as its
 * default), and the addresses that the version check hands out, kept across starts.
 */
public class ServerUrls {

    private static final String PREFS = "server_urls";
    private static final String DEFAULT_UPGRADE_URL = "http://upgrade.example:5005/upgrade/";
    private static final String DEFAULT_LOG_UPLOAD_URL = "http://203.0.113.10:8805/ErrorReport.ashx";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getUpgradeUrl() {
        return prefs().getString("upgrade", DEFAULT_UPGRADE_URL);
    }

    public static void setUpgradeUrl(String url) {
        set("upgrade", url);
    }

    /** Where the log viewer and LogUploader send the log (a setting, with the built-in address as its default). */
    public static String getLogUploadUrl() {
        return prefs().getString("log_upload", DEFAULT_LOG_UPLOAD_URL);
    }

    public static void setLogUploadUrl(String url) {
        set("log_upload", url);
    }

    public static String getBaseUrl() {
        return get("business");
    }

    public static void setBusinessAddress(String url) {
        set("business", url);
    }

    public static String getAltBaseUrl() {
        return get("business_ssl");
    }

    public static void setBusinessAddressSsl(String url) {
        set("business_ssl", url);
    }

    public static String getCustomUrl() {
        return get("file");
    }

    public static void setFileAddress(String url) {
        set("file", url);
    }

    public static String getBluetoothDataUrl() {
        return get("bluetooth");
    }

    public static void setUploadBluetoothUrl(String url) {
        set("bluetooth", url);
    }

    public static void setInnerBusinessAddressSsl(String url) {
        set("inner_business_ssl", url);
    }
}
