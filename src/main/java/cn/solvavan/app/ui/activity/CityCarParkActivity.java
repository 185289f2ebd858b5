/*
 * Lists open car parks for a city and lets the user switch city or search places by keyword.
 * onCreate reads the order position from the launching intent and the saved city from UserPrefs,
 * then requests parks; replies come back through loadNetData, where request type 1 fills the park
 * list and type 2 opens the city dialog. A city entry passed to onEventMainThread is saved to
 * UserPrefs and triggers a new park request. Keyword searches run a Baidu PoiSearch reporting to a
 * PoiSearchListener bound to this activity, showPoiResults fills the search list, and
 * showSearchList picks which list is visible.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.ParkAdapter;
import cn.solvavan.app.adapter.PoiAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.CityBean;
import cn.solvavan.app.bean.OpenParkBean;
import cn.solvavan.app.fragment.CityDialogFragment;
import cn.solvavan.app.model.CityModel;
import cn.solvavan.app.model.OpenParkModel;
import cn.feezu.exiangxing.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zalleria.library.dialog.BaseFragmentDialog;
import com.zalleria.library.view.widget.SearcheViewEditText;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

public class CityCarParkActivity extends BaseActivity implements NetDataListener {

    /**
     * Read once from the start bundle in onCreate and sent as orderType with every park request.
     */
    private int currentPosition;
    /**
     * Taken from UserPrefs at startup; a city chosen later is written to UserPrefs and passed
     * straight to loadOpenParks, without updating this field.
     */
    private String cityId;
    /**
     * Used as the menu title when non-empty; otherwise the menu shows 城市.
     */
    private String cityName;
    /**
     * Holds the latest search so it can be destroyed before the next search and in onDestroy.
     */
    private PoiSearch poiSearch;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.search_location)
    SearcheViewEditText searchLocation;
    @BindView(R.id.lv_city_search)
    ListView lvCitySearch;
    @BindView(R.id.lv_city_car_park)
    ListView lvCityCarPark;
    /**
     * Created in onCreateOptionsMenu; onEventMainThread sets its title, so the menu must exist
     * before a city entry arrives.
     */
    private MenuItem titleMenuItem;
    List<PoiInfo> poiList;
    /**
     * Created on the first search result and reused afterwards through setData.
     */
    PoiAdapter poiAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The current city is the menu item that opens the city choice.
        titleMenuItem = menu.add(Menu.NONE, R.id.menu_city, Menu.NONE, isNotEmpty(cityName) ? cityName : "城市");
        titleMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compared by identity with the item created in onCreateOptionsMenu; every other item goes
        // to the base class.
        if (item == titleMenuItem) {
            loadCities();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The answer arrives in loadNetData with request type 2 and opens the city dialog.
     */
    private void loadCities() {
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(this);
        // signRequest receives the endpoint path and the map as filled so far, so the token is put
        // after the other parameters.
        requestMap.put("token", TokenUtils.signRequest("city/getAllCity", requestMap));
        // The model reference is not kept; request type 2 sends its reply to the city branch of
        // loadNetData.
        new CityModel(this, requestMap, 2);
    }

    @Override
    public void loadNetData(Object data, int requestType) {
        switch (requestType) {
            case 1://车场
                final OpenParkBean openParkBean = (OpenParkBean) data;
                Object code = openParkBean.getCode();
                // code is an Object, so String.valueOf turns it into text before the compare; a
                // null code becomes "null" and falls to the toast branch.
                if (String.valueOf(code).equals("10000")) {
                    showParkList(openParkBean.getData());
                } else {
                    toast(openParkBean.getMessage());
                }
                break;

            case 2://城市
                final CityBean cityBean = (CityBean) data;
                final String status = cityBean.getCode();
                if (status.equals("10000")) {
                    final CityBean.DataEntity cityData = cityBean.getData();
                    // Only a 10000 reply with a non-empty city list opens the dialog; a success
                    // with a null or empty list does nothing.
                    if (cityData.getList() != null && cityData.getList().size() > 0) {
                        showCityDialog(cityData);
                    }
                } else {
                    toast(cityBean.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_car_park);
        ButterKnife.bind(this);

        setTitle("车场列表");

        // The intent must carry a bundle named bundle, as start builds it; a missing
        // currentposition reads as 0.
        currentPosition = getIntent().getBundleExtra("bundle").getInt("currentposition");
        cityId = UserPrefs.getCityId();
        cityName = UserPrefs.getCityName();
        // An empty saved city id makes loadOpenParks return without a request.
        loadOpenParks(cityId);

        lvCityCarPark.setOnItemClickListener(new CarParkItemClickListener(this));
        lvCitySearch.setOnItemClickListener(new PoiItemClickListener(this));
        bindSearchListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    /**
     * Takes a city entry; only when both name and id are non-empty does it become the menu title
     * and the saved city, and its parks are loaded.
     */
    public void onEventMainThread(CityBean.DataEntity.ListEntity listEntity) {
        final String cityname = listEntity.getCityName();
        final String id = listEntity.getId();
        if (isNotEmpty(cityname) && isNotEmpty(id)) {
            titleMenuItem.setTitle(cityname);
            UserPrefs.setCityId(id);
            UserPrefs.setCityName(cityname);
            loadOpenParks(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows exactly one of the two lists; tvNodata keeps whatever visibility it had.
     */
    void showSearchList(boolean isShowSearchList) {
        if (isShowSearchList) {
            lvCityCarPark.setVisibility(View.GONE);
            lvCitySearch.setVisibility(View.VISIBLE);
        } else {
            lvCityCarPark.setVisibility(View.VISIBLE);
            lvCitySearch.setVisibility(View.GONE);
        }
    }

    /**
     * Nests the position in a bundle stored under the key bundle, the layout onCreate reads back.
     */
    public static void start(Activity context, int currentposition) {
        final Bundle bundle = new Bundle();
        final Intent intent = new Intent(context, CityCarParkActivity.class);
        bundle.putInt("currentposition", currentposition);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Sends cityId and the order position as orderType, for example position 2 gives orderType
     * "2"; the reply arrives as request type 1.
     */
    private void loadOpenParks(String area) {
        if (!isNotEmpty(area)) {
            return;
        }
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(this);
        requestMap.put("cityId", area);
        requestMap.put("orderType", String.valueOf(currentPosition));
        requestMap.put("token", TokenUtils.signRequest("carRental/openPark",requestMap));

        new OpenParkModel(this, requestMap, 1);

    }

    private void bindSearchListener() {
        searchLocation.setOnContentLisnter(new SearchContentListener(this));
    }

    /**
     * 显示城市对话框
     */
    private void showCityDialog(CityBean.DataEntity data) {
        final BaseFragmentDialog baseFragmentDialog = CityDialogFragment.newInstance(data);
        baseFragmentDialog.showDialogFragment(CityCarParkActivity.this, baseFragmentDialog);
    }

    /**
     * Holds the last non-empty park list; an empty reply leaves the previous value in place.
     */
    List<OpenParkBean.DataBean> parkList = new ArrayList<>();

    /**
     * 加载数据
     */
    private void showParkList(List<OpenParkBean.DataBean> data) {
        // A non-empty list gets a new adapter each time; null or empty shows tvNodata and hides
        // the park list.
        if (data != null && data.size() > 0) {
            parkList = data;
            tvNodata.setVisibility(View.GONE);
            lvCityCarPark.setVisibility(View.VISIBLE);

            final ParkAdapter parkAdapter = new ParkAdapter(CityCarParkActivity.this, data, R.layout.item_car_park_list);
            lvCityCarPark.setAdapter(parkAdapter);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            lvCityCarPark.setVisibility(View.GONE);
        }
    }


    /**
     * 查询POI
     */
    protected void searchPoi(String keyWord) {

        // Each search destroys the previous PoiSearch before making a new one; onDestroy frees
        // the last.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();
        PoiSearchListener poiListener = new PoiSearchListener(this);
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Searches in MyApplication.currentCity, or 北京 when that is empty, ten results per page;
        // cityLimit(false) lets results outside that city appear.
        poiSearch.searchInCity(new PoiCitySearchOption().city(isNotEmpty(MyApplication.currentCity) ? MyApplication.currentCity : "北京").keyword(keyWord).pageCapacity(10).cityLimit(false));
    }


    void showPoiResults(PoiResult poiResult) {
        // Replaces the previous results; the adapter below gets this new list.
        poiList = poiResult.getAllPoi();

        // The adapter is made on the first call and refreshed with setData afterwards, and it is
        // set on the list each time.
        if (poiAdapter ==null){
            poiAdapter = new PoiAdapter(this,R.layout.item_car_park_list,
                    poiList);
        }else {
            poiAdapter.setData(poiList);
        }
        lvCitySearch.setAdapter(poiAdapter);

    }
}
