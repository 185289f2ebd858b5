package cn.solvavan.app.bean;

/**
 * Answer of order/submitNewOrder: the new order's id, or the reason it was refused.
 */
public class CreateNewOrderTwoBean {

    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
