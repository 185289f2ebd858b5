/*
 * Models a response that lists cars available for rent. The response has an envelope with code and
 * message, and a DataBean whose list holds one ListBean per car; each car has its own insurance
 * and service entries. Every class only stores values through getters and setters, except
 * ListBean, which implements Comparable so that Collections.sort or List.sort can order a car
 * list. The sort key is minutePrice plus kmsPrice, parsed from strings, with the highest sum
 * first. Prices, coordinates and times all stay as strings, so any numeric use of them needs
 * parsing first.
 */
package cn.solvavan.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or renaming a field here or in a nested class makes copies serialized earlier
 * fail to read back, with InvalidClassException.
 */
public class GetCanCarListBean implements Serializable{

    /**
     * code and message are plain strings that this class never checks. Any success test on them is
     * made by whoever reads the bean.
     */
    private String code;
    /**
     * Null until setData is called, so a caller reaching getData().getList() must null-check both
     * steps.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One priced entry, used for both insuranceList and serviceList of a car. insuranceMoney is a
     * String, so totals over these entries need parsing, and a null or empty value must be handled
     * before Double.valueOf or a similar call.
     */
    public static class ServiceEnty implements Serializable {
        private String id;
        private String insuranceMoney;
        private String insuranceName;
        /**
         * insuranceType is a free string. Nothing here restricts its values or uses it to tell
         * insurance entries from service entries.
         */
        private String insuranceType;

        public String getId() {
            return id;
        }

        public String getInsuranceMoney() {
            return insuranceMoney;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsuranceMoney(String insuranceMoney) {
            this.insuranceMoney = insuranceMoney;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }
    }

    /**
     * Holds only the car list. It is Serializable, like the outer class and ListBean, so a
     * GetCanCarListBean whose data is set can be serialized as a whole.
     */
    public static class DataBean implements Serializable {
        /**
         * Stays null when never set. getList hands out this same list, so sorting the returned
         * list reorders the one held here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One car offered for rent, with a natural order used by sorting: a higher minutePrice
         * plus kmsPrice comes first. Two different cars with equal sums compare as 0, while equals
         * is Object's identity test. A TreeSet or TreeMap keyed by ListBean would therefore treat
         * two cars with the same price sum as one element.
         */
        public static class ListBean implements Serializable,Comparable<ListBean> {

            private String canRentEndTime;
            private String canRentStartTime;
            private String canRentTimeSlot;
            private String carAddress;
            private String carColor;
            private String carLife;
            private String carNum;
            private String categoryId;
            private String categoryImg;
            private String categoryName;
            private String dianliang;
            private String distance;
            private String driverInsurancePrice;
            /**
             * duration, mileageDiscount and minuteDiscount are the only int fields and read 0 when
             * never set. All other fields read null when never set.
             */
            private int duration;
            private String effectEndTime;
            private String effectStartTime;
            private String eventName;
            private String fullName;
            private String id;
            private String images;
            private String introduction;
            private String isOpenEvent;
            private String isPersonal;
            /**
             * kmsPrice and minutePrice are the two values compareTo adds. Each must be text
             * Double.valueOf accepts, or null or empty, in which case the sum is skipped.
             */
            private String kmsPrice;
            /**
             * latitude and longitude are strings, so any map or distance math needs a parse first.
             */
            private String latitude;
            private String longitude;
            private int mileageDiscount;
            private int minuteDiscount;
            private String minutePrice;
            private String nondeductiblePrice;
            private String parkinglotName;
            private String penaltyPrice;
            private String price;
            private String showTitle;
            private String showValue;
            private String sn;
            private String vehiclePositionImgUrl;
            private String branchName;
            private String carOwnerName;
            private String carOwnerTel;
            /**
             * Null if never set; getInsuranceList returns this list itself, not a copy.
             */
            private List<ServiceEnty> insuranceList;//保险列表
            /**
             * Shares the ServiceEnty type with insuranceList, so the two lists are told apart only
             * by which field holds them.
             */
            private List<ServiceEnty> serviceList;//保险列表

            public String getBranchName() {
                return branchName;
            }

            public String getCanRentEndTime() {
                return canRentEndTime;
            }

            public String getCanRentStartTime() {
                return canRentStartTime;
            }

            public String getCanRentTimeSlot() {
                return canRentTimeSlot;
            }

            public String getCarAddress() {
                return carAddress;
            }

            public String getCarColor() {
                return carColor;
            }

            public String getCarLife() {
                return carLife;
            }

            public String getCarNum() {
                return carNum;
            }

            public String getCarOwnerName() {
                return carOwnerName;
            }

            public String getCarOwnerTel() {
                return carOwnerTel;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryImg() {
                return categoryImg;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDianliang() {
                return dianliang;
            }

            public String getDistance() {
                return distance;
            }

            public String getDriverInsurancePrice() {
                return driverInsurancePrice;
            }

            public int getDuration() {
                return duration;
            }

            public String getEffectEndTime() {
                return effectEndTime;
            }

            public String getEffectStartTime() {
                return effectStartTime;
            }

            public String getEventName() {
                return eventName;
            }

            public String getFullName() {
                return fullName;
            }

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public List<ServiceEnty> getInsuranceList() {
                return insuranceList;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getIsOpenEvent() {
                return isOpenEvent;
            }

            public String getIsPersonal() {
                return isPersonal;
            }

            public String getKmsPrice() {
                return kmsPrice;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getMileageDiscount() {
                return mileageDiscount;
            }

            public int getMinuteDiscount() {
                return minuteDiscount;
            }

            public String getMinutePrice() {
                return minutePrice;
            }

            public String getNondeductiblePrice() {
                return nondeductiblePrice;
            }

            public String getParkinglotName() {
                return parkinglotName;
            }

            public String getPenaltyPrice() {
                return penaltyPrice;
            }

            public String getPrice() {
                return price;
            }

            public List<ServiceEnty> getServiceList() {
                return serviceList;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public String getShowValue() {
                return showValue;
            }

            public String getSn() {
                return sn;
            }

            public String getVehiclePositionImgUrl() {
                return vehiclePositionImgUrl;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public void setCanRentEndTime(String canRentEndTime) {
                this.canRentEndTime = canRentEndTime;
            }

            public void setCanRentStartTime(String canRentStartTime) {
                this.canRentStartTime = canRentStartTime;
            }

            public void setCanRentTimeSlot(String canRentTimeSlot) {
                this.canRentTimeSlot = canRentTimeSlot;
            }

            public void setCarAddress(String carAddress) {
                this.carAddress = carAddress;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public void setCarLife(String carLife) {
                this.carLife = carLife;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public void setCarOwnerName(String carOwnerName) {
                this.carOwnerName = carOwnerName;
            }

            public void setCarOwnerTel(String carOwnerTel) {
                this.carOwnerTel = carOwnerTel;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryImg(String categoryImg) {
                this.categoryImg = categoryImg;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDianliang(String dianliang) {
                this.dianliang = dianliang;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setDriverInsurancePrice(String driverInsurancePrice) {
                this.driverInsurancePrice = driverInsurancePrice;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEffectEndTime(String effectEndTime) {
                this.effectEndTime = effectEndTime;
            }

            public void setEffectStartTime(String effectStartTime) {
                this.effectStartTime = effectStartTime;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setInsuranceList(List<ServiceEnty> insuranceList) {
                this.insuranceList = insuranceList;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsOpenEvent(String isOpenEvent) {
                this.isOpenEvent = isOpenEvent;
            }

            public void setIsPersonal(String isPersonal) {
                this.isPersonal = isPersonal;
            }

            public void setKmsPrice(String kmsPrice) {
                this.kmsPrice = kmsPrice;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMileageDiscount(int mileageDiscount) {
                this.mileageDiscount = mileageDiscount;
            }

            public void setMinuteDiscount(int minuteDiscount) {
                this.minuteDiscount = minuteDiscount;
            }

            public void setMinutePrice(String minutePrice) {
                this.minutePrice = minutePrice;
            }

            public void setNondeductiblePrice(String nondeductiblePrice) {
                this.nondeductiblePrice = nondeductiblePrice;
            }

            public void setParkinglotName(String parkinglotName) {
                this.parkinglotName = parkinglotName;
            }

            public void setPenaltyPrice(String penaltyPrice) {
                this.penaltyPrice = penaltyPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setServiceList(List<ServiceEnty> serviceList) {
                this.serviceList = serviceList;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setVehiclePositionImgUrl(String vehiclePositionImgUrl) {
                this.vehiclePositionImgUrl = vehiclePositionImgUrl;
            }

            /**
             * Orders cars by minutePrice plus kmsPrice, largest first, by comparing the other
             * car's sum against this one's. Returning 1 when the other sum is larger places this
             * car after it. Example: this car has 0.5 and 1.2 (sum 1.7) and the other has 0.3 and
             * 1.0 (sum 1.3). Since 1.3 < 1.7 the method returns -1, so this car sorts first.
             */
            @Override
            public int compareTo(ListBean listBean) {
                // The argument's prices are read first, so a null argument throws
                // NullPointerException here.
                String twoDpminutePrice= listBean.getMinutePrice();
                String twoDpkmsPrice= listBean.getKmsPrice();

                String oneDpminutePrice=this.getMinutePrice();
                String oneDpkmsPrice=this.getKmsPrice();

                // Both sums start at 0.0. A car missing either price therefore ranks as zero and
                // falls below every car with a positive sum, and two such cars compare equal.
                double ouDouble=0.00;
                double twoDoubble=0.00;

                // 按照里程和分钟价格之和从大到小排序
                if (!TextUtils.isEmpty(twoDpminutePrice)&&!TextUtils.isEmpty(twoDpkmsPrice)){
                     // The sum is computed only when both parts are present; with just one part it
                     // stays 0.0. Double.valueOf throws NumberFormatException on text it cannot
                     // parse, such as "1.2元", and that exception leaves compareTo and aborts the
                     // sort.
                     twoDoubble=Double.valueOf(twoDpminutePrice)+Double.valueOf(twoDpkmsPrice);
                }
                if (!TextUtils.isEmpty(oneDpminutePrice)&&!TextUtils.isEmpty(oneDpkmsPrice)){
                     ouDouble=Double.valueOf(oneDpminutePrice) + Double.valueOf(oneDpkmsPrice);
                }
                // Testing the argument's sum against this one's, not the reverse, is what makes
                // the order descending; swapping 1 and -1 would put the cheapest first. If either
                // sum is NaN, both tests fail and 0 is returned.
                if(twoDoubble > ouDouble){
                     return 1;
                }else if(twoDoubble < ouDouble){
                     return -1;
                }else{
                     return 0;
                }
            }
        }
    }
}
