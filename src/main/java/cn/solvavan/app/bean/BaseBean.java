package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * The common reply envelope: result code ("10000" is success) and message.
 */
public class BaseBean implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
