/*
 * Drives the home rental screen: a map with the user's location, parking markers, the active-order
 * bar and the rent-car entry points. The view setup wires the map manager and location client, and
 * onResume restarts location, reloads the active order and account settings, and may reload map
 * cars. Every server reply comes back through loadNetData, keyed by the integer id each request
 * was started with. One reply often starts the next request: city lookup (0) leads to city car
 * info (3), which leads to map cars (17), and a parking tap leads to the rentable-car list (4).
 * Shared state lives in UserPrefs, litepal tables and static fields such as
 * BaseApplication.currentLatLng.
 */
package cn.solvavan.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.bean.AdveriseBean;
import cn.solvavan.app.bean.AppLogoBean;
import cn.solvavan.app.bean.GetCanCarListBean;
import cn.solvavan.app.bean.GetCityCarInfoParBean;
import cn.solvavan.app.bean.GetMapCarListBean;
import cn.solvavan.app.bean.GpsCityBean;
import cn.solvavan.app.bean.IsCompanyBean;
import cn.solvavan.app.bean.OpenParkBean;
import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.bean.OrderInfoBean;
import cn.solvavan.app.bean.PayMethod;
import cn.solvavan.app.cache.CarInfoCache;
import cn.solvavan.app.homemap.HomeMapManager;
import cn.solvavan.app.model.AdveriseModel;
import cn.solvavan.app.model.GetAppLogoModel;
import cn.solvavan.app.model.GetCanCarListModel;
import cn.solvavan.app.model.GetCityCarInfoModel;
import cn.solvavan.app.model.GetMapCarListModel;
import cn.solvavan.app.model.GetPatMethodModel;
import cn.solvavan.app.model.GpsModel;
import cn.solvavan.app.model.IsCompanyModel;
import cn.solvavan.app.model.OrderModel;
import cn.solvavan.app.ui.activity.CityCarParkActivity;
import cn.solvavan.app.ui.activity.LoginActivity;
import cn.solvavan.app.ui.activity.MainActivity;
import cn.solvavan.app.ui.activity.MemberManagementActivity;
import cn.solvavan.app.ui.activity.OrderDetailActivity;
import cn.solvavan.app.ui.activity.OrderLineActivity;
import cn.solvavan.app.ui.activity.OrderPrePayActivity;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalleria.library.bean.PayInfo;
import com.zalleria.library.dialog.BaseFragmentDialog;
import com.zalleria.library.fragment.BaseFragment;
import com.vise.baseble.bean.CommandBleDbBean;

import commonlibrary.application.BaseApplication;
import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import commonlibrary.utils.JsonUtils;
import app.upgrade.request.UpgradeErrorCallback;
import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation lets PermissionsDispatcher build a helper around the
 * NeedsPermission method; permission results are forwarded to LocationPermissionHelper. The
 * fragment is its own network listener, upgrade-error callback and location listener, so each of
 * these results arrives on this instance.
 */
@RuntimePermissions
public class BaseHomeRentalFragment extends BaseFragment implements NetDataListener, UpgradeErrorCallback, BDLocationListener {

    @BindView(R.id.tv_car_info)
    public TextView tvCarInfo;
    @BindView(R.id.tv_car_model)
    TextView modelView;

    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_rental_car)
    public Button tvRentalCar;
    @BindView(R.id.rl_adress)
    public RelativeLayout rlAdress;

    @BindView(R.id.iv_location_bottom)
    ImageView lbView;
    @BindView(R.id.tv_adress_location)
    TextView tvAdressLocation;
    @BindView(R.id.btn_rental_car)
    public Button btnRentalCar;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    /**
     * Static, so every instance of this fragment shares one main-thread handler; it is used to
     * delay POI navigation by 1000 ms.
     */
    private static Handler handler = new Handler();
    @BindView(R.id.rl_item)
    public RelativeLayout rlItem;
    @BindView(R.id.rl_has_order)
    public LinearLayout rlHasOrder;
    /**
     * Coordinates are stored as strings and set only by locateCity; loadMapCars sends no request
     * while either is empty, and loadCityCarInfo sends them as they are.
     */
    private String longitude;
    private String latitude;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_title_left)
    ImageView leftTitleBtn;
    @BindView(R.id.rl_title)
    RelativeLayout titleLayout;

    @BindView(R.id.dragview)
    LinearLayout dragview;
    @BindView(R.id.iv_close_map)
    public ImageView ivCloseMap;
    @BindView(R.id.ll_view_map)
    public RelativeLayout llViewMap;
    @BindView(R.id.fl_content_map)
    public FrameLayout flContentMap;
    @BindView(R.id.iv_selected_position)
    public ImageView ivSelectedPosition;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;

    /**
     * Active order shown in the order bar; the order-list reply sets it to an order whose
     * reserveOrder is "0", and hideOrderBar clears it.
     */
    public OrderBean.DataEntity.ListEntity currentOrder;

    /**
     * True until the first location fix arrives; that fix zooms the map and switches the layer to
     * follow mode, and later fixes use normal mode.
     */
    private boolean firstLocation = true;

    /**
     * Both configurations are built lazily on first use and then reused, so each is created at
     * most once per fragment.
     */
    private MyLocationConfiguration followLocationConfig;
    private MyLocationConfiguration normalLocationConfig;

    @BindView(R.id.ll_bottom_btn_loc)
    public LinearLayout llBottomBtnLoc;
    @BindView(R.id.ll_btn_cotainer)
    public LinearLayout llBtnCotainer;
    @BindView(R.id.btn_show_location)
    public ImageButton btnShowLocation;
    @BindView(R.id.btn_show_carlist)
    public ImageButton btnShowCarList;
    @BindView(R.id.btn_show_charge)
    public ImageButton btnShowCharge;
    /**
     * Read and reset by onResume: when set, the map-mode branch is skipped once and the flag goes
     * back to false.
     */
    public boolean panelExpanded;
    /**
     * Set when the car panel has created an order.
     */
    public boolean orderCreated;

    /**
     * Passed unchanged to CityCarParkActivity when the address row is tapped; nothing in this
     * class changes it from 0.
     */
    private int cityCarParkType = 0;

    @BindView(R.id.btn_pre_money)
    public Button btnPreMoney;
    private LocationClient locationClient = null;

    @BindView(R.id.bmapView)
    MapView bMapView;

    BaiduMap baiduMap;
    public HomeMapManager mapPresenter;
    /**
     * Marker bitmap for the location layer, loaded lazily from a drawable; both teardown methods
     * recycle it and set it to null so the next use loads a fresh one.
     */
    private BitmapDescriptor locationMarker;
    List<GetMapCarListBean.DataBean.ParkingListBean> parkingList = new ArrayList<>();
    /**
     * Starts true and goes back to true in onPause; the POI and park events set it false before
     * their delayed navigation, so the following onResume skips reloading the city's map cars.
     */
    private boolean ignoreLocation = true;

    private View rootView;

    /**
     * Requests the parking markers near the last located point using request id 17; the reply in
     * loadNetData clears and redraws the parking markers. With no coordinates yet it returns
     * without a request.
     */
    private void loadMapCars(String cityId) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        RequestMap map = new RequestMap();
        map.put("cityId", cityId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        new GetMapCarListModel(this, map, 17);
    }

    /**
     * Asks for advertisements of images type "2" under id 16, but only once an organization id is
     * stored. The token is signed over the map after imagesType is added.
     */
    private void loadAdvertisements() {
        if (TextUtils.isEmpty(UserPrefs.getOrgnizationId())) {
            return;
        }
        RequestMap map = new RequestMap();
        map.put("imagesType", "2");
        map.put("token", TokenUtils.signRequest("advertisement/advertisementList", map));
        new AdveriseModel(this, map, 16);
    }

    /**
     * Builds the location client but does not start it; startLocation starts it and stopLocation
     * stops it. A fix every 5000 ms with GPS on and address lookup enabled, in bd09ll coordinates,
     * which the map layer uses directly.
     */
    private void initLocationClient() {
        locationClient = new LocationClient(getActivity().getApplicationContext());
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

    /**
     * Same order query as loadOrderList, but it shows a progress dialog and leaves the order bar
     * as it is. A user id fallback of "-1" means nobody is logged in, so no request is made.
     * orderStatus is added after the token is signed, so signRequest receives only customerId.
     */
    private void loadOrderListWithDialog() {
        RequestMap map = new RequestMap();
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            return;
        }
        showDialog(getActivity(), true);
        map.put("customerId", UserPrefs.getUserIdFallback());
        map.put("token", TokenUtils.signRequest("order/getOrderList", map));
        map.put("orderStatus", "1");
        new OrderModel(this, map, 5);
    }

    // 刷新订单并将地图移到当前位置
    final void showMyLocation() {
        // Clears the selected marker and reloads the active order before moving the camera.
        mapPresenter.toggleSelectedMarker(false);
        loadOrderListWithDialog();
        // Map mode is forced off only when a city is stored and the host is MainActivity.
        if (isNotEmpty(UserPrefs.getCityId()) && getActivity() instanceof MainActivity) {
            mapPresenter.setMapMode(false);
        }
        if (locationMarker == null) {
            locationMarker = BitmapDescriptorFactory.fromResource(R.drawable.mark_location);
        }
        // With a known position the camera animates there at zoom 15 over 2000 ms, and the
        // manager's refreshing flag is set first. Without one the layer is switched to follow
        // mode, so the map centers itself when the first fix arrives.
        if (BaseApplication.currentLatLng != null) {
            if (mapPresenter != null) {
                mapPresenter.refreshing = true;
            }
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(BaseApplication.currentLatLng)
                    .zoom(15).build()), 2000);
        } else {
            followLocationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, locationMarker);
            baiduMap.setMyLocationConfiguration(followLocationConfig);
        }
    }

    /**
     * Undoes startLocation: it stops fixes, hides the location layer and unregisters this
     * listener. onPause calls it, and onResume calls startLocation again.
     */
    private void stopLocation() {
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        locationClient.unRegisterLocationListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The close button on the map overlay turns map mode off through the map manager.
     */
    @OnClick(R.id.iv_close_map)
    public void onClickClose() {
        mapPresenter.setMapMode(false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; onDestroyView detaches this view from whatever container it
        // ends up in.
        rootView = inflater.inflate(R.layout.fragment_basehome_rental, null);
        // Registers for the bus before anything can post; the onEventMainThread methods below
        // receive POI, park and parking events, and onDestroy unregisters.
        EventBus.getDefault().register(this);// 绑定
        ButterKnife.bind(this, rootView);
        loadAdvertisements();
        tvRentalCar.setOnClickListener(new HomeLoginClickListener(this));
        // baiduMap stays null when the map view is absent, and the map manager is then initialized
        // with null.
        if (bMapView != null) {
            bMapView.showZoomControls(false);
            baiduMap = bMapView.getMap();
            baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        }

        leftTitleBtn.setImageResource(R.drawable.icon_top_left_menu);
        // The map manager is obtained with this fragment and must be initialized with the map
        // before its sliding and map-status listeners are attached.
        mapPresenter = HomeMapManager.getInstance(getActivity(), this);
        mapPresenter.initMap(baiduMap);
        mapPresenter.setPanelExpanded(false);
        mapPresenter.setSlidingListener();
        mapPresenter.setMapStatusListener();
        // Order-bar refresh, button binding and location-client creation run only while the
        // fragment is attached to an activity. firstLocation is reset here so the first fix after
        // a new view zooms and follows again.
        if (isAdded()) {
            refreshOrderBar();
            bindLocationButtons();

            // 开启定位
            firstLocation = true;
            initLocationClient();
        }
        // A long press on the title opens a log action in debug builds and a map action otherwise.
        if (BaseApplication.debugMode) {
            ivTitle.setOnLongClickListener(new LogLongClickListener(this));

        } else {
            ivTitle.setOnLongClickListener(new MapLongClickListener(this));

        }
        // The stored expiry is in seconds and compared with the current time in seconds; 0 means
        // none is stored. Example: expiry 1000 and a current second of 1001 clears the stored
        // login data and shows the expired-login dialog, whose confirm listener takes over.
        long timeStamp = UserPrefs.getLoginInfoOverTime();
        if (timeStamp != 0) {
            long currentSecond = System.currentTimeMillis() / 1000;
            if (currentSecond > timeStamp) {
                UserPrefs.clear2();
                TipDialog dialog = new TipDialog(getActivity());
                dialog.setIcon(false, true, R.drawable.icon_user_token_tips);
                dialog.setConfirmTextColor(ContextCompat.getColor(getActivity(), R.color.deep_green));
                dialog.setConfirmText("确定");
                // Hiding the cancel button leaves confirm as the only choice.
                dialog.setCancelVisibility(View.GONE);
                dialog.setMessage(getString(R.string.login_info_past));
                dialog.setOnConfirmListener(new LoginDialogListener(this));
                dialog.show();

            }
        }
        // Payment methods are loaded only for a logged-in user whose organization id is stored.
        if (!TextUtils.equals("-1", UserPrefs.getUserIdFallback())) {
            String orgnizationId = UserPrefs.getOrgnizationId();
            if (isNotEmpty(orgnizationId)) {
                loadPayMethods(orgnizationId);
            }
        }

        // Every CommandBleDbBean row in the local database is deleted each time this view is
        // built.
        DataSupport.deleteAll(CommandBleDbBean.class);
        return rootView;
    }

    /**
     * Requests the company's payment methods under id 1; the reply replaces the stored PayInfo
     * rows.
     */
    private void loadPayMethods(String orgnizationId) {
        RequestMap map = new RequestMap();
        map.put("companyId", orgnizationId);
        map.put("token", TokenUtils.signRequest("config/getPayMethodByCompanyId", map));
        new GetPatMethodModel(this, map, 1);
    }

    /**
     * Unregisters from the event bus and destroys the map view. The location marker is released
     * here as well as in onDestroyView, and the null check keeps the second call from recycling
     * twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bMapView != null) {
            bMapView.onDestroy();
        }
        if (locationMarker != null) {
            locationMarker.recycle();
            locationMarker = null;
        }
    }

    /**
     * Releases view-bound resources: the root view is detached from its parent, the map manager's
     * icons and the location marker are recycled, and pending requests are cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        if (mapPresenter != null) {
            mapPresenter.recycleIcons();
        }
        if (locationMarker != null) {
            locationMarker.recycle();
            locationMarker = null;
        }
        cancelRequests();
    }

    /**
     * A failed city-info request (3) still goes on to load map cars, so markers appear even
     * without parking areas. Failures of the car-list (4) and order-list (5) requests only dismiss
     * the progress dialog; other failures are ignored.
     */
    @Override
    public void onErrorCallBack(String url, String error, int whichApi) {
        switch (whichApi) {
            case 3:
                String cityId = UserPrefs.getCityId();
                if (isNotEmpty(cityId)) {
                    loadMapCars(cityId);
                }
                break;
            case 4: // 网络加载失败
            case 5:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A POI picked elsewhere is handled only for a logged-in user; otherwise the login screen
     * opens. The shared handler runs the navigation 1000 ms later, with the manager's refreshing
     * flag set and ignoreLocation cleared first.
     */
    public void onEventMainThread(PoiInfo poiInfo) {
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (mapPresenter != null) {
                mapPresenter.refreshing = true;
            }
            ignoreLocation = false;
            handler.postDelayed(new PoiNavigateRunnable(this, poiInfo), 1000);
        }
    }

    /**
     * Opens the order page only when the current order has both an id and a status. Without a
     * current order the bar is simply hidden.
     */
    @OnClick(R.id.rl_has_order)
    public void onOrderClick() {
        // 打开订单页面
        if (currentOrder != null) {
            String orderId = currentOrder.getId();
            if (isNotEmpty(orderId)) {
                String orderStatus = currentOrder.getOrderstatus();
                if (isNotEmpty(orderStatus)) {
                    openOrderPage(orderId, orderStatus);
                }
            }
        } else {
            rlHasOrder.setVisibility(View.GONE);
        }

    }

    /**
     * Stops location updates and pauses the map view; ignoreLocation is set back to true so the
     * next onResume reloads the city's cars.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocation();
        if (bMapView != null) {
            bMapView.onPause();
        }
        ignoreLocation = true;

    }

    /**
     * Each fix updates the shared current position and city and feeds the location layer. The
     * first fix after the view is built zooms to 15 and uses follow mode, then returns; every
     * later fix switches to normal mode, so the camera stops tracking the user.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            BaseApplication.currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MyApplication.currentCity = bdLocation.getCity();
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);

            if (locationMarker == null) {
                locationMarker = BitmapDescriptorFactory.fromResource(R.drawable.mark_location);
            }

            if (firstLocation) {
                firstLocation = false;
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));
                // 第一次定位时，配置定位图层显示方式
                if (followLocationConfig == null) {
                    followLocationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, locationMarker);
                }

                baiduMap.setMyLocationConfiguration(followLocationConfig);
                return;
            }
            if (normalLocationConfig == null) {
                normalLocationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, locationMarker);
            }
            baiduMap.setMyLocationConfiguration(normalLocationConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to the generated helper, which decides whether the location
        // start may run.
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Resumes the map view first, then picks the map mode from the sliding panel: a panel that is
     * not hidden, with panelExpanded false, turns map mode on. Any other case turns it off and
     * clears panelExpanded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bMapView != null) {
            bMapView.onResume();
        }
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN && !panelExpanded) {
            mapPresenter.setMapMode(true);
        } else {
            mapPresenter.setMapMode(false);
            panelExpanded = false;
        }
        // 开启定位图层
        startLocation();
        // Reloads the active order with id 5; loadOrderList hides the order bar until the reply
        // sets it again.
        loadOrderList(5);

        String userIdFallback = UserPrefs.getUserIdFallback();
        // The company-customer check and logo request need a logged-in user; the logo request
        // sends the stored organization id, whatever its value.
        if (!TextUtils.equals(userIdFallback, "-1")) {
            checkCompanyCustomer(userIdFallback);
            loadAppLogo(UserPrefs.getOrgnizationId());
        }
        // Skipped after a POI or park event has cleared ignoreLocation, so those delayed
        // navigations are not followed by a reload of the city's map cars.
        if (ignoreLocation) {
            String cityId = UserPrefs.getCityId();
            if (isNotEmpty(cityId)) {
                loadCarsForCity(cityId);
            }
        }
    }

    /**
     * Cancels requests in the shared queue by the tags 0, 3 and 17; these numbers match the ids
     * used here for city lookup, city car info and map cars.
     */
    public void cancelRequests() {
        RequestManager.getInstance().getRequestQueue().cancelAll(0);
        RequestManager.getInstance().getRequestQueue().cancelAll(3);
        RequestManager.getInstance().getRequestQueue().cancelAll(17);
    }

    /**
     * Takes a View visibility constant such as View.GONE for the bottom location icon.
     */
    public void setLocationButtonVisible(int visible) {
        lbView.setVisibility(visible);
    }

    @OnClick(R.id.rl_adress)
    void addressClick() {
        CityCarParkActivity.start(getActivity(), cityCarParkType);
    }

    /**
     * Asks a logged-out user to log in, and shows the map manager's car list otherwise. The
     * car-list reply (id 4) calls this after storing the list.
     */
    public void rentCar() {
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            mapPresenter.showCarList();
        }
    }

    /**
     * Shows the bar with the current order's details when one is set and hides it otherwise. The
     * rent button label is reset either way.
     */
    public void refreshOrderBar() {
        if (currentOrder != null) {
            rlHasOrder.setVisibility(View.VISIBLE);
            //区分订单状态，设置 订单View的显示风格
            showOrderInfo(currentOrder, tvOrderStatus);
        } else {
            rlHasOrder.setVisibility(View.GONE);
        }
        tvRentalCar.setText("一键用车");
    }

    /**
     * Needs fine location permission; enables the location layer, registers this listener and
     * starts fixes at the interval set in initLocationClient.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void startLocation() {
        baiduMap.setMyLocationEnabled(true);  //需要动态申请权限
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    /**
     * The top-left button opens member management for a logged-in user and the login screen
     * otherwise.
     */
    @OnClick(R.id.iv_title_left)
    void leftTitleClick() {
        if (!("-1").equals(UserPrefs.getUserIdFallback())) {
            startActivity(new Intent(getActivity(), MemberManagementActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void loadNetData(Object bean, int whichApi) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissDialog();
        }
        switch (whichApi) {
            case 0: {// 定位城市
                GpsCityBean gpsCityBean = (GpsCityBean) bean;
                // Any reply that is not a success dismisses the dialog. A null reply clears the
                // stored city, "10006" clears the city and the rentable-car list, and other
                // failure codes show the server message.
                if (gpsCityBean == null || !"10000".equals(gpsCityBean.getCode())) {
                    dismissDialog();
                }
                if (gpsCityBean == null) {
                    UserPrefs.setCityId("");
                    UserPrefs.setCityName("");
                    return;
                }
                if (gpsCityBean.getCode().equals("10000")) {
                    GpsCityBean.DataEntity data = gpsCityBean.getData();
                    String cityId = data.getId();
                    String cityName = data.getCityName();
                    // The city is saved only when both id and name are present, but city car info
                    // is requested whenever the id is present.
                    if (!TextUtils.isEmpty(cityId) && isNotEmpty(cityName)) {
                        UserPrefs.setCityId(cityId);
                        UserPrefs.setCityName(cityName);
                    }
                    if (!TextUtils.isEmpty(cityId)) {
                        loadCityCarInfo(cityId);
                    }
                } else if (TextUtils.equals(gpsCityBean.getCode(), "10006")) {
                    UserPrefs.setCityId("");
                    UserPrefs.setCityName("");
                    mapPresenter.setCanCarList(null);
                } else {
                    toast(gpsCityBean.getMessage());
                }
                break;
            }
            case 5: {// 查询进行中的订单
                dismissDialog();
                OrderBean orderBean = (OrderBean) bean;
                // For each listed order, a stored OrderInfoBean for this customer with a different
                // order id causes all of the customer's stored rows to be deleted. An order whose
                // reserveOrder is "0" becomes currentOrder and fills the bar; if several match,
                // the last one wins.
                if (orderBean.getCode().equals("10000")) {
                    OrderBean.DataEntity data = orderBean.getData();
                    if (bean == null) {
                        return;
                    }
                    List<OrderBean.DataEntity.ListEntity> list = data.getList();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0, count = list.size(); i < count; i++) {
                            OrderBean.DataEntity.ListEntity listEntity = list.get(i);
                            OrderInfoBean infoBean = DataSupport.where("customerId = ?", UserPrefs.getUserIdFallback()).findFirst(OrderInfoBean.class);
                            if (infoBean != null && !TextUtils.isEmpty(infoBean.getOrderId())) {
                                if (!infoBean.getOrderId().equals(listEntity.getId())) {
                                    DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                                }
                            }
                            String reserveOrder = listEntity.getReserveOrder();
                            if ("0".equals(reserveOrder)) {
                                currentOrder = listEntity;
                                if (rlHasOrder != null) {
                                    rlHasOrder.setVisibility(View.VISIBLE);
                                    showOrderInfo(currentOrder, tvOrderStatus);
                                }
                            }
                        }
                    } else {
                        CarInfoCache.reset();
                        DataSupport.deleteAll(OrderInfoBean.class, "customerId = ?", UserPrefs.getUserIdFallback());
                    }
                }
                break;
            }
            case 3: {// 获取城市车辆信息
                GetCityCarInfoParBean getCityCarInfoParBean = (GetCityCarInfoParBean) bean;
                // Parking locations are cached as JSON of the whole reply and the areas drawn; an
                // empty list stores "" and clears overlays. Map cars are requested afterwards
                // whatever the reply code was.
                if (TextUtils.equals("10000",getCityCarInfoParBean.getCode())){
                    List<GetCityCarInfoParBean.ParkLocationsEntity> parkLocations = getCityCarInfoParBean.getParkLocations();
                    if (parkLocations==null||parkLocations.isEmpty()){
                        CarInfoCache.saveReturnArea("");
                        mapPresenter.clearOverlays();
                    }else {
                        CarInfoCache.saveReturnArea(JsonUtils.toJson(getCityCarInfoParBean));
                        mapPresenter.drawParkingAreas();
                    }
                }
                String cityId = UserPrefs.getCityId();
                if (isNotEmpty(cityId)) {
                    loadMapCars(cityId);
                }
                break;
            }
            case 2: {
                AppLogoBean appLogoBean = (AppLogoBean) bean;
                // Loads the home logo into the top-left button, with the menu icon as placeholder
                // and error image. The title falls back to the app name when no home name is
                // given. Exceptions are only printed.
                if (TextUtils.equals("10000", appLogoBean.getCode())) {
                    AppLogoBean.DataBean data = appLogoBean.getData();
                    if (data != null) {
                        try {
                            String appHomeLogo = data.getAppHomeLogo();
                            if (!TextUtils.isEmpty(appHomeLogo)) {
                                com.bumptech.glide.BitmapTypeRequest<String> builder = com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                                        .load(appHomeLogo).asBitmap();
                                builder.error(R.drawable.icon_top_left_menu);
                                builder.placeholder(R.drawable.icon_top_left_menu);
                                builder.dontAnimate();
                                builder.into(leftTitleBtn);
                            }
                            String appHomeName = data.getAppHomeName();
                            if (TextUtils.isEmpty(appHomeName)) {
                                ivTitle.setText(getString(R.string.app_name));
                            } else {
                                ivTitle.setText(appHomeName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 4: {
                // The selected car is cleared before anything else, even on a failed reply. A
                // success stores the list and calls rentCar, which opens the car list for a
                // logged-in user.
                mapPresenter.setSelectedCar(null);
                GetCanCarListBean canCarListBean = (GetCanCarListBean) bean;
                if (bean == null) {
                    dismissDialog();
                    return;
                }
                if (TextUtils.equals((canCarListBean).getCode(), "10000")) {
                    GetCanCarListBean.DataBean data = canCarListBean.getData();
                    if (data == null) {
                        dismissDialog();
                        return;
                    }
                    List<GetCanCarListBean.DataBean.ListBean> list = data.getList();
                    mapPresenter.setCanCarList(list);
                    rentCar();
                } else {
                    toast(canCarListBean.getMessage());
                    dismissDialog();
                }

                break;
            }
            case 17: {
                // Old parking markers are cleared only when a successful reply carries data; a
                // failure shows the server message and keeps the current markers.
                dismissDialog();
                mapPresenter.setSelectedCar(null);
                GetMapCarListBean mapCarListBean = (GetMapCarListBean) bean;
                if (mapCarListBean == null) {
                    return;
                }
                if (TextUtils.equals(mapCarListBean.getCode(), "10000")) {
                    GetMapCarListBean.DataBean data = mapCarListBean.getData();
                    if (data == null) {
                        return;
                    }
                    mapPresenter.clearParkingMarkers();
                    List<GetMapCarListBean.DataBean.ParkingListBean> listEntities = data.getParkingList();
                    mapPresenter.showParkingMarkers(listEntities);
                } else {
                    toast(mapCarListBean.getMessage());
                }
                break;
            }
            case 16: {
                AdveriseBean adveriseBean = (AdveriseBean) bean;
                // Only adverts with a non-empty image path are kept. Example: three items, one
                // without a path, give a dialog with two; zero kept items show no dialog.
                if ("10000".equals(adveriseBean.getCode())) {
                    AdveriseBean.DataBean data = adveriseBean.getData();
                    if (data != null) {
                        List<AdveriseBean.DataBean.ListBean> list = data.getList();
                        if (list != null && list.size() > 0) {
                            List<AdveriseBean.DataBean.ListBean> imageAdverts = new ArrayList<>();
                            for (AdveriseBean.DataBean.ListBean listBean : list) {
                                if (!TextUtils.isEmpty(listBean.getImagesPath())) {
                                    imageAdverts.add(listBean);
                                }
                            }
                            if (imageAdverts.size() > 0) {
                                BaseFragmentDialog fragmentDialog = AdversimentDialog.newInstance(getActivity(), imageAdverts);
                                if (getActivity() != null) {
                                    fragmentDialog.showDialogFragment(getActivity(), fragmentDialog);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 18: {
                // Stores whether the user is a company customer and the company name for other
                // screens to read through UserPrefs.
                IsCompanyBean companyBean = (IsCompanyBean) bean;
                String code = companyBean.getCode();
                if (TextUtils.equals(code, "10000")) {
                    IsCompanyBean.DataBean data = companyBean.getData();
                    if (data != null) {
                        UserPrefs.setIsEnterprise(data.getIsCompanyCustomer());
                        UserPrefs.setEnterpriseName(data.getCompanyName());
                    }
                }
                break;
            }
            case 1: {
                PayMethod payMethod = (PayMethod) bean;
                // The PayInfo table is emptied before the new payment methods are saved, so only
                // the latest company list stays.
                if (TextUtils.equals("10000", payMethod.getCode())) {
                    List<PayInfo> data = payMethod.getData();
                    DataSupport.deleteAll(PayInfo.class);
                    UserPrefs.savePayInfos(data);
                }
                break;
            }
            default:
                break;
        }

    }


    /**
     * Needs a logged-in user with an organization id; otherwise it dismisses the dialog and stops.
     * The coordinates are stored for later map-car and city-info requests before the city lookup
     * with id 0 is sent.
     */
    public void locateCity(String latitude, String longitude) {
        String userIdFallback = UserPrefs.getUserIdFallback();
        if (TextUtils.equals("-1", userIdFallback) || TextUtils.isEmpty(UserPrefs.getOrgnizationId())) {
            dismissDialog();
            return;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        RequestMap map = new RequestMap();
        map.put("lat", latitude);
        map.put("lng", longitude);
        map.put("token", TokenUtils.signRequest("city/gpsCityByBaidu", map));
        new GpsModel(this, map, 0);
    }

    /**
     * Map cars load only when the host is MainActivity.
     */
    public void loadCarsForCity(String cityId) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            loadMapCars(cityId);
        }
    }

    /**
     * Status "0" opens the order line page, "20" or "30" the prepay page, and "10" the detail page
     * with its last flag true. Any other status, such as "50", opens the detail page with that
     * flag false.
     */
    private void openOrderPage(String orderId, String orderStatus) {
        if (isNotEmpty(orderStatus) && orderStatus.equals("0")) {
            // 进入订单确认页面。
            OrderLineActivity.start(getActivity(), orderId, true);
        } else if (TextUtils.equals("20", orderStatus) || TextUtils.equals("30", orderStatus)) {
            // 状态待付款
            OrderPrePayActivity.start(getActivity(), orderId);
        } else if (TextUtils.equals("10", orderStatus)) {
            // 进入订单详情
            OrderDetailActivity.skipToActivity(getActivity(), orderId, false, false, true);
        } else {
            OrderDetailActivity.skipToActivity(getActivity(), orderId, false, false, false);
        }

    }

    /**
     * Requests the organization's app logo and home name under id 2.
     */
    private void loadAppLogo(String orgnizationId) {
        RequestMap map = new RequestMap();
        map.put("companyId", orgnizationId);
        map.put("token", TokenUtils.signRequest("commonSetting/getAppLogo", map));
        new GetAppLogoModel(this, map, 2);
    }

    public void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * Asks whether the user is a company customer, using id 18.
     */
    private void checkCompanyCustomer(String userIdFallback) {
        RequestMap map = new RequestMap();
        map.put("id", userIdFallback);
        map.put("token", TokenUtils.signRequest("customer/isCompanyCustomer", map));
        new IsCompanyModel(this, map, 18);
    }

    /**
     * 显示普通模式
     */
    public void showNormalLocationMode() {
        if (normalLocationConfig == null) {
            normalLocationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, locationMarker);
        }
        baiduMap.setMyLocationConfiguration(normalLocationConfig);
    }


    /**
     * Park events need a logged-in user; otherwise the login screen opens. Navigation is scheduled
     * on a new handler 1000 ms later, and only when both park coordinates are non-empty;
     * ignoreLocation is cleared only in that case.
     */
    public void onEventMainThread(OpenParkBean.DataBean dataBean) {
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            // 触发登录事件
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (mapPresenter != null) {
                mapPresenter.refreshing = true;
            }
            String parkLatitude = dataBean.getParkLatitude();
            String parkLongitude = dataBean.getParkLongitude();
            if (isNotEmpty(parkLatitude) && isNotEmpty(parkLongitude)) {
                ignoreLocation = false;
                new Handler().postDelayed(new LocationNavigateRunnable(this, parkLatitude, parkLongitude, dataBean), 1000);
            }
        }
    }

    /**
     * Loads rentable cars for the city without a parking filter.
     */
    void loadCarList(String cityId, boolean dialog) {
        loadCarList(cityId, dialog, null);
    }

    /**
     * The order bar is hidden before the login check, so a logged-out user never sees a stale
     * order. The caller's request id becomes the reply's whichApi, and loadNetData only handles an
     * order reply under 5.
     */
    public void loadOrderList(int requestId) {
        hideOrderBar();
        RequestMap map = new RequestMap();
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            return;
        }
        map.put("customerId", UserPrefs.getUserIdFallback());
        map.put("token", TokenUtils.signRequest("order/getOrderList", map));
        map.put("orderStatus", "1");
        new OrderModel(this, map, requestId);
    }

    /**
     * Clears the order and hides the bar only when both exist; with no current order nothing
     * changes.
     */
    private void hideOrderBar() {
        if (currentOrder != null && rlHasOrder != null) {
            currentOrder = null;
            rlHasOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 加载可租车辆列表
     */
    private void loadCarList(String cityId, boolean showDialog, GetMapCarListBean.DataBean.ParkingListBean parkingListBean) {
        // The dialog is shown before the position check. The position comes from the map manager
        // first, then the last location fix; with neither, a toast asks the user to wait and
        // nothing is sent.
        RequestMap map = new RequestMap();
        if (showDialog) {
            showDialog(getActivity(), true, "正在获取车辆信息...");
        }
        map.put("cityId", cityId);
        LatLng location = mapPresenter.getLocation();
        if (location != null) {
            map.put("latitude", String.valueOf(location.latitude));
            map.put("longitude", String.valueOf(location.longitude));
        } else if (BaseApplication.currentLatLng != null) {
            map.put("latitude", String.valueOf(BaseApplication.currentLatLng.latitude));
            map.put("longitude", String.valueOf(BaseApplication.currentLatLng.longitude));
        } else {
            toast("正在定位，请稍后...");
            return;
        }
        // A tapped parking spot adds its id and park type, so the reply (id 4) lists cars for that
        // spot.
        if (parkingListBean != null) {
            map.put("parkingId", String.valueOf(parkingListBean.getId()));
            map.put("parkType", String.valueOf(parkingListBean.getParktype()));
        }
        new GetCanCarListModel(this, map, 4);
    }


    /**
     * A parking marker tap needs a logged-in user and coordinates on the spot. Without a stored
     * city a toast says the city is not open; otherwise cars for the spot are loaded with a
     * dialog.
     */
    public void onEventMainThread(GetMapCarListBean.DataBean.ParkingListBean parking) {
        if (UserPrefs.getUserIdFallback().equals("-1")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            String latitude = parking.getLatitude();
            String longitude = parking.getLongitude();
            if (isNotEmpty(latitude) && isNotEmpty(longitude)) {
                String cityId = UserPrefs.getCityId();
                if (isNotEmpty(cityId)) {
                    loadCarList(cityId, true, parking);
                } else {
                    toast("当前城市未开通");
                }
            }
        }
    }

    /**
     * The pin carries no info view in this layout, so there is nothing to hide or show.
     */
    public void hideMarkerInfo() {
    }

    /**
     * Does nothing, matching hideMarkerInfo.
     */
    public void showMarkerInfo() {
    }

    /**
     * Guarded because it can be called when the views are not bound.
     */
    public void setAddressText(String addressText) {
        if (tvAdressLocation != null) {
            tvAdressLocation.setText(addressText);
        }
    }



    /**
     * Location and charge buttons get their own listeners; the car-list button is not bound here.
     */
    protected void bindLocationButtons() {
        btnShowLocation.setOnClickListener(new HomeViewClickListener(this));
        btnShowCharge.setOnClickListener(new MiniProgramClickListener(this));
    }


    /**
     * Fills the order bar from an order entity; a missing plate shows "--", and the price line
     * changes only when a cost is present. The status string must parse as an integer. Statuses 20
     * and 30 share one label, and any status outside 0 to 50 leaves the old text.
     */
    public void showOrderInfo(OrderBean.DataEntity.ListEntity listEntity, TextView tvOrderStatus) {
        String ordercost = listEntity.getOrdercost();
        String modelname = listEntity.getModelname();
        String plateNumber = listEntity.getPlateNumber();
        if (!TextUtils.isEmpty(plateNumber)) {
            tvCarInfo.setText(plateNumber);
        } else {
            tvCarInfo.setText("--");
        }
        modelView.setText(modelname);

        if (isNotEmpty(ordercost)) {
            double cost = Double.valueOf(ordercost);
            tvPrice.setText("¥" + AppUtils.formatDecimal(cost));
        }
        String orderstatus = listEntity.getOrderstatus();
        if (!TextUtils.isEmpty(orderstatus)) {
            int status = Integer.valueOf(orderstatus);
            switch (status) {
                case 0:
                    tvOrderStatus.setText("待取订单");
                    break;
                case 10:
                    tvOrderStatus.setText("计费订单");
                    break;
                case 20:
                    tvOrderStatus.setText("待付订单");
                    break;
                case 30:
                    tvOrderStatus.setText("待付订单");
                    break;
                case 40:
                    tvOrderStatus.setText("已取消订单");
                    break;
                case 50:
                    tvOrderStatus.setText("已完成订单");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests city car info with id 3 and the coordinates from locateCity. The order id comes
     * from the current order or, failing that, the customer's stored OrderInfoBean; with neither,
     * no orderId is sent.
     */
    public void loadCityCarInfo(String cityId) {
        if (!TextUtils.isEmpty(cityId)) {
            RequestMap map = new RequestMap();
            map.put("cityId", cityId);
            map.put("latitude", latitude);
            map.put("longitude", longitude);
            if (currentOrder != null) {
                map.put("orderId", currentOrder.getId());
            } else {
                OrderInfoBean orderInfoBean = DataSupport.where("customerId = ?", UserPrefs.getUserIdFallback()).findFirst(OrderInfoBean.class);
                if (orderInfoBean != null) {
                    map.put("orderId", orderInfoBean.getOrderId());
                }
            }
            new GetCityCarInfoModel(this, map, 3);
        }
    }
}
