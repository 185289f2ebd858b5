/*
 * Holds a code, a message and a DataBean with a point value, a customer id and a list of ListBean
 * rows. Each row pairs an id with a needed-points value and a money value, all as strings.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class CouponSpendListBean implements Serializable {

    private String message;
    private DataBean data;
    private String code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Serializable like the outer class, so a CouponSpendListBean with data can be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as a string, so checking it against a row's getSpend value means parsing both
         * first; for example "500" and "300" become 500 and 300 before they are compared.
         */
        private String pointValue;
        private String customerId;
        private List<ListBean> list;

        public void setPointValue(String pointValue) {
            this.pointValue = pointValue;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPointValue() {
            return pointValue;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<ListBean> getList() {
            return list;
        }


        /**
         * Serializable too, so the rows survive serialization along with the list.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String needintegrate;
            private String presentmoney;

            public void setId(String id) {
                this.id = id;
            }

            /**
             * setSpend/getSpend use the field needintegrate and setMoney/getMoney use
             * presentmoney. A mapper that works on fields sees those field names instead of spend
             * and money.
             */
            public void setSpend(String needintegrate) {
                this.needintegrate = needintegrate;
            }

            public void setMoney(String presentmoney) {
                this.presentmoney = presentmoney;
            }

            public String getId() {
                return id;
            }

            public String getSpend() {
                return needintegrate;
            }

            public String getMoney() {
                return presentmoney;
            }
        }
    }
}
