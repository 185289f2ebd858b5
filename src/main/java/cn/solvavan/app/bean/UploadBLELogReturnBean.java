/*
 * Holds a response with a code, a message, a success flag and one data object. That object holds
 * three result strings, four bleBluetooth strings, a pwd string, a CanReturn string and an int
 * tips value. Both levels implement Serializable, so the response can be serialized whole, and
 * every member is a plain field with no checks.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class UploadBLELogReturnBean implements Serializable {

    private String code;
    private DataBean data;
    private String message;
    private boolean isSuccess;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean implements Serializable {

        /**
         * uploadDeviceDataResult, uploadControlResult and uploadPowerResult are independent
         * Strings; each stays null if its setter is never called.
         */
        private String uploadDeviceDataResult;
        private String uploadControlResult;
        /**
         * CanReturn keeps an upper-case first letter while its setter parameter is canReturn, so
         * the setter assigns without this. because the names differ only in case. A mapper that
         * binds by field name looks for the key CanReturn.
         */
        private String CanReturn;
        /**
         * bleBluetoothCommand, bleBluetoothMessage, bleBluetoothIdc and bleBluetoothPwd are
         * Strings passed through exactly as set; no encoding or decoding happens here.
         */
        private String bleBluetoothCommand;
        private String bleBluetoothMessage;
        private String bleBluetoothIdc;
        private String bleBluetoothPwd;
        /**
         * pwd and bleBluetoothPwd are separate fields, so setting one leaves the other unchanged.
         */
        private String pwd;
        private String uploadPowerResult;
        /**
         * tips is an int, so an unset value reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        private int tips;

        public String getUploadDeviceDataResult() {
            return uploadDeviceDataResult;
        }

        public void setUploadDeviceDataResult(String uploadDeviceDataResult) {
            this.uploadDeviceDataResult = uploadDeviceDataResult;
        }

        public String getUploadControlResult() {
            return uploadControlResult;
        }

        public void setUploadControlResult(String uploadControlResult) {
            this.uploadControlResult = uploadControlResult;
        }

        public String getCanReturn() {
            return CanReturn;
        }

        public void setCanReturn(String canReturn) {
            CanReturn = canReturn;
        }

        public String getBleBluetoothCommand() {
            return bleBluetoothCommand;
        }

        public void setBleBluetoothCommand(String bleBluetoothCommand) {
            this.bleBluetoothCommand = bleBluetoothCommand;
        }

        public String getBleBluetoothMessage() {
            return bleBluetoothMessage;
        }

        public void setBleBluetoothMessage(String bleBluetoothMessage) {
            this.bleBluetoothMessage = bleBluetoothMessage;
        }

        public String getBleBluetoothIdc() {
            return bleBluetoothIdc;
        }

        public void setBleBluetoothIdc(String bleBluetoothIdc) {
            this.bleBluetoothIdc = bleBluetoothIdc;
        }

        public String getBleBluetoothPwd() {
            return bleBluetoothPwd;
        }

        public void setBleBluetoothPwd(String bleBluetoothPwd) {
            this.bleBluetoothPwd = bleBluetoothPwd;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getUploadPowerResult() {
            return uploadPowerResult;
        }

        public void setUploadPowerResult(String uploadPowerResult) {
            this.uploadPowerResult = uploadPowerResult;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }
    }
}
