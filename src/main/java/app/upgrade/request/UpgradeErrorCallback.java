/*
 * Callback that receives a failed request's message, URL and request code.
 */
package app.upgrade.request;

public interface UpgradeErrorCallback {
    void onErrorCallBack(String errorMsg, String url, int requestCode);
}
