/*
 * Draws server-supplied parking areas on a Baidu map as circles or polygons. The start position
 * comes from coordinates in the launch bundle, which places a car marker and skips device
 * location, or else from the first device location fix. Either position feeds a two-step lookup:
 * requestCityByLocation resolves a city (request code 1), then loadNetData passes its id to
 * requestCarInfo. That answer (request code R.layout.activity_return_area) is drawn by
 * drawParkAreas, and the overlays list lets a later answer replace earlier shapes. A 30 s delayed
 * handler message is armed only when the launcher asks for a timer.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.GetCityCarInfoParBean;
import cn.solvavan.app.bean.GpsCityBean;
import cn.solvavan.app.model.GetCityCarInfoModel;
import cn.solvavan.app.model.GpsModel;
import cn.feezu.exiangxing.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import commonlibrary.application.BaseApplication;
import commonlibrary.event.EventBus;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

public class ReturnAreaActivity extends BaseActivity implements NetDataListener, BDLocationListener {

    @BindView(R.id.bmapView)
    MapView mapView;
    private BaiduMap baiduMap;
    /**
     * True until the first location fix; the one-time setup in onReceiveLocation runs only on that
     * fix.
     */
    private boolean firstLocate = true;
    private LocationClient locationClient = null;
    private MyLocationConfiguration locationConfig;
    /**
     * Strings from the bundle or the first fix, passed to the server unchanged in requestCarInfo.
     */
    private String carLat;
    private String carLon;
    private Marker carMarker;
    /**
     * Set in onCreate: true only when the bundle lacks coordinates, so onResume starts location
     * updates only then.
     */
    private boolean locateOnResume;
    private boolean locationStarted = false;
    private boolean timerEnabled = false;
    private String orderId;
    /**
     * The what code of the delayed message that onCreate posts to mHandler.
     */
    private final int timerMessageWhat = 1;
    Handler mHandler = new ReturnAreaHandler(this);
    Runnable mRunnable = new ReturnAreaLocationRunnable(this);

    /**
     * Sets up, but does not start, a client for high-accuracy location in bd09ll coordinates with
     * a 5000 ms scan span, GPS on and address lookup requested.
     */
    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationNotify(false);
        locationClient.setLocOption(option);
    }

    private void startLocation() {
        baiduMap.setMyLocationEnabled(true);
        // Registering again lets updates resume after stopLocation unregistered the listener in
        // onPause.
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    private void stopLocation() {
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        locationClient.unRegisterLocationListener(this);
    }

    @Override
    public void loadNetData(Object result, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case 1:
                GpsCityBean gpsCityBean = (GpsCityBean) result;
                if (gpsCityBean.getCode().equals("10000")) {

                    // A successful city lookup leads straight to the area request; requestCarInfo
                    // returns early on an empty id.
                    requestCarInfo(gpsCityBean.getData().getId());
                } else {
                    toast(gpsCityBean.getMessage());
                }

                break;
            case R.layout.activity_return_area:
                GetCityCarInfoParBean getCityCarInfoBean = (GetCityCarInfoParBean) result;
                if (getCityCarInfoBean.getCode().equals("10000")) {
                    List<GetCityCarInfoParBean.ParkLocationsEntity> parkLocations = getCityCarInfoBean.getParkLocations();
                    // A null or empty area list leaves the existing overlays on the map.
                    if (parkLocations != null && parkLocations.size() > 0) {
                        drawParkAreas(parkLocations);
                    }

                } else {
                    toast(getCityCarInfoBean.getMessage());
                }


                break;
        }

    }

    @OnClick(R.id.iv_close_map)
    public void onClick() {
        finish();
    }


    /**
     * Packs the arguments into a nested Bundle under "bundle"; the keys must match those read in
     * onCreate.
     */
    public static void start(Activity activity, String carLat, String carLon, String orderId, boolean startTimer) {
        Intent intent = new Intent(activity, ReturnAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carLat_bundle", carLat);
        bundle.putString("carLon_bundle", carLon);
        bundle.putBoolean("startTimer", startTimer);
        bundle.putString("orderId", orderId);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_area);
        ButterKnife.bind(this);
        initMap();

        setToolBarVisible(View.GONE);


        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            carLat = bundle.getString("carLat_bundle");
            carLon = bundle.getString("carLon_bundle");
            timerEnabled = bundle.getBoolean("startTimer", false);
            orderId = bundle.getString("orderId");
        }
        //如果bundle里面有经纬度信息，则不定位
        if (isNotEmpty(carLat) && isNotEmpty(carLon)) {
            locateOnResume = false;
            double latitude = Double.parseDouble(carLat);
            double longitude = Double.parseDouble(carLon);
            LatLng latLng = new LatLng(latitude, longitude);
            showCarMarker(latLng);

            requestCityByLocation(carLat, carLon);    //查询城市还车区域部分
        } else {                                        //需要启动定位
            locateOnResume = true;

        }
        //发送延迟消息，30s
        if (timerEnabled) {
            mHandler.sendEmptyMessageDelayed(timerMessageWhat, 30000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable on this handler, so none run
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mapView != null) {
            mapView.onDestroy();
        }

        cancelRequests();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        stopLocation();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {

            //发送经纬度
            BaseApplication.currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            EventBus.getDefault().post(BaseApplication.currentLatLng);


            MyLocationData locationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection()).latitude
                            (bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locationData);
            // On the first fix only, the fix becomes carLat/carLon (which requestCarInfo uses when
            // userLatLng is null), the map zooms to 15 and the location icon is set.
            if (firstLocate) {
                carLat = String.valueOf(bdLocation.getLatitude());
                carLon = String.valueOf(bdLocation.getLongitude());
                firstLocate = false;
                // The map is centred on the fix only when userLatLng is null; otherwise only the
                // zoom changes.
                if (userLatLng == null) {

                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new
                            MapStatus.Builder().zoom(15).target(BaseApplication.currentLatLng).build()));
                } else {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new
                            MapStatus.Builder().zoom(15).build()));
                }

                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.mark_location);
                locationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode
                        .NORMAL, true,
                        icon);
                baiduMap.setMyLocationConfiguration(locationConfig);
                icon.recycle();

                // The city lookup starts from the first fix only when userLatLng is null.
                if (userLatLng == null) {
                    requestCityByLocation(String.valueOf(bdLocation.getLatitude()), String.valueOf
                            (bdLocation
                                    .getLongitude()));
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (locateOnResume) {
            startLocation();
        }

    }

    /**
     * Holds every circle and polygon added by drawCircle and drawPolygon, so clearOverlays can
     * take them off the map.
     */
    private List<Overlay> overlays = new ArrayList<Overlay>();

    /**
     * Removes each overlay from the map, then empties the list.
     */
    private void clearOverlays() {
        final int size = overlays.size();
        for (int i = 0; i < size; i++) {
            overlays.get(i).remove();
        }
        overlays.clear();
    }


    private void initMap() {

        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();

        UiSettings uiSettings = baiduMap.getUiSettings();
        // Rotation and tilt gestures are turned off so the map stays flat and unrotated.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);

        initLocation();

        baiduMap.setOnMapStatusChangeListener(new ReturnAreaMapStatusListener(this));

    }

    /**
     * Read in onReceiveLocation and requestCarInfo; when non-null it replaces carLat/carLon in the
     * area request and skips recentring and the city lookup on the first fix.
     */
    LatLng userLatLng;


    /**
     * Old overlays are removed only when the new list is non-empty. Park type 1 is a circle around
     * the first point: an empty radius counts as 0, the double is cut to int (150.9 becomes 150),
     * and an unparsable centre falls back to 0,0. Types 2 and 3 are polygons over every point with
     * both coordinates non-empty; other types are skipped.
     */
    @SuppressWarnings("deprecation")
    private synchronized void drawParkAreas(List<GetCityCarInfoParBean.ParkLocationsEntity> parkLocationList) {
        if (parkLocationList != null && !parkLocationList.isEmpty()) {
            clearOverlays();
        }
        LatLng point;

        for (int i = 0; i < parkLocationList.size(); i++) {
            GetCityCarInfoParBean.ParkLocationsEntity area = parkLocationList.get(i);
            List<GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity> carRange =
                    area.getCarRangelist();
            double radius=Double.valueOf(isNotEmpty(area.getRadius())?area.getRadius():"0");
            int type = area.getParktype();
            switch (type) {
                case 1:
                    if (carRange != null && carRange.size() > 0) {//显示圆形的还车区域
                        GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity entity =
                                carRange.get(0);
                        double lat = 0, lng = 0;
                        try {
                            lat = Double.valueOf(entity.getLatitude());
                            lng = Double.valueOf(entity.getLongitude());
                        } catch (Exception e) {
                            e.printStackTrace();
                            lat = 0;
                            lng = 0;
                        }
                        drawCircle(lat, lng, (int) radius);
                    }
                    break;
                case 2:
                case 3:
                    if (carRange != null && carRange.size() > 0) {
                        List<LatLng> polygonPoints = new ArrayList<LatLng>();
                        for (int j = 0; j < carRange.size(); j++) {
                            GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity entity =
                                    carRange.get(j);
                            String latitudeText = entity.getLatitude();
                            String longitudeText = entity.getLongitude();
                            if (isNotEmpty(latitudeText) && isNotEmpty(longitudeText)) {
                                double lat = Double.parseDouble(latitudeText);
                                double lng = Double.parseDouble(longitudeText);
                                point = new LatLng(lat, lng);
                                polygonPoints.add(point);
                            }
                        }
                        drawPolygon(polygonPoints);
                    }
                    break;
                default:
                    break;
            }
        }

        Drawable drawable = getResources().getDrawable(R.drawable.map_transparent);
        int bHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

    }

    /**
     * Calls cancelAll with the two request codes this screen uses: 1 for the city lookup and the
     * layout id for the area request.
     */
    final void cancelRequests() {

        RequestManager.getInstance().getRequestQueue().cancelAll(Integer.valueOf(1));
        RequestManager.getInstance().getRequestQueue().cancelAll(R.layout.activity_return_area);
    }

    /**
     * Fill and outline colours come from resources, with an outline width of 2; the overlay is
     * recorded for clearOverlays.
     */
    private void drawCircle(double lat, double lng, int radius) {
        LatLng center = new LatLng(lat, lng);

        CircleOptions options = new CircleOptions().fillColor(getResources().getColor(R.color
                .map_park_air))
                .center(center).stroke(new Stroke(2, getResources().getColor(R.color
                        .main_color)))
                .radius(radius);
        Overlay overlay = baiduMap.addOverlay(options);
        overlays.add(overlay);
    }

    private void drawPolygon(List<LatLng> latLngList) {

        OverlayOptions ooPolygon = new PolygonOptions().points(latLngList).
                stroke(new Stroke(2, getResources().getColor(R.color.main_color))).fillColor
                (getResources().getColor(R.color.map_park_air));
        Overlay polygon = baiduMap.addOverlay(ooPolygon);
        overlays.add(polygon);
    }

    final void requestCityByLocation(String lat, String lng) {
        RequestMap params = new RequestMap();
        params.put("lat", lat);
        params.put("lng", lng);
        // The token is signed after lat and lng are in params, so both are part of what
        // signRequest receives.
        params.put("token", TokenUtils.signRequest("city/gpsCityByBaidu", params));
        new GpsModel(this, params, 1);
    }

    private void requestCarInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestMap params = new RequestMap();
        params.put("cityId", id);
        params.put("orderId", orderId);
        // A non-null userLatLng takes precedence over carLat/carLon.
        params.put("latitude", userLatLng == null ? carLat : userLatLng.latitude + "");
        params.put("longitude", userLatLng == null ? carLon : userLatLng.longitude + "");

        new GetCityCarInfoModel(this, params, R.layout.activity_return_area);
    }

    private void showCarMarker(LatLng latLng) {
        // Keeps at most one car marker by removing any earlier one first.
        if (carMarker != null) {
            carMarker.remove();
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable
                .icon_car_location);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(icon);
        carMarker = (Marker) baiduMap.addOverlay(option);
        icon.recycle();

        // Centres the map on the car at zoom 14.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.
                Builder().target(latLng).zoom(14).build()));
    }

}
