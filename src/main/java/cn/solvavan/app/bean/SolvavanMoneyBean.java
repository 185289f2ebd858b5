/*
 * Holds a paged record list: a code, a message and a DataEntity with page size, page number and a
 * list of ListEntity rows. Each row has a pay mode, date, type and amount as strings. All three
 * levels implement Serializable.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class SolvavanMoneyBean implements Serializable {

    private String code;
    private String message;
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Serializable like the outer class, so an SolvavanMoneyBean with data can be serialized.
     */
    public static class DataEntity implements Serializable {

        private String pageSize;
        private String pageNumber;
        /**
         * Reads null until setList runs, so check it before iterating.
         */
        private List<ListEntity> list;

        /**
         * setPageNub/getPageNub read and write the field pageNumber. A mapper that works on fields
         * matches pageNumber, and one that works on accessors matches pageNub.
         */
        public void setPageNub(String pageNub) {
            this.pageNumber = pageNub;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getPageNub() {
            return pageNumber;
        }

        public String getPageSize() {
            return pageSize;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity implements Serializable {

            private String payMode;
            private String payDate;
            private String payType;
            /**
             * The amount is a string; for example "50.00" must be parsed before rows can be
             * totalled.
             */
            private String payMoney;

            /**
             * setCreateDate/getCreateDate use payDate, setType/getType use payType and
             * setAmount/getAmount use payMoney; only payMode has matching accessor and field
             * names.
             */
            public void setCreateDate(String createDate) {
                this.payDate = createDate;
            }

            public void setType(String type) {
                this.payType = type;
            }

            public void setAmount(String amount) {
                this.payMoney = amount;
            }

            public void setPayMode(String payMode) {
                this.payMode = payMode;
            }

            public String getCreateDate() {
                return payDate;
            }

            public String getType() {
                return payType;
            }

            public String getPayMode() {
                return payMode;
            }

            public String getAmount() {
                return payMoney;
            }
        }
    }
}
