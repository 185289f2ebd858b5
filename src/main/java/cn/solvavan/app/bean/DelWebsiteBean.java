package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * The reply to deleting every message (message/deleteAll).
 */
public class DelWebsiteBean implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
