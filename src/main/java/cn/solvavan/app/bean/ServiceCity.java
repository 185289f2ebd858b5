/*
 * Holds a list of service cities, each with an int id and a display string, plus a code, a message
 * and a success flag.
 */
package cn.solvavan.app.bean;

import java.util.List;

public class ServiceCity {

    private String code;
    private String message;
    /**
     * The accessors are isIsSuccess() and setIsSuccess(), so JavaBeans tools see a property named
     * isSuccess, which matches the field name.
     */
    private boolean isSuccess;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is an int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String showname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }
    }
}
