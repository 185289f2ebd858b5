// Stand-in for the Baidu search SDK's GeoCoder (the SDK is not served). There is no address service:
// a point within 100 m of the device location set on LocationClient gets that location's address;
// any other point is named by its coordinates. The city is the device location's city (null with no
// location set). The answer reaches the listener on the main looper, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        BDLocation device = LocationClient.getDeviceLocation();
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        String address = String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
        if (device != null) {
            detail.city = device.getCity();
            float[] metres = new float[1];
            Location.distanceBetween(point.latitude, point.longitude, device.getLatitude(), device.getLongitude(), metres);
            if (metres[0] <= 100f && device.getAddrStr() != null) {
                address = device.getAddrStr();
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, address, detail);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
