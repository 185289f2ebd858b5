/*
 * Holds one set of payment settings as plain fields with getters and setters and no other logic.
 * Extending LitePal's DataSupport lets instances be saved to and queried from a local database
 * table whose columns LitePal derives from these fields. Serializable lets an instance be put into
 * an Intent or Bundle. Nothing is checked on set: any String field may be null, and companyId is 0
 * until set.
 */
package com.zalleria.library.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class PayInfo extends DataSupport implements Serializable {

    /**
     * Every String field stays null until its setter runs, so readers must check before use.
     */
    private String merId;
    private String payName;
    private String signCert_pwd;
    private String signCert_path;
    private String encryptCert_path;
    private String validateCert_dir;
    /**
     * A primitive, so an unset value reads as 0 rather than null and cannot be told apart from a
     * real 0.
     */
    private int companyId;
    private String paycode;
    /**
     * app_id and appid are separate fields with separate accessors, and setting one leaves the
     * other unchanged, so a caller must read the one that was written.
     */
    private String app_id;
    /**
     * Key strings are stored exactly as given, with no format check or trimming.
     */
    private String private_key;
    private String public_key;
    private String seller_id;
    private String partner;
    private String app_key;
    private String appid;
    private String mch_id;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getAppid() {
        return appid;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getEncryptCert_path() {
        return encryptCert_path;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getMerId() {
        return merId;
    }

    public String getPartner() {
        return partner;
    }

    public String getPayName() {
        return payName;
    }

    public String getPaycode() {
        return paycode;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getPublic_key() {
        return public_key;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSignCert_path() {
        return signCert_path;
    }

    public String getSignCert_pwd() {
        return signCert_pwd;
    }

    public String getValidateCert_dir() {
        return validateCert_dir;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setEncryptCert_path(String encryptCert_path) {
        this.encryptCert_path = encryptCert_path;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSignCert_path(String signCert_path) {
        this.signCert_path = signCert_path;
    }

    public void setSignCert_pwd(String signCert_pwd) {
        this.signCert_pwd = signCert_pwd;
    }

    public void setValidateCert_dir(String validateCert_dir) {
        this.validateCert_dir = validateCert_dir;
    }
}
