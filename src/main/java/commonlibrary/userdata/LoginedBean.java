/*
 * Holds a login response: a code and message plus a nested DataBean of account, membership and
 * balance fields, all of it Serializable. UserPrefs.saveLoginInfo reads the DataBean through its
 * getters and writes each value into SharedPreferences under its own key.
 */
package commonlibrary.userdata;

import java.io.Serializable;

/**
 * 登录返回信息
 */

public class LoginedBean implements Serializable {

    /**
     * Kept as a String rather than a number, so any check against it must compare text.
     */
    private String code;
    /**
     * saveLoginInfo reads this without a null check, so it must be set before a bean is saved.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Also Serializable, so Java serialization of the outer bean can include its data.
     */
    public static class DataBean implements Serializable {

        /**
         * Several fields are lower-case (auditstatus, identityapprove, imgpath, invitationcode,
         * messagesize, remainmoney) but are exposed through camel-case accessors, so field names
         * and accessor names differ.
         */
        private String auditstatus;
        private String briefIntro;
        /**
         * Read and written through getEnterpriseName and setEnterpriseName; UserPrefs stores it
         * under enterpriseName.
         */
        private String companyName;
        /**
         * Counts and money amounts in this bean are strings, not numbers, so callers parse them
         * themselves.
         */
        private String couponsize;
        private String emissions;
        private String fuel;
        private String id;
        private String identityapprove;
        private String imgpath;
        private String integrate;
        private String invitationcode;
        /**
         * Read and written as IsEnterprise; UserPrefs stores it under isEnterprise.
         */
        private String isCompany;
        private String memberFee;
        /**
         * Accessors for this field use the name Messsize; UserPrefs stores it under user_messsize.
         */
        private String messagesize;
        private String mobile;
        /**
         * Accessors for this field use the name NickName.
         */
        private String name;
        private String orgnizationid;
        private String paidMemberFee;
        /**
         * UserPrefs stores this only after AES encryption in savePassword.
         */
        private String password;
        private String protocolUrl;
        /**
         * The only numeric field; UserPrefs stores it with putLong under loginInfoOverTime, and it
         * reads back as 0 when absent.
         */
        private long pwdTimestamp;
        /**
         * UserPrefs writes this under both user_remainMoney and tt_remainMoney.
         */
        private String remainmoney;
        private String serviceTel;
        private String totalRentHours;
        private String username;

        public String getAuditStatus() {
            return auditstatus;
        }

        public String getBriefIntro() {
            return briefIntro;
        }

        public String getCouponsize() {
            return couponsize;
        }

        public String getEmissions() {
            return emissions;
        }

        /**
         * Returns companyName.
         */
        public String getEnterpriseName() {
            return companyName;
        }

        public String getFuel() {
            return fuel;
        }

        public String getId() {
            return id;
        }

        public String getIdentityApprove() {
            return identityapprove;
        }

        public String getImgPath() {
            return imgpath;
        }

        public String getIntegrate() {
            return integrate;
        }

        public String getInvitationCode() {
            return invitationcode;
        }

        /**
         * Returns isCompany.
         */
        public String getIsEnterprise() {
            return isCompany;
        }

        public String getMemberFee() {
            return memberFee;
        }

        /**
         * Returns messagesize.
         */
        public String getMesssize() {
            return messagesize;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Returns name.
         */
        public String getNickName() {
            return name;
        }

        public String getOrgnizationid() {
            return orgnizationid;
        }

        public String getPaidMemberFee() {
            return paidMemberFee;
        }

        public String getPassword() {
            return password;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public long getPwdTimestamp() {
            return pwdTimestamp;
        }

        public String getRemainMoney() {
            return remainmoney;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getTotalRentHours() {
            return totalRentHours;
        }

        public String getUserName() {
            return username;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditstatus = auditStatus;
        }

        public void setBriefIntro(String briefIntro) {
            this.briefIntro = briefIntro;
        }

        public void setCouponsize(String couponsize) {
            this.couponsize = couponsize;
        }

        public void setEmissions(String emissions) {
            this.emissions = emissions;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.companyName = enterpriseName;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityApprove(String identityApprove) {
            this.identityapprove = identityApprove;
        }

        public void setImgPath(String imgPath) {
            this.imgpath = imgPath;
        }

        public void setIntegrate(String integrate) {
            this.integrate = integrate;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationcode = invitationCode;
        }

        public void setIsEnterprise(String isEnterprise) {
            this.isCompany = isEnterprise;
        }

        public void setMemberFee(String memberFee) {
            this.memberFee = memberFee;
        }

        public void setMesssize(String messsize) {
            this.messagesize = messsize;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.name = nickName;
        }

        public void setOrgnizationid(String orgnizationid) {
            this.orgnizationid = orgnizationid;
        }

        public void setPaidMemberFee(String paidMemberFee) {
            this.paidMemberFee = paidMemberFee;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public void setPwdTimestamp(long pwdTimestamp) {
            this.pwdTimestamp = pwdTimestamp;
        }

        public void setRemainMoney(String remainMoney) {
            this.remainmoney = remainMoney;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public void setTotalRentHours(String totalRentHours) {
            this.totalRentHours = totalRentHours;
        }

        public void setUserName(String userName) {
            this.username = userName;
        }
    }
}
