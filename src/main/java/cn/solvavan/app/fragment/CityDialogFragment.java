/*
 * Shows a city picker built from city data passed in through the arguments. On confirm, it reports
 * the chosen city to a CitySelectListener, or posts it on EventBus when no callback is set.
 * onCreateView fills an empty list with one placeholder entry. It also moves the user's saved city
 * to the middle of the list before handing the list to CityPickerView. The confirm handler reads
 * either selectedCity, when hasSelectedCity is true, or the picker's selectedIndex.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.bean.CityBean;
import cn.solvavan.app.callback.CitySelectListener;
import cn.solvavan.app.widget.CityPickerView;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.BaseFragmentDialog;

import commonlibrary.event.EventBus;
import commonlibrary.userdata.UserPrefs;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityDialogFragment extends BaseFragmentDialog implements NetDataListener {
    private CityBean.DataEntity cityData;
    /**
     * selectedCity and hasSelectedCity are not assigned in this class; comitSelectedContent only
     * reads them.
     */
    CityBean.DataEntity.ListEntity selectedCity;
    private CityBean.DataEntity.ListEntity currentCity;
    boolean hasSelectedCity;
    private List<CityBean.DataEntity.ListEntity> cities;
    @BindView(R.id.view_half)
    View viewHalf;
    @BindView(R.id.pick_view)
    CityPickerView pickView;
    @BindView(R.id.tv_park_comit)
    TextView tvParkComit;
    @BindView(R.id.lineview)
    View lineview;
    private CitySelectListener callback;
    /**
     * Remains -1 unless the saved city id matches an entry, and only then does the swap happen.
     */
    private int selectedIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_city, null);
        ButterKnife.bind(this, view);
        // The arguments must contain "city_data"; a null value makes cityData.getList() throw.
        cityData = (CityBean.DataEntity) getArguments().getSerializable("city_data");
        cities = cityData.getList();
        // The placeholder "无" with id "-1" ensures the picker always has at least one row to
        // select and return.
        if (cities == null || cities.size() == 0) {
            if (cities == null) {
                cities = new ArrayList<>();
            }
            CityBean.DataEntity.ListEntity listEntity = new CityBean.DataEntity.ListEntity();
            listEntity.setCityName("无");
            listEntity.setId("-1");
            cities.add(listEntity);
        }
        String savedCityId = UserPrefs.getCityId();
        if (isNotEmpty(savedCityId)) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean.DataEntity.ListEntity listEntity = cities.get(i);
                String cityId = listEntity.getId();
                if (isNotEmpty(cityId)) {
                    if (cityId.equals(savedCityId)) {
                        currentCity = listEntity;
                        selectedIndex = i;
                        break;
                    }
                }
            }
            // Integer division gives the middle index. For example, with 5 cities and the saved
            // city at index 0, middle is 2, and entries 0 and 2 trade places.
            int middle = cities.size() / 2;
            if (selectedIndex != -1) {
                Collections.swap(cities, selectedIndex, middle);
            }
        }
        pickView.setOnSelectListener(new CityPickerListener(CityDialogFragment.this));
        // setData runs after the swap, so the picker receives the reordered list.
        pickView.setData(cities);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadNetData(Object result, int requestCode) {

    }

    public static final CityDialogFragment newInstance(CityBean.DataEntity cityData) {
        CityDialogFragment dialog = new CityDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("city_data", cityData);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Tapping the half-screen overlay closes the dialog without reporting a city.
     */
    @OnClick(R.id.view_half)
    public void dismissDialog() {
        dismiss();
    }

    @OnClick(R.id.tv_park_comit)
    public void comitSelectedContent(View view) {// 通过回调或 EventBus 返回所选城市
        if (callback != null) {
            if (hasSelectedCity) {
                if (selectedCity != null) {
                    callback.onCitySelected(selectedCity);
                }
            } else {
                // cities.get throws if the picker's selectedIndex falls outside
                // 0..cities.size()-1. If the placeholder was added, the chosen city has id "-1".
                int index = pickView.selectedIndex;
                CityBean.DataEntity.ListEntity pickedCity = cities.get(index);
                if (pickedCity != null) {
                    callback.onCitySelected(pickedCity);
                }
            }
        } else {
            if (hasSelectedCity) {
                if (selectedCity != null) {
                    EventBus.getDefault().post(selectedCity);
                }
            } else {
                int index = pickView.selectedIndex;
                CityBean.DataEntity.ListEntity pickedCity = cities.get(index);
                if (pickedCity != null) {
                    EventBus.getDefault().post(pickedCity);
                }
            }
        }
        // The dialog is dismissed even when nothing was reported, for example when selectedCity is
        // null.
        dismiss();
    }

}
