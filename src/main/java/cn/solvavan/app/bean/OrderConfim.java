package cn.solvavan.app.bean;

/**
 * Answer of order/confirmPayment: the amount still to pay ("0" when nothing is owed).
 */
public class OrderConfim {

    private String code;
    private String message;
    private String paymentMoney;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }
}
