/*
 * Holds a reply code and a nested data object whose surplus string is the amount. Both levels
 * implement Serializable, so the whole bean can travel as one value.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * The amount that may still be invoiced.
 */
public class ApplayMoneyCountBean implements Serializable {

    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String surplus;

        public String getSurplus() {
            return surplus;
        }
    }
}
