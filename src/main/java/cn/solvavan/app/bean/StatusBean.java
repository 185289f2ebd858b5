package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * A plain status reply: code, message and date (the send-code reply carries the code there).
 */
public class StatusBean implements Serializable {

    private String code;
    private String message;
    private String date;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
