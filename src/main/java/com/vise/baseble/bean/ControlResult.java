/*
 * Holds a control command's JSON and timing, together with its return value and error text, which
 * are set later through the setters.
 */
package com.vise.baseble.bean;

public class ControlResult {
    private String cmdStartTime;
    private String cmdEndTime;
    private String retValue;
    private String errMessage;
    private String crmId;
    private String json;

    /**
     * crmId is copied from cmdStartTime, so the start time doubles as the record id until setCrmId
     * replaces it; cmdEndTime, retValue and errMessage stay null until set.
     */
    public ControlResult(String cmdStartTime, String json) {
        this.cmdStartTime = cmdStartTime;
        this.json = json;
        this.crmId=cmdStartTime;
    }

    public String getCmdEndTime() {
        return cmdEndTime;
    }

    public String getCmdStartTime() {
        return cmdStartTime;
    }

    public String getCrmId() {
        return crmId;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getJson() {
        return json;
    }

    public String getRetValue() {
        return retValue;
    }

    public void setCmdEndTime(String cmdEndTime) {
        this.cmdEndTime = cmdEndTime;
    }

    /**
     * Changing the start time later does not update crmId.
     */
    public void setCmdStartTime(String cmdStartTime) {
        this.cmdStartTime = cmdStartTime;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setRetValue(String retValue) {
        this.retValue = retValue;
    }
}
