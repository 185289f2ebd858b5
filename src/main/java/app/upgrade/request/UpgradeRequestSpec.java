/*
 * Contract a request object meets so a sender can read its enable flag, timeout, parameters,
 * method and URL.
 */
package app.upgrade.request;

public interface UpgradeRequestSpec <Param> {

    /**
     * 是否允许请求，默认允许
     */
    boolean isEnabled();


    /**
     * 请求超时时间
     */
    int getTimeout();


    /**
     * 请求参数
     */
    Param getParams();



    /**
     * 请求方式（GET/POST）
     */
    int getMethod();

    /**
     * 请求链接地址
     */
    String getUrl();

}
