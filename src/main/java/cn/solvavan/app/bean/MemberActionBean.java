package cn.solvavan.app.bean;

/**
 * Answer of the membership check: 0 when the user is not a member.
 */
public class MemberActionBean {

    private String code;
    private String message;
    private int data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
