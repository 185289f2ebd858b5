package cn.solvavan.app.bean;

import org.litepal.crud.DataSupport;

/**
 * An order's details (order/getOrderDetail), kept on the phone per customer while the order runs.
 */
public class OrderInfoBean extends DataSupport {

    private String orderId;
    private String customerId;

    public String getOrderId() {
        return orderId;
    }

    public String getCustomerId() {
        return customerId;
    }
}
