/*
 * Models a version-check response: code and message plus a DataEntity. The DataEntity holds the
 * client download URL, version name and code, a forced-update flag, an instruction text, a client
 * type and several interface addresses. Every field is a String with a plain getter and setter, so
 * no parsing, comparing or defaulting happens here.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class GetVersionBean implements Serializable {

    /**
     * code and message are kept as received; nothing here decides success from them.
     */
    private String code;
    private String message;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class; otherwise the outer data field would stop the whole bean
     * from being written with Java serialization.
     */
    public static class DataEntity implements Serializable{

        private String clientDownUrl;
        private String uploadBluetoothDataUrl;
        /**
         * isForced is text, not a boolean. The reader of this bean decides which value means
         * forced, and null stands for a missing flag.
         */
        private String isForced;
        private String instruction;
        private String clientType;
        /**
         * businessInterfaceAddress, its _ssl variant, innerBusinessInterfaceAddress_ssl and
         * fileInterfaceAddress are independent strings; setting one never changes another.
         */
        private String businessInterfaceAddress;
        private String versionName;
        private String businessInterfaceAddress_ssl;
        private String innerBusinessInterfaceAddress_ssl;
        private String fileInterfaceAddress;
        /**
         * versionCode is a String. Comparing two codes as strings orders "10" before "9", so a
         * numeric comparison needs Integer.parseInt or similar first, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String versionCode;

        public String getClientDownUrl() {
            return clientDownUrl;
        }

        public void setClientDownUrl(String clientDownUrl) {
            this.clientDownUrl = clientDownUrl;
        }

        public String getUploadBluetoothDataUrl() {
            return uploadBluetoothDataUrl;
        }

        public void setUploadBluetoothDataUrl(String uploadBluetoothDataUrl) {
            this.uploadBluetoothDataUrl = uploadBluetoothDataUrl;
        }

        public String getIsForced() {
            return isForced;
        }

        public void setIsForced(String isForced) {
            this.isForced = isForced;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public String getBusinessInterfaceAddress() {
            return businessInterfaceAddress;
        }

        public void setBusinessInterfaceAddress(String businessInterfaceAddress) {
            this.businessInterfaceAddress = businessInterfaceAddress;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getBusinessInterfaceAddress_ssl() {
            return businessInterfaceAddress_ssl;
        }

        public void setBusinessInterfaceAddress_ssl(String businessInterfaceAddress_ssl) {
            this.businessInterfaceAddress_ssl = businessInterfaceAddress_ssl;
        }

        public String getInnerBusinessInterfaceAddress_ssl() {
            return innerBusinessInterfaceAddress_ssl;
        }

        public void setInnerBusinessInterfaceAddress_ssl(String innerBusinessInterfaceAddress_ssl) {
            this.innerBusinessInterfaceAddress_ssl = innerBusinessInterfaceAddress_ssl;
        }

        public String getFileInterfaceAddress() {
            return fileInterfaceAddress;
        }

        public void setFileInterfaceAddress(String fileInterfaceAddress) {
            this.fileInterfaceAddress = fileInterfaceAddress;
        }
    }
}
