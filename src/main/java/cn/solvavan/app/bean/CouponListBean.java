/*
 * Holds a paged coupon list: a code and a message, plus a DataEntity with page size, page number
 * and a list of ListEntity coupons. Each coupon keeps its dates, remark, money, type, code, origin
 * and expiry as strings and its used state as an int.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class CouponListBean implements Serializable {

    /**
     * This is the result code. ListEntity.getCode returns the coupon's own couponCode, which is a
     * different field.
     */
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

    public static class DataEntity {

        /**
         * Paging values are strings and need parsing before any arithmetic; they read null until
         * set.
         */
        private String pageSize;
        private String pageNumber;
        private List<ListEntity> list;

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            /**
             * Dates are plain strings, so any comparison between startDate and endDate has to
             * parse them first.
             */
            private String endDate;
            private String startDate;
            private String remark;
            private String isExpires;
            /**
             * A string amount: for example "10" must be parsed before it can be summed with other
             * coupons.
             */
            private String couponMoney;
            private String useStatus;
            private String fromEnum;
            private String customerId;
            private String modifyDate;
            private String id;
            private String couponType;
            private String couponCode;
            /**
             * isUse is an int, so a coupon never given a value reads 0, while every String field
             * reads null.
             */
            private int isUse;
            private String createDate;

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setIsUse(int isUse) {
                this.isUse = isUse;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFromEnum(String fromEnum) {
                this.fromEnum = fromEnum;
            }

            /**
             * setType/getType map to couponType, setExpires/getExpires to isExpires,
             * setMoney/getMoney to couponMoney and setCode/getCode to couponCode. A mapper that
             * works on fields matches these field names, not the accessor names.
             */
            public void setType(String couponType) {
                this.couponType = couponType;
            }

            public void setExpires(String isExpires) {
                this.isExpires = isExpires;
            }

            public void setMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getRemark() {
                return remark;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getIsUse() {
                return isUse;
            }

            public String getId() {
                return id;
            }

            public String getFromEnum() {
                return fromEnum;
            }

            public String getType() {
                return couponType;
            }

            public String getExpires() {
                return isExpires;
            }

            public String getMoney() {
                return couponMoney;
            }

            public String getCode() {
                return couponCode;
            }
        }
    }
}
