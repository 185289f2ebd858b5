/*
 * Models a member profile response: code, message and a DataEntity. The DataEntity holds the
 * member's verification states, balances and deposit figures, counts of coupons and messages,
 * contact and licence details, and a protocol URL. Every value is a string except the two int
 * fields memberType and isCompany. Several accessors use names that differ from the fields they
 * read, so the field names, not the getter names, show what is stored.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class MemberUserInfoBean implements Serializable {

    /**
     * code and message come back exactly as stored; this bean does no status check.
     */
    private String code;
    /**
     * Null until set, so getData() must be checked before reading any profile value.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return this.data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Serializable like the outer class, so the outer data field does not block Java serialization
     * of the whole bean.
     */
    public static class DataEntity implements Serializable {

        /**
         * Amounts such as activeMoney, memberFee, paidMemberFee, remainmoney and viceRemainMoney
         * are strings. Sums or comparisons need parsing first, and a null or empty value must be
         * handled before that.
         */
        private String activeMoney;            //激活金额
        /**
         * Read and written through getAuditStatus and setAuditStatus. The states are digit
         * strings, so test them with equals, for example "3".equals(status), not with ==.
         */
        private String auditstatus;            //实名认证状态 1 认证中 2认证失败 3认证成功 4未认证
        private String briefIntro;             //车架号
        private String companyName;
        private String couponsize;             //优惠券数量
        private String emissions;
        private String fuel;
        private String id;
        /**
         * Reached through getIdentityApprove and setIdentityApprove, whose capitalisation differs
         * from the field.
         */
        private String identityapprove;            //驾驶证认证状态1认证中 2认证失败 3认证成功 4未认证
        /**
         * Reached through getImgPath and setImgPath; the capital P exists only in the accessor
         * names.
         */
        private String imgpath;                 //头像地址
        private String integrate;               //积分
        /**
         * Reached through getInvitationCode and setInvitationCode.
         */
        private String invitationcode;             //驾驶证号
        private String isReturnCashPledge;      //押金是否退还 0表示不是 1表示是 退押不押，不能租车
        private String memberFee;               // 需要支付的押金
        /**
         * memberType and isCompany are ints and read 0 when unset. For isCompany, 0 is the
         * main-card value, so a missing value reads as a main card; for memberType, 0 is not the
         * listed value 1.
         */
        private int memberType;                 // 会员类型 1表示普通车会员
        private int isCompany;                 // 是否是副驾 1为副卡 0为正卡
        private String paidMemberFee;            // 已支付押金
        /**
         * Exposed as getMesssize and setMesssize, spelled differently from the field.
         */
        private String messagesize;            //站内信数量
        private String mobile;                  //手机号

        /**
         * Exposed as getNickName and setNickName, which read and write this field.
         */
        private String name;                   //真实姓名
        private String protocolUrl;  //协议地址

        /**
         * Kept as a string like the other counters, so any arithmetic on it needs parsing.
         */
        private String totalRentHours;  //总租车时长
        private String remainmoney;             //余额
        private String userName;                  //身份证
        private String viceRemainMoney;         //副卡余额

        public String getActiveMoney() {
            return this.activeMoney;
        }

        public void setActiveMoney(String activeMoney) {
            this.activeMoney = activeMoney;
        }

        public String getAuditStatus() {
            return this.auditstatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditstatus = auditStatus;
        }

        public String getBriefIntro() {
            return this.briefIntro;
        }

        public void setBriefIntro(String briefIntro) {
            this.briefIntro = briefIntro;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCouponsize() {
            return this.couponsize;
        }

        public void setCouponsize(String couponsize) {
            this.couponsize = couponsize;
        }

        public String getEmissions() {
            return this.emissions;
        }

        public void setEmissions(String emissions) {
            this.emissions = emissions;
        }

        public String getFuel() {
            return this.fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdentityApprove() {
            return this.identityapprove;
        }

        public void setIdentityApprove(String identityApprove) {
            this.identityapprove = identityApprove;
        }

        public String getImgPath() {
            return this.imgpath;
        }

        public void setImgPath(String imgPath) {
            this.imgpath = imgPath;
        }

        public String getIntegrate() {
            return this.integrate;
        }

        public void setIntegrate(String integrate) {
            this.integrate = integrate;
        }

        public String getInvitationCode() {
            return this.invitationcode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationcode = invitationCode;
        }

        public String getIsReturnCashPledge() {
            return this.isReturnCashPledge;
        }

        public void setIsReturnCashPledge(String isReturnCashPledge) {
            this.isReturnCashPledge = isReturnCashPledge;
        }

        public String getMemberFee() {
            return this.memberFee;
        }

        public void setMemberFee(String memberFee) {
            this.memberFee = memberFee;
        }

        public int getMemberType() {
            return this.memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public int getIsCompany() {
            return this.isCompany;
        }

        public void setIsCompany(int isCompany) {
            this.isCompany = isCompany;
        }

        public String getPaidMemberFee() {
            return this.paidMemberFee;
        }

        public void setPaidMemberFee(String paidMemberFee) {
            this.paidMemberFee = paidMemberFee;
        }

        public String getMesssize() {
            return this.messagesize;
        }

        public void setMesssize(String messsize) {
            this.messagesize = messsize;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the name field; no separate nickname field exists in this class.
         */
        public String getNickName() {
            return this.name;
        }

        public void setNickName(String nickName) {
            this.name = nickName;
        }

        public String getProtocolUrl() {
            return this.protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public String getTotalRentHours() {

            return totalRentHours;
        }

        public void setTotalRentHours(String totalRentHours) {
            this.totalRentHours = totalRentHours;
        }

        public String getRemainMoney() {
            return this.remainmoney;
        }

        public void setRemainMoney(String remainMoney) {
            this.remainmoney = remainMoney;
        }

        public String getUserName() {
            return this.userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getViceRemainMoney() {
            return this.viceRemainMoney;
        }

        public void setViceRemainMoney(String viceRemainMoney) {
            this.viceRemainMoney = viceRemainMoney;
        }
    }
}
