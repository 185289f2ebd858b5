/*
 * Holds a code, a message and one DataEntity describing a car category. The entity covers name,
 * image, address and distance, the prices for base, weekend, delivery, driver insurance and
 * non-deductible cover, event and enterprise details, and the fields dianliang and xuhang. Every
 * field is a String with a plain getter and setter, and both classes implement Serializable.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class CreateNewOrderOneBean implements Serializable {

    private String code;
    /**
     * Reads null until setData runs, so check it before reading any DataEntity field.
     */
    private DataEntity data;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable like the outer class, so a populated result can be serialized as a whole.
     */
    public static class DataEntity implements Serializable {

        /**
         * Every value is a string, including prices and distance. For example, a price of "99.00"
         * has to be parsed, say with new BigDecimal, before sendCarPrice or an insurance price can
         * be added to it.
         */
        private String categoryName;
        private String carAddress;
        private String sendCarService;
        /**
         * Kept separately from sendCarService; the class does not derive one from the other.
         */
        private String sendCarPrice;
        private String distance;
        private String introduction;
        /**
         * driverInsurance and driverInsurancePrice are independent strings, and nothing here keeps
         * them consistent.
         */
        private String driverInsurance;
        private String driverInsurancePrice;
        private String nondeductiblePrice;
        /**
         * Raw strings with no unit or range enforced here; parse them before any numeric use.
         */
        private String dianliang;
        private String price;
        private String carNum;
        /**
         * Held as a string rather than a boolean, so a test must compare text and handle null; the
         * same holds for isEnterprise.
         */
        private String isOpenEvent;
        /**
         * A separate string from price; the class does not pick between the two, so the caller
         * decides which applies.
         */
        private String weekendPrice;
        private String enterpriseName;
        private String xuhang;
        private String eventName;
        /**
         * The only identifier in DataEntity; it is a string and reads null until set.
         */
        private String goodsId;
        private String categoryImg;
        private String isEnterprise;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCarAddress(String carAddress) {
            this.carAddress = carAddress;
        }

        public void setSendCarService(String sendCarService) {
            this.sendCarService = sendCarService;
        }

        public void setSendCarPrice(String sendCarPrice) {
            this.sendCarPrice = sendCarPrice;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setDriverInsurance(String driverInsurance) {
            this.driverInsurance = driverInsurance;
        }

        public void setDriverInsurancePrice(String driverInsurancePrice) {
            this.driverInsurancePrice = driverInsurancePrice;
        }

        public void setNondeductiblePrice(String nondeductiblePrice) {
            this.nondeductiblePrice = nondeductiblePrice;
        }

        public void setDianliang(String dianliang) {
            this.dianliang = dianliang;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setIsOpenEvent(String isOpenEvent) {
            this.isOpenEvent = isOpenEvent;
        }

        public void setWeekendPrice(String weekendPrice) {
            this.weekendPrice = weekendPrice;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setXuhang(String xuhang) {
            this.xuhang = xuhang;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setCategoryImg(String categoryImg) {
            this.categoryImg = categoryImg;
        }

        public void setIsEnterprise(String isEnterprise) {
            this.isEnterprise = isEnterprise;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCarAddress() {
            return carAddress;
        }

        public String getSendCarService() {
            return sendCarService;
        }

        public String getSendCarPrice() {
            return sendCarPrice;
        }

        public String getDistance() {
            return distance;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getDriverInsurance() {
            return driverInsurance;
        }

        public String getDriverInsurancePrice() {
            return driverInsurancePrice;
        }

        public String getNondeductiblePrice() {
            return nondeductiblePrice;
        }

        public String getDianliang() {
            return dianliang;
        }

        public String getPrice() {
            return price;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getIsOpenEvent() {
            return isOpenEvent;
        }

        public String getWeekendPrice() {
            return weekendPrice;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getXuhang() {
            return xuhang;
        }

        public String getEventName() {
            return eventName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getCategoryImg() {
            return categoryImg;
        }

        public String getIsEnterprise() {
            return isEnterprise;
        }
    }
}
