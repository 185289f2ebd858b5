/*
 * Declares a deprecated activity that implements the geocoder, route-plan, network-data and
 * upgrade-error listener interfaces. Every callback has an empty body, so any result delivered to
 * an instance has no effect, and no setup or state is kept.
 */
package cn.solvavan.app.ui.activity;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import net.data.NetDataListener;
import app.upgrade.request.UpgradeErrorCallback;
import cn.solvavan.app.base.BaseActivity;

/**
 * 汽车详情:现在废弃
 */
@Deprecated
public class CarDetailActivity extends BaseActivity implements OnGetGeoCoderResultListener, NetDataListener, UpgradeErrorCallback, OnGetRoutePlanResultListener {

    /**
     * Receives network responses tagged with requestType; no request type is acted on here.
     */
    @Override
    public void loadNetData(Object data, int requestType) {

    }

    /**
     * Called with the error message, request URL and request code of a failed upgrade request;
     * nothing is shown or stored.
     */
    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {

    }

    /**
     * Forward geocoding result from the Baidu geocoder; it is ignored, as is the reverse result
     * below.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * This and the following route callbacks take driving, transit, mass-transit, walking, indoor
     * and biking plans in turn; each plan is dropped.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
