/*
 * Shows a Baidu map of the user's position, with an order detail fragment inside a sliding-up
 * panel. onCreate reads the order id from the intent, then sets up the map, the location client,
 * the panel listener and the fragment, in that order. Location updates run only between onResume
 * and onPause: startLocation turns on the location layer and starts the client, and stopLocation
 * undoes both. Each fix is stored in BaseApplication.currentLatLng and drawn on the map, and the
 * first fix also centres the map. The fragment passes its scroll view back through onScroll, which
 * attaches a touch listener to it.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.callback.ScrollViewListener;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import commonlibrary.application.BaseApplication;

/**
 * 当前订单界面
 */
public class OrderLineActivity extends BaseBleActivity implements ScrollViewListener,BDLocationListener{

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then and initMap must run after
     * binding.
     */
    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout panelLayout;

    /**
     * Set only in onScroll, so it stays null until the fragment reports its scroll view.
     */
    ScrollView scrollView;

    private BaiduMap baiduMap;
    private RoutePlanSearch routePlanSearch;
    /**
     * Created in initLocation during onCreate; startLocation and stopLocation call it without a
     * null check, so it must exist before the first onResume.
     */
    private LocationClient locationClient = null;        //定位芯
    private boolean isLocationEnabled = true;
    private boolean isPanelExpanded = true;
    /**
     * Cleared on the first fix, so the map recentres once per activity instance; later fixes only
     * move the location marker.
     */
    private boolean isFirstFix = true;
    /**
     * May be null if the activity was started without the "orderId" extra; it is handed to the
     * fragment only when a new fragment is created.
     */
    private String orderId;
    private OrderDetailFragment orderDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_line);
        // Must come before the init calls, because initMap and initSlidingPanel use the bound
        // views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");

        setToolBarVisible(View.GONE);

        //initial
        initMap();
        // baiduMap is assigned in initMap, which startLocation and onReceiveLocation depend on
        // once onResume runs.
        initLocation();
        initSlidingPanel();
        // savedInstanceState is passed on so that after a restore the saved fragment is reused
        // rather than a second one being created.
        initOrderDetailFragment(savedInstanceState);
    }
    @OnClick(R.id.iv_close_map)
    void closeView(){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(routePlanSearch != null){
            routePlanSearch.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location stops while paused, so onReceiveLocation is not called against a paused map.
        mapView.onPause();
        stopLocation();//停止定位芯
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if(location != null) {
            // Stored in a static field so that other code can read the last known position.
            BaseApplication.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The radius and heading of the fix become the accuracy circle and direction arrow of
            // the location layer.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.mark_location);

            //将地图中心移到当前定位位置
            if (isFirstFix) {
                isFirstFix = false;
                // For example, the first fix centres the map on its latitude and longitude at zoom
                // 15; every later fix skips this block.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(BaseApplication.currentLatLng).zoom(15f).build()));
            }
            //参数：定位模式、是否显示方向信息、定位图标
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,descriptor);
            baiduMap.setMyLocationConfiguration(configuration);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        startLocation();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment only accepts a fragment that is attached to this manager, so a fragment that
        // was never added is not saved.
        if (orderDetailFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "OrderDetailFragment"
                    , orderDetailFragment);
        }
    }


    /**
     * 一些初始化参数
     */
    private void initMap() {
        mapView.showZoomControls(false);//不显示缩放控件
        baiduMap = mapView.getMap();

        UiSettings uiSettings = baiduMap.getUiSettings();

        uiSettings.setRotateGesturesEnabled(false);//设置地图旋转手势
        uiSettings.setOverlookingGesturesEnabled(false);//设置地图俯视手势

    }


    /**
     * 初始化定位参数配置
     */
    private void initLocation() {
        // Uses the application context, so the client does not keep this activity alive.
        locationClient = new LocationClient(BaseApplication.getContext());//定义第一步：声明LocationClient类
        locationClient.registerLocationListener(this);//定义第二步：注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式,包括三种：高精度Hight，低功耗，节电模式Battery_Saving，仅设备模式Device_Sensors
        // bd09ll is Baidu's own latitude and longitude system, so fixes can be placed on the Baidu
        // map without conversion.
        option.setCoorType("bd09ll");//设置定位返回定位结果的坐标系类型
        // One request every 5000 ms; this sets how often onReceiveLocation runs; only the first
        // fix recentres the map.
        option.setScanSpan(5000);//设置发起定位请求的间隔，单位ms,option.setScanSpan(1000);意味着一秒获取一次
        option.setOpenGps(true);//用于设置是否开启GPS芯片，默认为false。在openGPS=true，locationMode=batteryman时，默认为disableEngine
        option.setIsNeedAddress(true);//设置是否需要位置描述
        option.setLocationNotify(false);//设置是否当GPS有效时按照1S/次频率输出GPS结果。设置为true,只在鹰眼模式和运动模式中生效，其他模式下设置为Ture,不会回调location.getLocType() == BDLocation.TypeGpsLocation；
        locationClient.setLocOption(option);//定位第三步：注册配置
    }

    /**
     * 定位芯开启
     */
    private void startLocation() {
        baiduMap.setMyLocationEnabled(true);
        // stopLocation unregisters the listener, so it is registered again on every resume.
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    /**
     * 定位芯关闭
     */
    private void stopLocation() {
        // The client is stopped before the listener is removed.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        locationClient.unRegisterLocationListener(this);
    }

    /**
     * The "orderId" key must match the key read in onCreate.
     */
    public static void start(Context context, String orderId,boolean isNeedOpenBLE){
        Intent intent = new Intent(context,OrderLineActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("isNeedOpenBLE",isNeedOpenBLE);
        context.startActivity(intent);
    }

    private void initOrderDetailFragment(Bundle savedInstanceState) {
        // On a fresh start a new fragment is built. On a restore, the fragment saved under
        // "OrderDetailFragment" in onSaveInstanceState is fetched instead.
        if(savedInstanceState == null){
            orderDetailFragment = OrderDetailFragment.getInstanceFragment(orderId,false,true);
        }else {
            orderDetailFragment = (OrderDetailFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState,"OrderDetailFragment");
        }
        // The callbacks are attached again on both paths, because a restored fragment instance
        // does not carry them.
        orderDetailFragment.setScrollViewInstance(this);
        // Adds the fragment only when it is not already added, which avoids a double add after a
        // restore.
        if(!orderDetailFragment.isAdded()){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content_map, orderDetailFragment, "OrderDetailFragment")
                    .commit();
        }

        // A separate transaction shows the fragment in case it was hidden. It uses
        // commitAllowingStateLoss, so it will not throw if the state has already been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(orderDetailFragment);
        transaction.commitAllowingStateLoss();
        // Both listeners wrap this activity.
        orderDetailFragment.setLatLon(new OrderLineFragmentListener(this));
        orderDetailFragment.setOnGetIDC(new OrderInfoListener(this));

    }
    private void initSlidingPanel() {
        panelLayout.addPanelSlideListener(new PanelSlideListener(this));
    }


    @Override
    public void onScroll(ScrollView view) {
        scrollView = view;
        // Each report replaces the stored view and gives it a new touch listener bound to this
        // activity.
        scrollView.setOnTouchListener(new PanelTouchListener(OrderLineActivity.this));
    }
}
