/*
 * Shows the user's paged list of charge records, with a no-data view when there are none.
 * PageListFragment drives the paging: createRequestModel builds a request for currentPage, and
 * onNetResult receives the reply under the layout id used as the request code. Page 1 replaces
 * records, and later pages append to it. refreshListView then either sets a fresh adapter over
 * records or swaps in the empty view. initRefreshView must run before results arrive, because it
 * assigns listView.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.bean.SolvavanMoneyBean;
import cn.solvavan.app.model.YiWeiMoneyModel;
import cn.feezu.exiangxing.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */

public class ChargeFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_charge_detail)
    PullToRefreshListView refreshList;
    @BindView(R.id.ndv_chongzhi_nodata)
    NoDataView ndvChongzhiNodata;
    private ListView listView;
    /**
     * Accumulates all pages loaded so far; it is cleared only when page 1 returns, whether that
     * page is empty or not.
     */
    private List<SolvavanMoneyBean.DataEntity.ListEntity> records = new ArrayList<>();
    int blackColor;
    int mainColor;
    private View contentView;
    private int pageCount;

    /**
     * A new adapter is set on each call, so the list loses its scroll position; the append path
     * restores it with setSelection.
     */
    private void refreshListView() {
        if (null != records && records.size() > 0) {
            ndvChongzhiNodata.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
            ChargeRecordAdapter adapter = new ChargeRecordAdapter(ChargeFragment.this, getActivity(),
                    records, R.layout.item_charge_detail);
            listView.setAdapter(adapter);
        } else {
            ndvChongzhiNodata.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_charge_detail, null);
        ButterKnife.bind(this, contentView);
        // getResources needs the fragment to be attached, hence the isAdded guard before reading
        // the colors.
        if (isAdded()) {
            mainColor = getResources().getColor(R.color.main_color);
            blackColor = getResources().getColor(R.color.black);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected PullToRefreshBase initRefreshView() {
        // Passing true twice pauses image loading both while the list is scrolled by touch and
        // while it flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(
                ImageLoader.getInstance(), true, true);
        refreshList.setOnScrollListener(listener);
        // listView is assigned only here; refreshListView and onNetResult use it without a null
        // check.
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshList;
    }

    @Override
    public int getMaxPage() {
        // This large cap means paging effectively stops only when a page comes back empty, which
        // triggers the "no more data" toast.
        return 1000000;
    }

    @Override
    public BaseModel createRequestModel() {
        RequestMap map = new RequestMap();
        map.setShowNetDialog(getActivity());
        map.put("id", UserPrefs.getUserIdFallback());
        // The token is signed while the map holds only id, so type, pageNumber and pageSize are
        // added after signing.
        map.put("token", TokenUtils.signRequest("customer/morePayRecords", map));
        map.put("type", 0+"");
        map.put("pageNumber", currentPage + "");
        map.put("pageSize", 10 + "");
        // The layout id serves as the request code, and onNetResult switches on that same value.
        return new YiWeiMoneyModel(this, map, R.layout.fragment_charge_detail);
    }

    @Override
    public void onNetResult(Object dataInfo, int requestCode) {
        switch (requestCode) {
            case R.layout.fragment_charge_detail:
                SolvavanMoneyBean solvavanMoneyBean = (SolvavanMoneyBean) dataInfo;
                String code = solvavanMoneyBean.getCode();
                // Any code other than "10000", or a null data object, leaves the list and the
                // views untouched.
                if (!TextUtils.isEmpty(code) && code.equals("10000")) {
                    SolvavanMoneyBean.DataEntity data = solvavanMoneyBean.getData();
                    if (data != null) {

                        // Integer.valueOf throws NumberFormatException if the page number is null
                        // or not numeric.
                        pageCount = Integer.valueOf(data.getPageNub());

                        List<SolvavanMoneyBean.DataEntity.ListEntity> moneyList = data.getList();
                        if (moneyList != null && moneyList.size() > 0) {

                            if (currentPage == 1) {
                                records.clear();
                                records.addAll(moneyList);
                                refreshListView();
                            } else {
                                records.addAll(moneyList);
                                refreshListView();
                                // This scrolls to just past the old end. For example, with 10 old
                                // rows and 10 new ones, records.size() is 20 and the selection
                                // becomes 20 - 10 + 1 = 11.
                                listView.setSelection(records.size() - moneyList.size() + 1);
                            }
                        } else {
                            // An empty reply on a later page keeps the existing rows and shows a
                            // toast. An empty page 1 clears the list and shows the no-data view.
                            if (currentPage > 1) {
                                toast("没有更多数据");
                            } else {
                                records.clear();
                                refreshListView();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
