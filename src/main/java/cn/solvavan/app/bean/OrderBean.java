/*
 * Models the order list reply: code and message around data, which holds the list of order
 * entries. Each entry is a summary row of strings covering ids, status, car, cost, dates, whether
 * the order is personal and a sub-order with its money. PriceLogEntity is a nested line type with
 * a label and a price.
 */
package cn.solvavan.app.bean;

import java.util.List;

/**
 * Answer of order/getOrderList: the user's orders.
 */
public class OrderBean {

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
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            /**
             * Status, reserve and personal flags are strings whose values are not defined in this
             * class, so callers compare them as text.
             */
            private String orderstatus;
            private String reserveOrder;
            private String plateNumber;
            private String modelname;
            /**
             * The cost is a string, so it must be parsed before any sum, and an empty or
             * non-numeric value fails that parse.
             */
            private String ordercost;
            private String imgurl;
            /**
             * Dates are kept as received; this class neither parses nor formats them.
             */
            private String createdate;
            private String returnvehicledate;
            private String isPersonal;
            private String subOrderId;
            /**
             * subMoney is a string like ordercost and needs the same parsing before arithmetic.
             */
            private String subMoney;

            public String getId() {
                return id;
            }

            public String getOrderstatus() {
                return orderstatus;
            }

            public String getReserveOrder() {
                return reserveOrder;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getModelname() {
                return modelname;
            }

            public String getOrdercost() {
                return ordercost;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getReturnvehicledate() {
                return returnvehicledate;
            }

            public String getIsPersonal() {
                return isPersonal;
            }

            public String getSubOrderId() {
                return subOrderId;
            }

            public String getSubMoney() {
                return subMoney;
            }

            /**
             * One line of an order's price log.
             */
            public static class PriceLogEntity {
                /**
                 * Both fields are strings meant for display; price is not a number here.
                 */
                private String typeText;
                private String price;

                public String getTypeText() {
                    return typeText;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
