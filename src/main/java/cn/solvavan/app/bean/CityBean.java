/*
 * Wraps the city list reply: code and message, then data holding a list of entries, each with an
 * id and a city name. Only the entries have setters, so callers can build or edit city entries
 * locally while the envelope stays read-only. The outer class is not Serializable, though its
 * inner data and entries are.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of city/getAllCity: the cities served.
 */
public class CityBean {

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

    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity implements Serializable {
            private String id;
            private String cityName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
