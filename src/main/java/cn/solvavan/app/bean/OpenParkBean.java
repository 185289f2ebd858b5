/*
 * Holds the open-park reply, whose data is a list directly rather than an object wrapping one.
 * Each entry gives a park's name, address and string coordinates.
 */
package cn.solvavan.app.bean;

import java.util.List;

/**
 * Answer of carRental/openPark: the open parks of a city.
 */
public class OpenParkBean {

    /**
     * code is typed Object, not String, so it holds whatever type the reply carries; compare it
     * through equals or toString rather than by casting to String.
     */
    private Object code;
    private String message;
    private List<DataBean> data;

    public Object getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String parkName;
        private String detailLocation;
        private String parkLatitude;
        private String parkLongitude;

        public String getParkName() {
            return parkName;
        }

        public String getDetailLocation() {
            return detailLocation;
        }

        public String getParkLatitude() {
            return parkLatitude;
        }

        public String getParkLongitude() {
            return parkLongitude;
        }
    }
}
