/*
 * Drives the home screen's Baidu map: it draws parking markers labelled with rentable-car counts,
 * circle and polygon parking areas, a single selected-location marker, and the sliding car-list
 * panel. The host fragment first obtains a manager through getInstance and then calls initMap,
 * which registers the manager as the map's marker and click listener; every other map method
 * depends on the BaiduMap stored there. Map mode (setMapMode) swaps the fragment's controls and
 * drives the panel through setPanelExpanded, which branches on the panel's current anchor point
 * and state. Selected-location searches reverse-geocode the stored location asynchronously through
 * a GeoCoder created once and reused.
 */
package cn.solvavan.app.homemap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.bean.GetCanCarListBean;
import cn.solvavan.app.bean.GetCityCarInfoParBean;
import cn.solvavan.app.bean.GetMapCarListBean;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.callback.ScrollViewListener;
import cn.solvavan.app.fragment.BaseHomeRentalFragment;
import cn.solvavan.app.fragment.TimeHomeRentalDialogFragment;
import cn.solvavan.app.map.listener.ConcreteMapClickListener;
import cn.solvavan.app.ui.activity.LoginActivity;
import cn.solvavan.app.ui.activity.MainActivity;
import cn.solvavan.app.util.WatermarkUtils;
import cn.feezu.exiangxing.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import commonlibrary.application.BaseApplication;
import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import com.android.volley.VolleyLog;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Controls the map in the home fragment:
 * parking markers, parking areas, the selected location marker
 * and the sliding car list panel.
 */
public class HomeMapManager implements
        ScrollViewListener,
        NetDataListener ,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {

    /**
     * Overwritten on every getInstance call, so it always refers to the most recently created
     * manager.
     */
    private static HomeMapManager instance = null;
    private BaiduMap baiduMap = null;
    private UiSettings uiSettings;
    public boolean visible = true;
    /**
     * 地图上已添加的标记及其对应数据
     */
    private HashMap<Marker, GetMapCarListBean.DataBean.ParkingListBean> parkingMarkers = new HashMap<>();
    /**
     * Car markers mapped to their car data; emptied by clearCarMarkers, which also runs when
     * toggleSelectedMarker(false) hides the selection.
     */
    private HashMap<Marker, GetCanCarListBean.DataBean.ListBean> carMarkers = new HashMap<>();
    BitmapDescriptor parkIcon = null;
    /**
     * The one selected-location marker on the map; null whenever it is not shown, which is what
     * lets toggleSelectedMarker add it at most once.
     */
    private Marker selectedMarker;
    BitmapDescriptor selectedIcon = null;
    public boolean refreshing = false;
    private GetCanCarListBean.DataBean.ListBean selectedCanCar;
    private GetMapCarListBean.DataBean.ParkingListBean selectedParking;
    private ConcreteMapClickListener presenter;
    Activity activity;
    BaseHomeRentalFragment homeFragment;

    /**
     * The no-argument Handler binds to the Looper of whichever thread first loads this class, so
     * that thread must have one.
     */
    static Handler handler=new Handler();

    /**
     * Circle and polygon overlays added by drawParkingAreas, kept so clearOverlays can remove them
     * from the map.
     */
    private List<Overlay> overlays;

    private List<GetCanCarListBean.DataBean.ListBean> canCarList;

    private HomeMapManager(Activity activity, BaseHomeRentalFragment homeFragment) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        overlays = new ArrayList<>();
    }

    /**
     * Built during field initialisation with a reference to this manager, so the runnable can
     * reach the manager's state such as the stored location.
     */
    Runnable refreshTask = new ReverseGeocodeRunnable(this);

    ScrollView scrollView;
    public List<GetCanCarListBean.DataBean.ListBean> carList;
    TimeHomeRentalDialogFragment rentalDialog;

    /**
     * Each marker is removed from the map before the map is cleared; clearing first would lose the
     * only references to markers still drawn.
     */
    private void clearCarMarkers() {
        if (carMarkers != null && !carMarkers.isEmpty()) {
            Set<Marker> markerSet = carMarkers.keySet();
            for (Marker marker : markerSet) {
                marker.remove();
            }
            carMarkers.clear();
        }
    }
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI clicks unconsumed.
        return false;
    }

    /**
     * Requires initMap to have run, since it dereferences the stored BaiduMap.
     */
    public void setMapStatusListener(){
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
    }

    public void searchSelectedLocation() {
        // Shows a blocking progress dialog before the asynchronous reverse geocode starts.
        homeFragment.showDialog(homeFragment.getActivity(), true, "正在搜索所选位置...");
        reverseGeocode();
    }
    LatLng location;
    /**
     * Together with location, this holds the point the user picked on the map.
     */
    boolean locationChanged;

    private GeoCoder geoCoder;

    /**
     * Precondition: location must be non-null, because its coordinates are read before anything
     * else.
     */
    public void reverseGeocode() {
        LatLng point = location;
        double longitude = point.longitude;
        double latitude = point.latitude;
        // One GeoCoder is created on the first call and reused, and its result arrives
        // asynchronously through GeocodeResultListener.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new GeocodeResultListener(this));
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        // The point is rebuilt from double copies, so both coordinates keep full precision
        // when the reverse geocode request is sent.
        LatLng currentLoc = new LatLng(latitude, longitude);
        option.location(currentLoc);
        geoCoder.reverseGeoCode(option);
    }

    public void stopPresenter() {
        if (presenter != null) {
            presenter.notImplemented();
            throw null;
        }
    }

    /**
     * Unlike clearCarMarkers, clear() sits outside the check, so it also runs when the map is
     * already empty.
     */
    public void clearParkingMarkers() {
        if (parkingMarkers != null && !parkingMarkers.isEmpty()) {
            Set<Marker> markerSet = parkingMarkers.keySet();
            for (Marker marker : markerSet) {
                marker.remove();
            }
        }
        parkingMarkers.clear();
    }

    public void setSlidingListener() {
        // Each call registers another PanelStateListener, so calling it twice makes two listeners
        // react to every slide.
        homeFragment.slidingLayout.addPanelSlideListener(new PanelStateListener(this));
    }

    /**
     * Relies on setCanCarList having stored a list; a null or empty list dismisses the progress
     * dialog and shows a no-cars toast instead of opening the panel.
     */
    public void showCarList() {
        if (canCarList != null && !canCarList.isEmpty()) {
            setMapMode(true);
            showCarListPanel();
        } else {
            homeFragment.dismissDialog();
            homeFragment.toast("暂无车辆");
        }

    }

    public void showCarListPanel() {
        // A new panel fragment is created on every call, and this manager is passed in as its
        // scroll listener (onScroll).
        rentalDialog = new TimeHomeRentalDialogFragment();
        rentalDialog.setScrollViewInstance(this);
        rentalDialog.showFragment(homeFragment.getActivity(), rentalDialog, R.id.fl_content_map);

        // carList now refers to the same list object as canCarList.
        carList = canCarList;
        if (carList != null && !carList.isEmpty()) {
            toggleSelectedMarker(true);
            rentalDialog.updateCarList(carList, null, 0);
        } else {
            homeFragment.toast("暂无车辆");
        }
        // The progress dialog is dismissed in both branches, so it never stays up after the panel
        // is shown.
        homeFragment.dismissDialog();
    }


    public void drawParkingAreas() {
        // After clearOverlays the list is empty, so the isEmpty check below passes and every area
        // is redrawn from the cached park locations.
        clearOverlays();
        if (overlays.isEmpty()) {
            double radius;
            List<GetCityCarInfoParBean.ParkLocationsEntity> list = CarInfoCache.getParkLocations();
            for (GetCityCarInfoParBean.ParkLocationsEntity park : list) {
                List<GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity> carRangelist = park.getCarRangelist();
                int parkType = park.getParktype();
                // Type 1 is a circle centred on the first range point; types 2 and 3 are polygons;
                // any other type draws nothing.
                if (parkType == 1) {
                    // A missing radius becomes 0. The cast below truncates, so "150.8" gives a 150
                    // m circle. A non-numeric radius string is not caught here and propagates out
                    // of this method.
                    radius = Double.valueOf(isNotEmpty(park.getRadius()) ? park.getRadius() : "0");
                    double lat;
                    double lng;
                    if (carRangelist != null && carRangelist.size() > 0) {
                        GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity entity = carRangelist.get(0);
                        try {
                            lat = Double.valueOf(entity.getLatitude());
                            lng = Double.valueOf(entity.getLongitude());
                        } catch (Exception e) {
                            // Unparsable centre coordinates fall back to (0, 0) rather than
                            // skipping the circle.
                            lat = lng = 0D;
                            e.printStackTrace();
                        }
                        LatLng point = new LatLng(lat, lng);
                        CircleOptions circleOptions = new CircleOptions().fillColor(MyApplication.getInstance().getResources().getColor(R.color.map_park_air))
                                .center(point)
                                .stroke(new Stroke(2, MyApplication.getInstance().getResources().getColor(R.color.main_color)))
                                .radius((int) radius);
                        Overlay circle = baiduMap.addOverlay(circleOptions);
                        overlays.add(circle);
                    }

                } else if (parkType == 2 || parkType == 3) {// 多边形
                    if (carRangelist != null && carRangelist.size() > 0) {
                        List<LatLng> points = new ArrayList<>();
                        LatLng latLng;
                        double lat;
                        double lng;
                        for (int i = 0; i < carRangelist.size(); i++) {
                            GetCityCarInfoParBean.ParkLocationsEntity.CarRangelistEntity entity = carRangelist.get(i);
                            String latStr = entity.getLatitude();
                            String lngStr = entity.getLongitude();
                            // Points with an empty latitude or longitude are skipped. A
                            // non-numeric value is not caught, so parseDouble's exception leaves
                            // the method.
                            if (isNotEmpty(latStr) && isNotEmpty(lngStr)) {
                                lat = Double.parseDouble(latStr);
                                lng = Double.parseDouble(lngStr);
                                latLng = new LatLng(lat, lng);
                                points.add(latLng);
                            }
                        }
                        PolygonOptions polygonOpts = new PolygonOptions()
                                .points(points)
                                .stroke(new Stroke(2,MyApplication.getInstance().getResources().getColor(R.color.main_color)))
                                .fillColor(MyApplication.getInstance().getResources().getColor(R.color.map_park_air));
                        Overlay polygon = baiduMap.addOverlay(polygonOpts);
                        overlays.add(polygon);
                    }
                }

            }
        }
    }


    public void setCanCarList(List<GetCanCarListBean.DataBean.ListBean> canCarList) {
        this.canCarList = canCarList;
    }

    public boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Branches on the anchor point set by earlier calls. With expanded true, anchor 1 collapses
     * the panel, while anchor 0.7 collapses a hidden or collapsed panel and anchors it in any
     * other state. Any other anchor is reset to 1 and collapsed. With expanded false, the anchor
     * is moved to 0.7 if needed and the panel ends HIDDEN.
     */
    public void setPanelExpanded(boolean expanded) {
        if (expanded) {
            homeFragment.slidingLayout.getAnchorPoint();
            if (homeFragment.slidingLayout.getAnchorPoint() == 1f) {
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else if (homeFragment.slidingLayout.getAnchorPoint() == 0.7f) {
                if (homeFragment.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else if (homeFragment.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
            } else {
                homeFragment.slidingLayout.setAnchorPoint(1f);
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } else {
            if (homeFragment.slidingLayout.getAnchorPoint() == 1f) {
                homeFragment.slidingLayout.setAnchorPoint(0.7f);
                // Collapsing before hiding makes the panel pass through the collapsed state at the
                // new anchor rather than jumping straight to hidden.
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            } else if (homeFragment.slidingLayout.getAnchorPoint() == 0.7f) {
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            } else {
                homeFragment.slidingLayout.setAnchorPoint(0.7f);
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                homeFragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        }


    }


    /**
     * Some UI controllers in home fragment
     * will be hided when the map mode turned on. <br>
     * @params mapMode : determines the state of the map.<br>
     *               true : map mode is on; <br>
     *               false : map mode is off.
     */
    public void setMapMode(boolean mapMode) {
        // Does nothing unless the fragment is hosted by MainActivity.
        if (homeFragment.getActivity() instanceof MainActivity) {
            // The order banner is updated first, so map mode hides it regardless of any current
            // order.
            updateOrderVisibility(mapMode);
            if (mapMode) {
                homeFragment.ivCloseMap.setVisibility(View.VISIBLE);
                homeFragment.rlAdress.setVisibility(View.GONE);
                homeFragment.setLocationButtonVisible(View.GONE);
                homeFragment.llBtnCotainer.setVisibility(View.VISIBLE);
                homeFragment.btnShowLocation.setVisibility(View.GONE);
                homeFragment.btnShowCharge.setVisibility(View.GONE);
                homeFragment.tvRentalCar.setVisibility(View.GONE);
                homeFragment.setTitleVisibility(View.GONE);
                setPanelExpanded(true);
            } else {
                homeFragment.setTitleVisibility(View.VISIBLE);
                homeFragment.rlAdress.setVisibility(View.VISIBLE);
                homeFragment.setLocationButtonVisible(View.VISIBLE);
                homeFragment.llBtnCotainer.setVisibility(View.GONE);
                homeFragment.ivCloseMap.setVisibility(View.GONE);
                homeFragment.btnShowLocation.setVisibility(View.VISIBLE);
                homeFragment.btnShowCharge.setVisibility(View.VISIBLE);
                homeFragment.tvRentalCar.setVisibility(View.VISIBLE);

                setPanelExpanded(false);

            }
        }
    }

    public LatLng getLocation() {
        return location;
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        // A user id of "-1" is treated as not logged in: the login screen opens and the click is
        // consumed.
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        // Parking lookups happen only when the panel is neither EXPANDED nor COLLAPSED (for
        // example HIDDEN or ANCHORED). The parking data found for the marker is then broadcast on
        // the EventBus. Car markers are not looked up here.
        if(homeFragment.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED && homeFragment.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            if (parkingMarkers != null) {
                selectedParking = parkingMarkers.get(marker);
                if (selectedParking != null) {
                    EventBus.getDefault().post(selectedParking);
                }
            }
        }
        // Always returns true, so the map never applies its default marker handling.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * The list is emptied after removal, which is what lets drawParkingAreas treat an empty list
     * as "nothing drawn".
     */
    public void clearOverlays() {
        if (!overlays.isEmpty()) {
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
            overlays.clear();
        }
    }

    private void updateOrderVisibility(boolean mapMode) {

        if (mapMode) {
            homeFragment.rlHasOrder.setVisibility(View.GONE);
        } else {
            // Outside map mode the banner is visible only while the fragment holds a current
            // order.
            if (homeFragment.currentOrder != null) {
                homeFragment.rlHasOrder.setVisibility(View.VISIBLE);
            } else {
                homeFragment.rlHasOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A no-op until showCarListPanel has created the panel fragment.
     */
    public void setCarListVisible(boolean visible) {

        if (visible) {
            if (rentalDialog != null) {
                rentalDialog.setSlideVisible(true);
            }
        } else {
            if (rentalDialog != null) {
                rentalDialog.setSlideVisible(false);
            }
        }
    }

    /**
     * Not a cached singleton: each call builds a fresh manager bound to the given activity and
     * fragment and replaces the static reference.
     */
    public static HomeMapManager getInstance(Activity activity, BaseHomeRentalFragment fragment) {
        instance = new HomeMapManager(activity, fragment);
        return instance;
    }

    /**
     * Must run before any marker or overlay method. Rotation and overlook gestures are disabled,
     * and this manager becomes the marker-click and map-click listener.
     */
    public void initMap(BaiduMap map) {
        baiduMap = map;
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

    }

    /**
     * Showing hides the address bar, location button and centre pin even when the marker already
     * exists. The marker is added once, at the picked location or, if none is stored, at the
     * application's current position. Hiding reverses the views and also clears car markers.
     */
    public void toggleSelectedMarker(boolean show) {
        if (show) {
            homeFragment.rlAdress.setVisibility(View.GONE);
            homeFragment.setLocationButtonVisible(View.GONE);
            homeFragment.ivSelectedPosition.setVisibility(View.GONE);
            if (selectedMarker != null) return;
            MarkerOptions options;
            if (location != null) {
                options = new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_selected_location));
            } else {
                options = new MarkerOptions().position(BaseApplication.currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_selected_location));

            }
            selectedMarker = (Marker) baiduMap.addOverlay(options);
        } else {
            if (selectedMarker != null) {
                selectedMarker.remove();
                selectedMarker = null;
            }
            homeFragment.ivSelectedPosition.setVisibility(View.VISIBLE);
            homeFragment.rlAdress.setVisibility(View.VISIBLE);
            homeFragment.setLocationButtonVisible(View.VISIBLE);
            clearCarMarkers();
        }
    }

    /**
     * Each icon is nulled after recycling, so a second call does nothing.
     */
    public void recycleIcons() {
        if (parkIcon != null) {
            parkIcon.recycle();
            parkIcon = null;
        }
        if (selectedIcon != null) {
            selectedIcon.recycle();
            selectedIcon = null;
        }
    }

    @Override
    public void loadNetData(Object result, int requestType) {

    }

    public BaseHomeRentalFragment getHomeFragment() {
        return homeFragment;
    }

    @Override
    public void onScroll(ScrollView sv) {

        // Each scroll event expands the panel and installs a fresh touch listener on the reported
        // ScrollView, replacing the previous one.
        this.scrollView = sv;
        setPanelExpanded(true);
        scrollView.setOnTouchListener(new TouchScrollListener(this));

    }

    public void setSelectedCar(GetCanCarListBean.DataBean.ListBean canCar) {
        this.selectedCanCar = canCar;
        VolleyLog.setTag("MainTabManager");
    }

    /**
     * A null or empty list clears all parking markers; a non-empty list adds markers without
     * removing existing ones. Only this method is synchronized, so it excludes concurrent calls to
     * itself, not to clearParkingMarkers.
     */
    public synchronized void showParkingMarkers(List<GetMapCarListBean.DataBean.ParkingListBean> parkings) {
        if (parkings == null || parkings.isEmpty()) {
            clearParkingMarkers();
        } else {
            BitmapDescriptor icon = null;
            GetMapCarListBean.DataBean.ParkingListBean parking;
            String latStr;
            String lngStr;
            double lat;
            double lng;
            LatLng latLng;
            MarkerOptions option;
            BitmapDrawable drawable;
            Bitmap bitmap;
            for (int i = 0, size = parkings.size(); i < size; i++) {
                parking = parkings.get(i);
                latStr = parking.getLatitude();
                lngStr = parking.getLongitude();
                // Parkings with an empty latitude or longitude are skipped. A non-numeric value is
                // caught below, so only that parking is skipped.
                if (isNotEmpty(latStr) && isNotEmpty(lngStr)) {
                    try {
                        lat = Double.valueOf(latStr);
                        lng = Double.valueOf(lngStr);

                        drawable = (BitmapDrawable) MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_park);
                        bitmap = drawable.getBitmap();
                        // park icon labelled with the number of rentable cars
                        icon = BitmapDescriptorFactory.fromBitmap(WatermarkUtils.addWatermark(bitmap, String.valueOf(parking.getRentCount())));
                        latLng = new LatLng(lat, lng);
                        option = new MarkerOptions().position(latLng).icon(icon);
                        Marker marker = (Marker) baiduMap.addOverlay(option);
                        parkingMarkers.put(marker, parking);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The descriptor is recycled after each marker is added, and it is reset
                        // to null. That way a later iteration that fails before creating its icon
                        // does not recycle the same descriptor twice.
                        if (icon != null) {
                            icon.recycle();
                            icon = null;
                        }
                    }
                }
            }
        }
    }

}
