// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one location report.
package com.baidu.location;

public class BDLocation {
    /** A fix from the satellites. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had (the SDK reports latitude and longitude 4.9E-324 with it). */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String city, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres: the stand-in device's fixes are exact. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees: the stand-in device does not move. */
    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
