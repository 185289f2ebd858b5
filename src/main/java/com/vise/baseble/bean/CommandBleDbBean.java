/*
 * Stores one command record as a LitePal row: extending DataSupport lets LitePal persist the
 * private fields as columns, and Serializable lets the record be passed whole. Each field has a
 * plain getter and setter with no checks, so any value, including null, is stored as given.
 */
package com.vise.baseble.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * @Description:指令存储(数据库)
 */
public class CommandBleDbBean  extends DataSupport implements Serializable {
  /**
   * Starts at 1 on every new instance and changes only through setIsNewInserted.
   */
  private int isNewInserted = 1;//是否新插入(默认1)
    private String ReturnCar;

    /**
     * The accessors for sn sit here, above the field, which is declared further down with the
     * other strings.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    private String orderId;
    private int type;
    private String data;
    private String controlCmd;
    private String controlResultCode;
    private long time;
    private String idc;
    private String idsid;
    private String sn;
    private String fName;

    /**
     * Named getfName and setfName with a lowercase f, so callers must use these exact names.
     */
    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getReturnCar() {
        return ReturnCar;
    }

    /**
     * Assigns through the bare field name ReturnCar, which starts with a capital letter, so no
     * this prefix is needed.
     */
    public void setReturnCar(String returnCar) {
        ReturnCar = returnCar;
    }

    public int getIsNewInserted() {
        return isNewInserted;
    }

    public void setIsNewInserted(int isNewInserted) {
        this.isNewInserted = isNewInserted;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getControlCmd() {
        return controlCmd;
    }

    public void setControlCmd(String controlCommand) {
        this.controlCmd = controlCommand;
    }

    public String getControlResultCode() {
        return controlResultCode;
    }

    public void setControlResultCode(String controlResultCode) {
        this.controlResultCode = controlResultCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public String getIdc() {
        return idc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public String getIdsid() {
        return idsid;
    }

    public void setIdsid(String idsid) {
        this.idsid = idsid;
    }
}
