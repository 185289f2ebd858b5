package app.upgrade.request;

public interface UpgradeErrorCallback {
    void onErrorCallBack(String title, String info, int code);
}
