/*
 * Moves the home map to a searched point of interest when run. It animates the Baidu map over 2000
 * ms to the POI's location at zoom 15, and then shows the POI's address in the fragment's address
 * text.
 */
package cn.solvavan.app.fragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiNavigateRunnable implements Runnable {
    final BaseHomeRentalFragment fragment;
    final PoiInfo info;

    PoiNavigateRunnable(BaseHomeRentalFragment fragment, PoiInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void run() {
        // The POI already carries a LatLng, so unlike the coordinate-string runnable there is
        // nothing to parse.
        LatLng latLng = info.location;
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(15f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        fragment.baiduMap.animateMapStatus(mapStatusUpdate, 2000);
        fragment.setAddressText(info.address);
    }
}
