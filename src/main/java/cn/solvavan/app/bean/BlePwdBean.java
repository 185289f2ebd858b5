/*
 * Holds a result with a success flag, a code, a message and a DataBean that carries a Bluetooth
 * password string and an int take-car status.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class BlePwdBean implements Serializable {
    /**
     * Read through isIsSuccess, a name built from the field isSuccess; it is false until set.
     */
    private boolean isSuccess;
    private String message;
    private String code;
    private DataBean data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    /**
     * Unlike the outer class, this nested class does not implement Serializable.
     */
    public static class DataBean {
        private String bluetoothPwd;
        /**
         * An int, so it reads 0 until set, while the string fields read null.
         */
        private int takeCarStatus;

        public String getBluetoothPwd() {
            return bluetoothPwd;
        }

        public void setBluetoothPwd(String bluetoothPwd) {
            this.bluetoothPwd = bluetoothPwd;
        }

        public int getTakeCarStatus() {
            return takeCarStatus;
        }

        public void setTakeCarStatus(int takeCarStatus) {
            this.takeCarStatus = takeCarStatus;
        }
    }
}
