/*
 * Holds a response with a code, a message and one data object describing a park. That object gives
 * the park's location text, distance, enterprise details and service flags, plus a list of vehicle
 * categories with their prices. Every value, including distance and all prices, is a String, so
 * nothing is parsed or checked here and callers must convert before comparing or adding. The outer
 * class and both nested classes implement Serializable, which the whole tree needs so it can be
 * serialized in one go. Getters return the stored references, so an unset list or object comes
 * back as null.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class ParkCategoryBean implements Serializable {

    private String code;
    /**
     * data is a single object, not a list; the categories sit one level down in DataEntity.list.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Park-level details. isEnterprise, driverInsurance and sendCarService are Strings, so their
     * values stay text and are never turned into booleans here.
     */
    public static class DataEntity implements Serializable {

        private String detailLocation;
        /**
         * distance is a String, so sorting parks by it as text puts "10" before "9"; parse it to a
         * number first.
         */
        private String distance;
        private String driverInsurance;
        private String enterpriseName;
        private String isEnterprise;
        /**
         * Vehicle categories for this park; the list stays null unless setList is called.
         */
        private List<ListEntity> list;
        private String parkId;
        private String parkName;
        private String sendCarService;

        public String getDetailLocation() {
            return detailLocation;
        }

        public String getDistance() {
            return distance;
        }

        public String getDriverInsurance() {
            return driverInsurance;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getIsEnterprise() {
            return isEnterprise;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getSendCarService() {
            return sendCarService;
        }

        public void setDetailLocation(String detailLocation) {
            this.detailLocation = detailLocation;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDriverInsurance(String driverInsurance) {
            this.driverInsurance = driverInsurance;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setIsEnterprise(String isEnterprise) {
            this.isEnterprise = isEnterprise;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setSendCarService(String sendCarService) {
            this.sendCarService = sendCarService;
        }

        /**
         * One vehicle category. It carries price, weekPrice, weekPrice5 and weekendPrice, along
         * with driverInsurancePrice, nondeductiblePrice and sendCarPrice, all as Strings with no
         * format check.
         */
        public static class ListEntity implements Serializable {

            /**
             * batteryLife is text; no unit is attached or checked here.
             */
            private String batteryLife;
            private String categoryName;
            private String driverInsurancePrice;
            private String id;
            /**
             * image holds only a String; nothing here loads or checks it.
             */
            private String image;
            private String introduction;
            /**
             * isUsable is a String, so callers test it by comparing text; nothing here restricts
             * its values.
             */
            private String isUsable;
            private String nondeductiblePrice;
            private String price;
            private String sendCarPrice;
            private String weekPrice;
            private String weekPrice5;
            private String weekendPrice;

            public String getBatteryLife() {
                return batteryLife;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDriverInsurancePrice() {
                return driverInsurancePrice;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getIsUsable() {
                return isUsable;
            }

            public String getNondeductiblePrice() {
                return nondeductiblePrice;
            }

            public String getPrice() {
                return price;
            }

            public String getSendCarPrice() {
                return sendCarPrice;
            }

            public String getWeekPrice() {
                return weekPrice;
            }

            public String getWeekPrice5() {
                return weekPrice5;
            }

            public String getWeekendPrice() {
                return weekendPrice;
            }

            public void setBatteryLife(String batteryLife) {
                this.batteryLife = batteryLife;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDriverInsurancePrice(String driverInsurancePrice) {
                this.driverInsurancePrice = driverInsurancePrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsUsable(String isUsable) {
                this.isUsable = isUsable;
            }

            public void setNondeductiblePrice(String nondeductiblePrice) {
                this.nondeductiblePrice = nondeductiblePrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSendCarPrice(String sendCarPrice) {
                this.sendCarPrice = sendCarPrice;
            }

            public void setWeekPrice(String weekPrice) {
                this.weekPrice = weekPrice;
            }

            public void setWeekPrice5(String weekPrice5) {
                this.weekPrice5 = weekPrice5;
            }

            public void setWeekendPrice(String weekendPrice) {
                this.weekendPrice = weekendPrice;
            }
        }
    }
}
