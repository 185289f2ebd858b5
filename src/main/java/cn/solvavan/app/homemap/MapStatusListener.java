/*
 * Acts only when a map pan or zoom finishes: it records the zoom and new centre on the owner,
 * then, if the sliding panel is hidden, posts BounceAnimationRunnable to the UI thread. The start
 * and in-progress callbacks do nothing.
 */
package cn.solvavan.app.homemap;

import cn.solvavan.app.util.AppUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    float zoomLevel;
    MapStatusListener(HomeMapManager owner) {
        this.owner = owner;
    }
    final HomeMapManager owner;
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Without a network connection the new centre is not stored, so the owner keeps its
        // previous location.
        if (!AppUtils.isNetworkAvailable(owner.homeFragment.getActivity())) {
            return;
        }
        zoomLevel = status.zoom;
        owner.location = status.target;
        // While the panel is showing, the location is still saved but no search or refresh starts.
        if (owner.homeFragment.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)
            owner.activity.runOnUiThread(new BounceAnimationRunnable(this));
    }

}
