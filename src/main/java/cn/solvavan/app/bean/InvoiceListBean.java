/*
 * Models one page of invoice history: data gives the page number, the page size and the list of
 * entries, each entry a flat set of string fields for one invoice. Unlike the other replies, it
 * declares no code or message, only data.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged invoice list response.
 */
public class InvoiceListBean implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Both paging values are ints, so an absent value reads as 0 rather than null.
         */
        private int pageNumber;
        private int pageSize;
        private List<ListEntity> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Serializable: the detail screen receives one entry as an intent extra.
         */
        public static class ListEntity implements Serializable {
            /**
             * Every invoice field, money included, is a String, so amounts need parsing before any
             * arithmetic, and isopen is a text flag rather than a boolean.
             */
            private String money;
            private String inname;
            private String isopen;
            private String address;
            private String mobile;
            private String postalCode;
            private String contacts;
            private String taxpayerNo;

            public String getMoney() {
                return money;
            }

            public String getInname() {
                return inname;
            }

            public String getIsopen() {
                return isopen;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getContacts() {
                return contacts;
            }

            public String getTaxpayerNo() {
                return taxpayerNo;
            }
        }
    }
}
