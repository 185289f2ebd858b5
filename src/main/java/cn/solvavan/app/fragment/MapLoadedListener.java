/*
 * Places the map's scale control once the Baidu map has loaded. Its x is the x10 dimension, and
 * its y is the map height minus tvRentalCar's height and the y18 dimension. The heights are read
 * here because a view reports a height of 0 before layout.
 */
package cn.solvavan.app.fragment;

import android.graphics.Point;

import cn.solvavan.app.MyApplication;
import cn.feezu.exiangxing.R;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
    final BaseHomeRentalFragment fragment;

    MapLoadedListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        int mapViewHeight = fragment.bMapView.getHeight();
        fragment.bMapView.setScaleControlPosition(new Point((int) MyApplication.getInstance().getResources().getDimension(R.dimen.x10), mapViewHeight - fragment.tvRentalCar.getHeight() - (int) MyApplication.getInstance().getResources().getDimension(R.dimen.y18)));
    }
}
