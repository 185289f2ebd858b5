/*
 * Holds a parsed pre-order response: a status code and message, a success flag, a payment amount
 * as a double, and three lists of coupons, cost lines and payment lines. Each list element is one
 * of the static nested beans declared here. Every member is a plain field with a getter and setter
 * and no logic, so nothing is validated, defaulted or copied. The list getters return the same
 * list object that was set, and a list that was never set stays null.
 */
package cn.solvavan.app.bean;

import java.util.List;

public class OrderPreBean {

    /**
     * code is a String, separate from the boolean isSuccess; nothing here ties one value to the
     * other, so callers may test either.
     */
    private String code;
    /**
     * isPayment is held as a String rather than a boolean, so its value is text and is passed
     * through unchanged.
     */
    private String isPayment;
    /**
     * The accessors for this field are isSuccess() and setSuccess(), so JavaBeans-style tools see
     * a property named success while the field is named isSuccess. A mapper that binds by field
     * name and one that binds by property name therefore look for different keys.
     */
    private boolean isSuccess;
    private String message;
    /**
     * The field name starts with an upper-case letter, so a mapper that binds by field name reads
     * the key PaymentMoney. As a double, a sum such as 0.1 + 0.2 is stored as 0.30000000000000004,
     * so any rounding must happen where the value is shown or added.
     */
    private double PaymentMoney;
    private List<CouponListBean> couponList;
    /**
     * Like PaymentMoney, OrderCostList and PaymentList keep upper-case field names, so binding by
     * field name uses those exact keys.
     */
    private List<OrderCostListBean> OrderCostList;
    private List<PaymentListBean> PaymentList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Assigns without this. because the parameter name success differs from the field name
     * isSuccess.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getPaymentMoney() {
        return PaymentMoney;
    }

    public void setPaymentMoney(double PaymentMoney) {
        this.PaymentMoney = PaymentMoney;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<OrderCostListBean> getOrderCostList() {
        return OrderCostList;
    }

    public void setOrderCostList(List<OrderCostListBean> OrderCostList) {
        this.OrderCostList = OrderCostList;
    }

    public List<PaymentListBean> getPaymentList() {
        return PaymentList;
    }

    public void setPaymentList(List<PaymentListBean> PaymentList) {
        this.PaymentList = PaymentList;
    }

    /**
     * One coupon entry. couponMoney is a double, while the flags isDisable, isExpires and isUse
     * and the counters couponType and useStatus are ints rather than booleans. Their range is
     * whatever gets set, because no check is made.
     */
    public static class CouponListBean {

        private String companyId;
        private String couponCode;
        private double couponMoney;
        private int couponType;
        /**
         * createDate, endDate, modifyDate and startDate are raw long values with no unit or time
         * zone applied here; an unset date reads as 0.
         */
        private long createDate;
        private String customerId;
        private long endDate;
        private String fromEnum;
        private String id;
        private int isDisable;
        private int isExpires;
        private int isUse;
        private long modifyDate;
        private String remark;
        private long startDate;
        private int useStatus;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getFromEnum() {
            return fromEnum;
        }

        public void setFromEnum(String fromEnum) {
            this.fromEnum = fromEnum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public int getIsExpires() {
            return isExpires;
        }

        public void setIsExpires(int isExpires) {
            this.isExpires = isExpires;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }
    }

    /**
     * One cost line. money and price are Strings, so any arithmetic on them needs parsing first,
     * and an empty or non-numeric value is stored as is.
     */
    public static class OrderCostListBean {

        private String money;
        private String price;
        private String type;
        private String typeText;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }
    }

    /**
     * One payment line. cost is a String and stays unparsed, like the cost-line amounts.
     */
    public static class PaymentListBean {

        private String cost;
        private String costType;
        private String typeText;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }
    }
}
