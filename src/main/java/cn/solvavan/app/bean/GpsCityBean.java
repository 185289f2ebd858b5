/*
 * Carries code and message plus one data object with the matched city's id and name. Unlike
 * CityBean, it holds a single city, not a list, and it has no setters.
 */
package cn.solvavan.app.bean;

/**
 * Answer of city/gpsCityByBaidu: the city that holds a position.
 */
public class GpsCityBean {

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
        private String id;
        private String cityName;

        public String getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
