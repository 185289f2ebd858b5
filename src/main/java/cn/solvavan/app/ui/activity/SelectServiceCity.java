/*
 * Lets the user pick a service city from a list loaded from the server and reports the choice on
 * EventBus. onCreate binds the views, sets up the list, then requests cities with R.id.city_list
 * as the request code. loadNetData fills the list on success, and a tap posts an
 * AuthenticationStepOneSetEventModule for that city and closes the screen.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.ServiceCity;
import cn.solvavan.app.eventmodel.AuthenticationStepOneSetEventModule;
import cn.solvavan.app.model.GetServiceCityListModel;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.event.EventBus;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.util.List;

public class SelectServiceCity extends BaseActivity implements AdapterView.OnItemClickListener, NetDataListener {

    private Unbinder unbinder;
    private List<ServiceCity.DataBean> cities;
    private ListView listView;

    private void requestCityList() {
        RequestMap params = new RequestMap();
        new GetServiceCityListModel(this, params, R.id.city_list);
    }


    @SuppressWarnings("ConstantConditions")
    private void initListView() {
          // Pull-to-refresh is turned off; the inner ListView takes item clicks and shows the
          // nodata view while its adapter is missing or empty.
          mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
          listView = mPullToRefreshListView.getRefreshableView();
          listView.setOnItemClickListener(this);
          listView.setEmptyView(nodata);
    }


    @BindView(R.id.city_list)
    PullToRefreshListView mPullToRefreshListView;

    @BindView(R.id.nodata)
    NoDataView nodata;

    @Override
    public void loadNetData(Object result, int requestCode) {
        // Success needs code "10000"; a null or empty data list sets no adapter, so the nodata
        // view stays visible.
        if (requestCode == R.id.city_list && result instanceof ServiceCity) {
            ServiceCity serviceCity = (ServiceCity) result;
            if (TextUtils.equals(serviceCity.getCode(), "10000")) {
                List<ServiceCity.DataBean> data = serviceCity.getData();
                if (data != null && !data.isEmpty()) {
                    showCities(data);
                }
            } else {
                toast(serviceCity.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_city);
        setTitle("选择城市");
        unbinder = ButterKnife.bind(this);


        initListView();

        requestCityList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancels using the same code that was passed for the city request.
        RequestManager.getInstance().getRequestQueue().cancelAll(R.id.city_list);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is shifted down by one before indexing cities. Any failure, such as
        // a bad index or a list not yet loaded, is only printed and the screen stays open.
        try {
            AuthenticationStepOneSetEventModule eventModule
                    = new AuthenticationStepOneSetEventModule(cities.get(position - 1));
            EventBus.getDefault().post(eventModule);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showCities(List<ServiceCity.DataBean> cities) {
        // Stored so onItemClick can map a tapped row back to its city.
        this.cities=cities;
        CitySelectAdapter adapter = new CitySelectAdapter(this, this, cities, R.layout.item_city_list);
        listView.setAdapter(adapter);

    }

}
