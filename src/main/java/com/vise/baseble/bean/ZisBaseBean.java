package com.vise.baseble.bean;

/**
 * Fields shared by the parsed replies: the device's idc and when the reply arrived (ms).
 */
public class ZisBaseBean {
    public String IDC;
    public long ReceivedTime;
}
