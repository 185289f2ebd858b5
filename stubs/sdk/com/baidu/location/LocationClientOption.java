// Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served): of the options,
// the stand-in client uses the scan span; the others are kept as given.
package com.baidu.location;

public class LocationClientOption {
    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean openGps;
    boolean isNeedAddress;
    boolean locationNotify;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between reports while started; below 1000 the client reports once per start or request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
