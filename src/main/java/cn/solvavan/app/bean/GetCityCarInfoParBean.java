/*
 * Models a response that lists a city's park locations: an envelope with code, message and a data
 * list. Each ParkLocationsEntity gives a lot's name, id, two type codes, centre coordinates, a
 * radius and a list of CarRangelistEntity coordinate points. The types only store values; nothing
 * here computes with them or checks them.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetCityCarInfoParBean implements Serializable{

    private String code;
    private String message;
    /**
     * The field is named data but is reached through getParkLocations and setParkLocations. Java
     * serialization uses the field name, so renaming the field changes the serialized form while
     * renaming the accessors does not.
     */
    private List<ParkLocationsEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ParkLocationsEntity> getParkLocations() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParkLocations(List<ParkLocationsEntity> parkLocations) {
        this.data = parkLocations;
    }

    public static class ParkLocationsEntity implements Serializable {
        private int type;//围栏类型
        private String position;
        private String name;//车场名
        private int id;//车场序号
        private int parktype;//车场类型
        /**
         * radius is a String, while id, type and parktype are ints that read 0 when unset.
         */
        private String radius;//半径
        /**
         * latitude and longitude are reached through getParkLatitude and getParkLongitude.
         * Searching for getLatitude in this file finds only the CarRangelistEntity points.
         */
        private String latitude;
        private String longitude;

        /**
         * Null when not set; getCarRangelist returns this list itself.
         */
        private List<CarRangelistEntity> list;

        public List<CarRangelistEntity> getCarRangelist() {
            return list;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParkLatitude() {
            return latitude;
        }

        public String getParkLongitude() {
            return longitude;
        }

        public int getParktype() {
            return parktype;
        }

        public String getPosition() {
            return position;
        }

        public String getRadius() {
            return radius;
        }

        public int getType() {
            return type;
        }

        public void setCarRangelist(List<CarRangelistEntity> carRangelist) {
            this.list = carRangelist;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParkLatitude(String parkLatitude) {
            this.latitude = parkLatitude;
        }

        public void setParkLongitude(String parkLongitude) {
            this.longitude = parkLongitude;
        }

        public void setParktype(int parktype) {
            this.parktype = parktype;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One coordinate pair. Both values are strings that need parsing before any geometry.
         */
        public static class CarRangelistEntity implements Serializable {

            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
