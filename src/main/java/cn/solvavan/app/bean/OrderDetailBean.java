/*
 * Wraps one OrderInfoBean as data, together with the usual code and message, so the detail object
 * is the same type that gets saved locally.
 */
package cn.solvavan.app.bean;

/**
 * Answer of order/getOrderDetail: one order's details.
 */
public class OrderDetailBean {

    private String code;
    private String message;
    private OrderInfoBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderInfoBean getData() {
        return data;
    }
}
