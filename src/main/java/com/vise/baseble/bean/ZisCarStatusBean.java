/*
 * Parses a car status frame into hex strings, then decodes those strings into a CarRequireStatus.
 * CreateBean walks a tag-length-value list in the raw bytes and keeps the light (tag 0x01), door
 * (0x02) and other (0x03) values as hex text. AnalyticStatusNew turns that text back into bytes
 * and, for each status, copies a value bit into the result only when its paired sync bit is 1. A
 * field left null by CreateBean makes AnalyticStatusNew return null.
 */
package com.vise.baseble.bean;

import com.vise.baseble.util.ByteUtils;

public class ZisCarStatusBean extends ZisBaseBean {
    public int CmdID;
    public String LightState;//灯光
    public String DoorState;//门
    public String OtherState;//其他车辆状态(中控锁等)

    /**
     * Any exception, such as a null argument or a byte array too short for an index read, is
     * caught and becomes a null return rather than a partly filled result.
     */
    public static CarRequireStatus AnalyticStatusNew(String LightState, String DoorState, String OtherState) {
        CarRequireStatus carRequireStatus = new CarRequireStatus();
        try {

            //空字符串时使用默认值
            String strLightState = LightState.length()>0? LightState : "0000";
            String strDoorState = DoorState.length()>0? DoorState : "0000";
            String strOtherState = OtherState.length()>0? OtherState : "0000000000";

            byte[] lights = ByteUtils.hexToBytes(strLightState);
            byte[] doors = ByteUtils.hexToBytes(strDoorState);
            byte[] others = ByteUtils.hexToBytes(strOtherState);

            //灯光：0x10 为同步标志位，0x20 为状态位
            int light_intime = (lights[0] & 0b00010000) >> 4;
            int light = (lights[0] & 0b00100000) >>5;
            if(light_intime==1){
                carRequireStatus.dippedHeadlight=light;

            }

            //左前门：0x01 同步标志位，0x02 状态位
            int frontleftIntime = doors[0] & 0b00000001;
            int frontvalve = (doors[0] & 0b00000010) >> 1;
            //右前门：0x04 同步标志位，0x08 状态位
            int frontRightIntime = (doors[0] & 0b00000100) >> 2;
            int frontRightvalve = (doors[0] & 0b00001000) >>3;
            //左后门：0x10 同步标志位，0x20 状态位
            int rearleftIntime = (doors[0] &0b00010000) >> 4;
            int rearleftlvalve = (doors[0] & 0b00100000) >> 5;
            //右后门：0x40 同步标志位，0x80 状态位
            int rearRightIntime = (doors[0] & 0b01000000) >> 6;
            int rearRightValue = (doors[0] & 0b10000000) >> 7;

            // Example: doors[0] = 0x0F sets sync bits 0x01 and 0x04 and value bits 0x02 and 0x08,
            // so frontLeft and frontRight become 1 while both rear doors stay -1.
            if(frontleftIntime ==1){
                carRequireStatus.frontLeft =frontvalve;
            }
            if(frontRightIntime==1){
                carRequireStatus.frontRight=frontRightvalve;
            }
            if(rearleftIntime==1){
                carRequireStatus.rearLeft=rearleftlvalve;
            }
            if(rearRightIntime==1){
                carRequireStatus.rearRight=rearRightValue;
            }

            //后备箱：0x40 同步标志位，0x80 状态位
            int boot_intime =  (doors[1] & 0b01000000) >> 6;
            // Reading doors[1] needs at least two door bytes; a shorter array throws, and the
            // whole method returns null.
            int bootValue =  (doors[1]& 0b10000000) >> 7;
            if(boot_intime==1){
                carRequireStatus.boot=bootValue;
            }

            //发动机是否工作：0x10 同步标志位，0x20 状态位
            int Engine_intime =  (doors[1]& 0b00010000) >> 4;
            int Engine = (doors[1] & 0b00100000) >> 5;
            if(Engine_intime==0){
                carRequireStatus.engine=-1;
            }else{
                carRequireStatus.engine=Engine;
            }

            //系统供电状态：0x01 同步标志位，0x02 状态位
            int OnstateKTStandbyStatus_intime =  doors[1]& 0b00000001;
            int OnstateKTStandbyStatus_value =  (doors[1]& 0b00000010) >> 1;
            if(OnstateKTStandbyStatus_intime==1){
                carRequireStatus.on=OnstateKTStandbyStatus_value;
            }

            //中控锁：0x10 同步标志位，0x20 状态位
            if (others.length > 4) {
            int doorlock_intime = (others[4] & 0b00010000) >> 4;
            int doorlock =(others[4] & 0b00100000) >> 5;
            if(doorlock_intime==1){
                carRequireStatus.ZV=doorlock;
            }

            //车辆充电状态：0x01 同步标志位，0x02 状态位
            int chargeState_intime =   others[4] & 0b00000001;
            int chargeState =  (others[4] & 0b00000010) >> 1;
            if(chargeState_intime==1){
                carRequireStatus.chargeStatus=chargeState;
            }
            }

        } catch (Exception e) {
            return null;
        }

        return carRequireStatus;
    }

    /**
     * Reads from offset: the bytes at offset+2 to offset+5 form CmdID, the byte at offset+6 is the
     * item count, and items start at offset+7. Errors are not caught here, so a short array or a
     * bad count throws to the caller.
     */
    public static ZisCarStatusBean CreateBean(String idc, long receivedTime, byte[] data, int offset) {
        ZisCarStatusBean bean = new ZisCarStatusBean();
        bean.IDC = idc;
        bean.ReceivedTime = receivedTime;
        int tmpOffset = offset;

        bean.CmdID = ByteUtils.combineBytes(data[tmpOffset + 2], data[tmpOffset + 3], data[tmpOffset + 4], data[tmpOffset + 5]);
        tmpOffset = tmpOffset + 4 + 1 + 1;
        byte length = data[tmpOffset];
        // The count is a signed byte, so any count byte above 0x7F reads as negative and is
        // rejected here along with counts under 3.
        if (length < 3) {
            throw new RuntimeException("[ZisCarStatusBean]length of items is less than 3.");
        }
        tmpOffset = tmpOffset + 1;

        //每项为 tag(1字节) + 长度(1字节) + 值
        byte tag;
        byte TL_LEN = 2;
        // Example: items 01 02 AA BB then 02 02 CC DD give LightState from the bytes AA BB and
        // DoorState from CC DD, each item moving the offset on by its length plus 2.
        for (int i = 0; i < length; i++) {
            tag = data[tmpOffset];
            switch (tag) {
                case 0x01:
                    if (data[tmpOffset + 1] < 2) {
                        throw new RuntimeException("[ZisCarStatusBean]length of light state is less than 2.");
                    }
                    bean.LightState = ByteUtils.toHexString(data, tmpOffset + 2, data[tmpOffset + 1]);
                    break;
                case 0x02:
                    if (data[tmpOffset + 1] < 2) {
                        throw new RuntimeException("[ZisCarStatusBean]length of door state is less than 2.");
                    }
                    bean.DoorState = ByteUtils.toHexString(data, tmpOffset + 2, data[tmpOffset + 1]);
                    break;
                case 0x03:
                    if (data[tmpOffset + 1] < 3) {
                        throw new RuntimeException("[ZisCarStatusBean]length of other state is less than 3.");
                    }
                    bean.OtherState = ByteUtils.toHexString(data, tmpOffset + 2, data[tmpOffset + 1]);
                    break;
            }
            // Runs for every tag, unknown ones included, so an unrecognized item is skipped by its
            // own length rather than stopping the loop.
            tmpOffset = tmpOffset + data[tmpOffset + 1] + TL_LEN;
        }

        return bean;
    }

    @Override
    public String toString() {
        return "ZisCarStatusBean{" +
                "CmdID=" + CmdID +
                ", LightState='" + LightState + '\'' +
                ", DoorState='" + DoorState + '\'' +
                ", OtherState='" + OtherState + '\'' +
                '}';
    }
}
