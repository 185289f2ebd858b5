/*
 * Holds one decoded snapshot of vehicle state. Each status field starts at -1, and
 * AnalyticStatusNew in ZisCarStatusBean replaces it with 0 or 1 only when the matching sync bit is
 * set, so -1 always means no synced value. toString prints each field on its own line.
 */
package com.vise.baseble.bean;

/**
 * @Description:车辆状态，-1 表示未同步
 */
public class CarRequireStatus {
    public String sn;
    public String idc;
    public int id;
    /**
     * AnalyticStatusNew never fills these identity fields, so after it they hold Java defaults
     * (null or 0).
     */
    public long receivedTime;

    public int dippedHeadlight=-1;//灯光
    public int ZV=-1;//中控锁
    public int rearRight=-1;//右后门
    public int rearLeft=-1;//左后门
    public int frontRight=-1;//右前门
    public int frontLeft=-1;//左前门
    public int engine=-1;//发动机状态
    public int chargeStatus=-1;//车辆充电状态
    public int on=-1;//系统供电状态
    public int boot=-1;//后备箱

    @Override
    public String toString() {
        return "CarRequireStatus{" +
                "\nsn='" + sn + '\'' +
                ", \nidc='" + idc + '\'' +
                ", \nid=" + id +
                ", \nreceivedTime=" + receivedTime +
                ", \ndippedHeadlight(灯光)=" + dippedHeadlight +
                ", \nZV(中控锁)=" + ZV +
                ", \nrearRight(右后门)=" + rearRight +
                ", \nrearLeft(左后门)=" + rearLeft +
                ", \nfrontRight(右前门)=" + frontRight +
                ", \nfrontLeft(左前门)=" + frontLeft +
                ", \nengine(发动机状态)=" + engine +
                ", \nchargeStatus(车辆充电状态)=" + chargeStatus +
                ", \non=" + on +
                ", \nboot(后备箱)=" + boot +
                "\n}";
    }
}
