/*
 * Combines Baidu map marker and polyline click callbacks in one abstract base for subclasses to
 * implement.
 */
package cn.solvavan.app.map.listener;

import com.baidu.mapapi.map.BaiduMap;

public abstract class AbstractMapClickListener implements
        BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    // Stub; always throws a NullPointerException.
    public final void notImplemented() {
        throw null;
    }
}
