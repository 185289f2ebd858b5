/*
 * Extends BaseBean with a success flag and one Serializable data object that holds two Strings,
 * appUserProtocol and serviceTel, passed through without checks.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class UserProtocolBean extends BaseBean{

    private DataBean data;
    /**
     * With the accessors isIsSuccess() and setIsSuccess(), bean tools see a property named
     * isSuccess, the same as the field.
     */
    private boolean isSuccess;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public static class DataBean implements Serializable{

        private String appUserProtocol;
        /**
         * serviceTel is a String, so leading zeros and separators survive unchanged.
         */
        private String serviceTel;

        public String getAppUserProtocol() {
            return appUserProtocol;
        }

        public void setAppUserProtocol(String appUserProtocol) {
            this.appUserProtocol = appUserProtocol;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }
    }
}
