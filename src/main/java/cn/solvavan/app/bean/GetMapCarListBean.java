/*
 * Nests the reply as code and message around data, which holds parkingList. Each park entry gives
 * its id, type, count of rentable cars and position.
 */
package cn.solvavan.app.bean;

import java.util.List;

/**
 * Answer of vehicle/getParkingList: the parks of a city with their rentable car counts.
 */
public class GetMapCarListBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ParkingListBean> parkingList;

        public List<ParkingListBean> getParkingList() {
            return parkingList;
        }

        public static class ParkingListBean {
            /**
             * The numeric fields are ints, so an unset value reads as 0, never null.
             */
            private int id;
            private int parktype;
            private int rentCount;
            /**
             * The coordinates are strings, not numbers, so a caller has to parse them before
             * placing a park, and an unparsable value fails there rather than here.
             */
            private String latitude;
            private String longitude;

            public int getId() {
                return id;
            }

            public int getParktype() {
                return parktype;
            }

            public int getRentCount() {
                return rentCount;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
