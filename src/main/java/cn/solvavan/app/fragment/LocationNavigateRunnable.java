/*
 * Moves the home map to a park when run. It parses the latitude and longitude strings, animates
 * the Baidu map to that point at zoom 15, and then shows the park's detailed location in the
 * fragment's address text.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.OpenParkBean;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

class LocationNavigateRunnable implements Runnable {
    final BaseHomeRentalFragment fragment;
    final String latitude;
    final String longitude;
    final OpenParkBean.DataBean bean;

    LocationNavigateRunnable(BaseHomeRentalFragment fragment, String latitude, String longitude,
                             OpenParkBean.DataBean bean) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Double.parseDouble throws on null or non-numeric text, so both strings must be plain
        // decimals such as "31.2" before this runnable is posted.
        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        LatLng latLng = new LatLng(lat, lng);
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(15f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // The duration argument is in milliseconds, so 2000 gives a two-second pan.
        fragment.baiduMap.animateMapStatus(mapStatusUpdate, 2000);
        fragment.setAddressText(bean.getDetailLocation());
    }
}
