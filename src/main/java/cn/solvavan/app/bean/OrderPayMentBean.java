/*
 * Carries a payment request reply: code and message around data, whose fields serve different
 * payment services. A caller reads only the fields for the service it chose.
 */
package cn.solvavan.app.bean;

/**
 * Reply to a payment request (order, supplement, membership, top-up): the data a payment service
 * needs — Alipay's signed order string (sign), WeChat's pay request fields, UnionPay's tn.
 */
public class OrderPayMentBean {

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
        private String sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is kept as a string, matching the string field of WeChat's pay request.
         */
        private String timestamp;
        /**
         * Named wx_package because package is a Java keyword and cannot be used as a field name.
         */
        private String wx_package;
        /**
         * amount is a string, so parse it before any arithmetic.
         */
        private String amount;
        private String orderId;
        private String orderSn;
        private String tn;

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getWx_package() {
            return wx_package;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getTn() {
            return tn;
        }
    }
}
