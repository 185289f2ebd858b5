/*
 * Adds to BaseBean a data payload holding a home logo and a home name as strings.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class AppLogoBean extends BaseBean {

    /**
     * getData and setData read and write this field, so a mapper that works on fields sees
     * androidData rather than data.
     */
    private DataBean androidData;

    public DataBean getData() {
        return androidData;
    }

    public void setData(DataBean data) {
        this.androidData = data;
    }

    public static class DataBean implements Serializable {

        private String appHomeLogo;
        private String appHomeName;

        public String getAppHomeLogo() {
            return appHomeLogo;
        }

        public void setAppHomeLogo(String appHomeLogo) {
            this.appHomeLogo = appHomeLogo;
        }

        public String getAppHomeName() {
            return appHomeName;
        }

        public void setAppHomeName(String appHomeName) {
            this.appHomeName = appHomeName;
        }
    }

}
