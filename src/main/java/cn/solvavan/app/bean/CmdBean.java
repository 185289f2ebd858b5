package cn.solvavan.app.bean;

/**
 * One BLE record in the Content list of operation/devicebluetoothData: when it was received, its
 * type (1 GPS, 2 state, 3 car, 4 control) and its parsed data.
 */
public class CmdBean {
    private long time;
    private int type;
    private String data;

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }
}
