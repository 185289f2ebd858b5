/*
 * Receives reverse-geocoding results for the home map, shows the resolved address in the home
 * fragment and records its city in MyApplication.currentCity; forward-geocoding results are
 * ignored.
 */
package cn.solvavan.app.homemap;

import cn.solvavan.app.MyApplication;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeocodeResultListener implements OnGetGeoCoderResultListener {
    GeocodeResultListener(HomeMapManager owner) {
        this.owner = owner;
    }

    final HomeMapManager owner;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Null or failed results leave the shown address and the current city unchanged.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            String address = result.getAddress();

            owner.homeFragment.setAddressText(address);

            MyApplication.currentCity = result.getAddressDetail().city;
        }

    }
}
