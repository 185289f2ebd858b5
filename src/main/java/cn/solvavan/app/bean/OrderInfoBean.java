/*
 * Models one order in detail. Because it extends LitePal's DataSupport, it can be saved to and
 * read from the local database as a table row, with each field as a column. Only getters are
 * declared, so the class itself never changes a value once it is filled. customerId ties a stored
 * row to one customer.
 */
package cn.solvavan.app.bean;

import org.litepal.crud.DataSupport;

/**
 * An order's details (order/getOrderDetail), kept on the phone per customer while the order runs.
 */
public class OrderInfoBean extends DataSupport {

    private String orderId;
    private String customerId;
    private String orderstatus;
    private String isPersonal;
    /**
     * The car's position is kept as string latitude and longitude, so it must be parsed before any
     * use on a map.
     */
    private String carlat;
    private String carlon;
    /**
     * Date and time fields are strings as received; none is parsed here, so their format is
     * whatever the reply sends.
     */
    private String chargingstartdate;
    private String createdate;
    private String returnvehicledate;
    private String paymentdate;
    private String ordertime;
    /**
     * countdown is a string too, so a caller must parse it before counting anything down.
     */
    private String countdown;
    private String controlpassword;
    /**
     * Money fields such as the discounts, per-minute price, order price and penalty are strings,
     * so sums need parsing first, and an empty value fails that parse.
     */
    private String discountminmoney;
    private String discountmileagemoney;
    private String mileage;
    private String minutemoney;
    private String orderprice;
    /**
     * Flags such as isevent, isPersonal and isFirstUnLock are strings, not booleans; compare them
     * as text.
     */
    private String isevent;
    private String canRentTimeSlot;
    private String penaltyPrice;
    private String modelname;
    private String platenumber;
    private String imgurl;
    private String rentParkPosition;
    private String rentbranchname;
    private String strordertime;
    private String couponId;
    private String vehicleid;
    private String isFirstUnLock;
    private String idc;
    private String sn;
    private String vehicleIdsId;
    private String vehicleCompanyName;
    /**
     * The last three fields are ints, so unlike the string fields they read as 0, never null, when
     * unset. Note that isEnterprise is an int flag while isPersonal is a string.
     */
    private int isEnterprise;
    private int mileagediscount;
    private int minutediscount;

    public String getOrderId() {
        return orderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getIsPersonal() {
        return isPersonal;
    }

    public String getCarlat() {
        return carlat;
    }

    public String getCarlon() {
        return carlon;
    }

    public String getChargingstartdate() {
        return chargingstartdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getReturnvehicledate() {
        return returnvehicledate;
    }

    public String getPaymentdate() {
        return paymentdate;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getControlpassword() {
        return controlpassword;
    }

    public String getDiscountminmoney() {
        return discountminmoney;
    }

    public String getDiscountmileagemoney() {
        return discountmileagemoney;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMinutemoney() {
        return minutemoney;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public String getIsevent() {
        return isevent;
    }

    public String getCanRentTimeSlot() {
        return canRentTimeSlot;
    }

    public String getPenaltyPrice() {
        return penaltyPrice;
    }

    public String getModelname() {
        return modelname;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getRentParkPosition() {
        return rentParkPosition;
    }

    public String getRentbranchname() {
        return rentbranchname;
    }

    public String getStrordertime() {
        return strordertime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public String getIsFirstUnLock() {
        return isFirstUnLock;
    }

    public String getIdc() {
        return idc;
    }

    public String getSn() {
        return sn;
    }

    public String getVehicleIdsId() {
        return vehicleIdsId;
    }

    public String getVehicleCompanyName() {
        return vehicleCompanyName;
    }

    public int getIsEnterprise() {
        return isEnterprise;
    }

    public int getMileagediscount() {
        return mileagediscount;
    }

    public int getMinutediscount() {
        return minutediscount;
    }
}
