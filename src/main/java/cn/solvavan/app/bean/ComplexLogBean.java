/*
 * Plain holder of seven string fields for one logged command: an id, a text field named json, a
 * return value, a flag, start and end times and an error message, each with a getter and setter.
 */
package cn.solvavan.app.bean;

/**
 * Does not implement Serializable, unlike the response beans beside it.
 */
public class ComplexLogBean {
    private String crmId;
    /**
     * Stored as an unparsed string; nothing here checks its content.
     */
    private String json;
    private String retValue;
    private String flag;
    /**
     * Both times are strings with no format imposed here, so a caller must parse them before
     * comparing or measuring a duration.
     */
    private String cmdStartTime;
    private String cmdEndTime;
    private String errMessage;

    public String getCrmId() {
        return crmId;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getRetValue() {
        return retValue;
    }

    public void setRetValue(String retValue) {
        this.retValue = retValue;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCmdStartTime() {
        return cmdStartTime;
    }

    public void setCmdStartTime(String cmdStartTime) {
        this.cmdStartTime = cmdStartTime;
    }

    public String getCmdEndTime() {
        return cmdEndTime;
    }

    public void setCmdEndTime(String cmdEndTime) {
        this.cmdEndTime = cmdEndTime;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
