/*
 * Builds the common settings for upgrade requests and works out each request's URL from its path.
 * The constructor fixes the enable flag, the POST/GET code, the timeout, the path and the params,
 * and the UpgradeRequestSpec getters return them unchanged. getUrl picks a server by checking, in
 * order, the custom-URL flag, a version/channelClient path, and then ActivityUtils.usesAltServer.
 * Each call also refreshes the static debugMode, and on the alternate and default routes it
 * overwrites the shared static baseUrl.
 */
package app.upgrade.request;

import android.text.TextUtils;

import commonlibrary.application.BaseApplication;
import commonlibrary.utils.ActivityUtils;
import commonlibrary.utils.ServerUrls;

/**
 * 描    述：基础参数构造
 */

public abstract class BaseUpgradeRequest implements UpgradeRequestSpec<Object> {
    /**
     * 是否允许请求，默认允许
     */
    protected boolean enabled = true;
    /**
     * 1表示post请求，0表示get请求
     */
    protected int method = 1;
    /**
     * 请求超时时间
     */
    protected int timeout;
    /**
     * 添加自定义的url
     */
    private boolean customUrl = false;
    /**
     * 请求的地址
     */
    protected String path;

    /**
     * 请求服务器，发送的参数
     */
    protected Object params;
    public static boolean debugMode;

    public BaseUpgradeRequest(boolean customUrl, String path, Object params, boolean enabled, int method, int timeout) {
        this.customUrl = customUrl;
        this.path = path;
        if (params != null) {
            this.params = params;
        }
        this.enabled = enabled;
        this.method = method;
        this.timeout = timeout;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public int getMethod() {
        return method;
    }

    public static String baseUrl = "http://upgrade.example:5005/upgrade/";

    @Override
    public String getUrl() {

        debugMode= BaseApplication.debugMode;
        if (customUrl) {
            return ServerUrls.getCustomUrl();
        }
        // The isEmpty check guards the contains call, so a null path skips this branch but still
        // reaches usesAltServer.
        if (!TextUtils.isEmpty(path) && path.contains("version/channelClient")) {
            urlOf(ServerUrls.getUpgradeUrl());
            return ServerUrls.getUpgradeUrl() + path;
        }
        if(ActivityUtils.usesAltServer(path)){
            // On the alternate-server route, the bluetooth data path gets its own host and leaves
            // baseUrl unchanged.
            if (path.contains("operation/devicebluetoothData")) {
               return ServerUrls.getBluetoothDataUrl() + path; //服务器地址
            }else {
                baseUrl = ServerUrls.getAltBaseUrl();
                return ServerUrls.getAltBaseUrl() + path; //服务器地址
            }
        }else{
            // baseUrl is static and shared by every subclass, so whichever request last resolved
            // on this route or the alternate route sets its value.
            baseUrl = ServerUrls.getBaseUrl();
            return ServerUrls.getBaseUrl() + path; //服务器地址
        }
    }

    /**
     * 原样返回传入的地址
     */
    public static String urlOf(String url) {
        return url;
    }
}
