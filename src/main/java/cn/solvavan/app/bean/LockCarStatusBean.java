/*
 * Models a car-status response: code, message and a success flag around a DataBean. The DataBean
 * holds the trip status, a dialog flag and the Bluetooth device id, password, command and message.
 * Fields are only stored and returned.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class LockCarStatusBean implements Serializable{

    private String code;
    private String message;
    private DataBean data;
    /**
     * A primitive boolean, so it reads false whenever never set. The accessor is named
     * isIsSuccess, which JavaBeans introspection maps to a property called isSuccess.
     */
    private boolean isSuccess;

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

    /**
     * Serializable, like the outer class, so a bean whose data is set can also be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * takeCarStatus
         * //出行状态 1：未取车   2：租车中 3：还车中 4:  还车完成（预约超时） 5：已出行
         * bluetoothPwd   蓝牙电话密码
         * tips
         * //弹窗显示判断：还车异常时是否显示弹窗   0显示 1不显示
         * bleBluetoothIdc
         //蓝牙通讯设备码   车的蓝牙id
         * bleBluetoothPwd
         //蓝牙通讯密码     在设备更新 验证手机用的
         * bleBluetoothCommand
         //蓝牙通讯后台下发的命令   附带手机号  会员id   车的名称  取车：0031 还车：0028  op是operation操作简写 ，1是0031，2是0028  后面是时间 还车时间默认是1分钟后
         * bleBluetoothMessage
         //蓝牙通讯操作信息    租车中 还车中
         */

        private int takeCarStatus;
        @Deprecated
        private String bluetoothPwd;
        /**
         * takeCarStatus and tips are primitive ints that read 0 when unset. 0 is none of the
         * listed trip statuses, but for tips it is the value listed as showing the dialog.
         */
        private int tips;
        private String bleBluetoothIdc;
        private String bleBluetoothPwd;
        /**
         * Stored as one opaque string; nothing here splits it into the parts it carries.
         */
        private String bleBluetoothCommand;
        private String bleBluetoothMessage;

        public int getTakeCarStatus() {
            return takeCarStatus;
        }

        public void setTakeCarStatus(int takeCarStatus) {
            this.takeCarStatus = takeCarStatus;
        }

        @Deprecated
        public String getBluetoothPwd() {
            return bluetoothPwd;
        }
        @Deprecated
        public void setBluetoothPwd(String bluetoothPwd) {
            this.bluetoothPwd = bluetoothPwd;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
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
    }
}
