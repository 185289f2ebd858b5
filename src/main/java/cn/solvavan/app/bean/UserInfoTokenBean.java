/*
 * Holds a response with a code, a message and one data object of user profile fields. These are a
 * name, image and card references, an ID number, audit and approval statuses and a recommend code.
 * Every field is a String and the accessors do no checking, so null, empty or malformed values
 * pass straight through. Both levels implement Serializable, so the whole object can be serialized
 * once data is set.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * 用户资料相关Bean
 */
public class UserInfoTokenBean implements Serializable{

    private String code;
    /**
     * data is null until setData is called, so reaching any DataEntity getter needs a null check
     * first.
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
     * Serializable, like the outer class, so the outer class can be serialized with data set.
     */
    public static class DataEntity implements Serializable {

        /**
         * driverLicenseImg, idCardImg and identityCardUrl are plain Strings; nothing here loads,
         * fetches or checks them.
         */
        private String driverLicenseImg;
        /**
         * auditStatus and identityApprove are separate Strings; nothing here keeps them consistent
         * with each other.
         */
        private String auditStatus;
        private String recommendCode;
        private String name;
        private String idCardImg;
        /**
         * idCardNo is a String, which keeps leading zeros and letter characters intact where a
         * number type would not.
         */
        private String idCardNo;
        private String identityApprove;
        private String identityCardUrl;

        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public String getName() {
            return name;
        }

        public String getIdCardImg() {
            return idCardImg;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getIdentityApprove() {
            return identityApprove;
        }

        public String getIdentityCardUrl() {
            return identityCardUrl;
        }

        public void setDriverLicenseImg(String driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIdCardImg(String idCardImg) {
            this.idCardImg = idCardImg;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIdentityApprove(String identityApprove) {
            this.identityApprove = identityApprove;
        }

        public void setIdentityCardUrl(String identityCardUrl) {
            this.identityCardUrl = identityCardUrl;
        }
    }
}
