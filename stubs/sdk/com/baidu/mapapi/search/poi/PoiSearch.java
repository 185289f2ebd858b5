// Stand-in for the Baidu search SDK's PoiSearch (the SDK is not served). There is no place index: a
// search in a city answers the keyword itself as the one place found, in that city, at the device
// location set on LocationClient (no location when none is set). The answer reaches the listener on
// the main looper, as the SDK's does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiInfo info = new PoiInfo();
        info.name = option.keyword;
        info.city = option.city;
        info.address = option.city;
        BDLocation device = LocationClient.getDeviceLocation();
        if (device != null) {
            info.location = new LatLng(device.getLatitude(), device.getLongitude());
        }
        List<PoiInfo> found = new ArrayList<>();
        found.add(info);
        final PoiResult result = new PoiResult(found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
