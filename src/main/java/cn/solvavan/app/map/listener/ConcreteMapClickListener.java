/*
 * Implements both map click callbacks by returning false, reporting every marker and polyline
 * click as not handled.
 */
package cn.solvavan.app.map.listener;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;

public class ConcreteMapClickListener extends AbstractMapClickListener {


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
