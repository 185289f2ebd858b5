/*
 * Decodes a vehicle status record into string fields for remaining battery, driving range, total
 * mileage, RPM and speed, plus a four-byte command id. Each field starts with a status byte: 0x01
 * means the value follows, 0x02 gives "-1", 0x03 gives "-2", and any other value leaves the field
 * null. The private constructor means instances come only from CreateBean.
 */
package com.vise.baseble.bean;

import com.vise.baseble.util.ByteUtils;

public class ZisMileRangeBean extends ZisBaseBean {
    /**
     * 数据含义
     0x01:有效数据
     0x02:无效数据
     0x03:空数据
     */
    public String RemainBattery;
    public String MileRange;
    public String TotalMileage;
    public String Rpm;
    public String Speed;
    /**
     * Taken from the four bytes after the speed field.
     */
    public int CmdID;
    private ZisMileRangeBean(){

    }
    /**
     * Offsets from the given index: +2 battery flag and 1 byte; +4 range flag and 2 bytes; +7
     * total-mileage flag and 4 bytes; +12 RPM flag and 2 bytes; +15 speed flag and 2 bytes;
     * +18..21 CmdID. It catches nothing, so a buffer shorter than index + 22 throws. The first two
     * bytes are skipped unread.
     */
    public static ZisMileRangeBean CreateBean(String idc, long ts, byte[] ret, int index){
        ZisMileRangeBean bean = new ZisMileRangeBean();
        bean.IDC=idc;
        bean.ReceivedTime =ts;
        index+=2;

        if (ret[index] == 0x01) {
            bean.RemainBattery = String.valueOf(ret[index + 1]);
        }else if(ret[index] == 0x02){
            bean.RemainBattery=String.valueOf(-1);
        }else if(ret[index] == 0x03){
            bean.RemainBattery=String.valueOf(-2);
        }else {
            bean.RemainBattery=null;
        }
        // Moves past the battery flag and its one value byte.
        index+=2;
        if (ret[index] == 0x01) {
            bean.MileRange = String.valueOf(ByteUtils.combineBytes(ret[index + 1], ret[index + 2]));
        }else if(ret[index] == 0x02){
            bean.MileRange=String.valueOf(-1);
        }else if(ret[index] == 0x03){
            bean.MileRange=String.valueOf(-2);
        }else {
            bean.MileRange=null;
        }
        // Moves past the range flag and its two value bytes.
        index+=3;
        if (ret[index] == 0x01) {
            bean.TotalMileage = String.valueOf(ByteUtils.combineBytes(ret[index + 1], ret[index + 2], ret[index + 3], ret[index + 4]));
        }else if(ret[index] == 0x02){
            bean.TotalMileage=String.valueOf(-1);
        }else if(ret[index] == 0x03){
            bean.TotalMileage=String.valueOf(-2);
        }else {
            bean.TotalMileage=null;
        }

        // Moves past the mileage flag and its four value bytes.
        index+=5;
        if (ret[index] == 0x01) {
            bean.Rpm = String.valueOf(ByteUtils.combineBytes(ret[index + 1], ret[index + 2]));
        }else if(ret[index] == 0x02){
            bean.Rpm=String.valueOf(-1);
        }else if(ret[index] == 0x03){
            bean.Rpm=String.valueOf(-2);
        }else {
            bean.Rpm=null;
        }
        index+=3;
        if (ret[index] == 0x01) {
            bean.Speed = String.valueOf(ByteUtils.combineBytes(ret[index + 1], ret[index + 2]));
        }else if(ret[index] == 0x02){
            bean.Speed=String.valueOf(-1);
        }else if(ret[index] == 0x03){
            bean.Speed=String.valueOf(-2);
        }else {
            bean.Speed=null;
        }

        index+=3;
        bean.CmdID = ByteUtils.combineBytes(ret[index], ret[index + 1], ret[index + 2] ,ret[index +3]);

        return bean;

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ZisMileRangeBean{");
        sb.append("\nCmdID=").append(CmdID);
        sb.append(", \nRemainBattery(剩余电量)='").append(RemainBattery).append('\'');
        sb.append(", \nMileRange(续航里程)='").append(MileRange).append('\'');
        sb.append(", \nTotalMileage(总里程)='").append(TotalMileage).append('\'');
        sb.append(", \nRpm(转速)='").append(Rpm).append('\'');
        sb.append(", \nSpeed(速度)='").append(Speed).append('\'');
        sb.append('\n');
        sb.append('}');
        return sb.toString();
    }
}
