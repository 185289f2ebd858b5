/*
 * Shows the user's letters in a paged pull-to-refresh list whose rows have a swipe menu. It also
 * has an empty-state view and a delete-all button that first asks for confirmation.
 * buildRequestModel makes the signed request for currentPage, and onResume resets to page 1 and
 * sends it. onNetResult handles three request types. The list page, tagged by the layout id,
 * replaces or appends rows and switches between the list and the empty view. Type 18 clears
 * everything on code "10000", and type 111 drops selectedEntity. entities is the list the adapter
 * is built over, so changes reach the screen through updateList or notifyDataSetChanged.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.adapter.LetterAdapter;
import cn.solvavan.app.bean.DelWebsiteBean;
import cn.solvavan.app.bean.WebsiteLetterBean;
import cn.solvavan.app.bean.WebsiteLetterDetailBean;
import cn.solvavan.app.model.WebsiteLetterModel;
import cn.solvavan.app.ui.activity.WebsiteLetterDetailActivity;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.CustomDialog;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.internal.PullToRefreshSwipListView;
import com.zalleria.library.view.swipemenulistview.SwipeMenuListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

public class WebsiteSwipLetterFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.swip_list)
    PullToRefreshSwipListView refreshSwipListView;
    @BindView(R.id.ndv_website_nodata)
    NoDataView ndv_website_nodata;
    @BindView(R.id.btn_wsdl_delete_all)
    Button btnWsdlDeleteAll;

    private View rootView;
    private String pageSize;
    private String pageNub;
    private WebsiteLetterBean.DataEntity dataEntity;
    SwipeMenuListView listView;
    /**
     * Every loaded row; each adapter is built on this same object, so clears and removals show
     * after notifyDataSetChanged.
     */
    List<WebsiteLetterBean.DataEntity.ListEntity> entities = new ArrayList<>();
    private LetterAdapter adapter;
    /**
     * Removed from entities when a type 111 reply has code "10000".
     */
    public WebsiteLetterBean.DataEntity.ListEntity selectedEntity;
    /**
     * True for the first request and again after each createRequestModel. A list reply sets it
     * false, so later onResume reloads show no network dialog.
     */
    private boolean showLoadingDialog = true;


    @OnClick(R.id.btn_wsdl_delete_all)
    public void onClick() {
        showDeleteAllDialog();
    }

    private void showDeleteAllDialog() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setContentText("确定全部删除吗");
        // The left button gets no listener; the right one runs DeleteAllConfirmListener with this
        // fragment.
        customDialog.setLeftButton("取消", null);
        customDialog.setRightButton("确定", new DeleteAllConfirmListener(this));
        customDialog.show();
    }

    private void bindMenuItemClick() {
        listView.setOnMenuItemClickListener(new WebsiteMenuClickListener(this));
    }

    private void initMenuCreator() {
        DeleteMenuCreator creator = new DeleteMenuCreator(this);
        listView.setMenuCreator(creator);
    }

    /**
     * Converts dp to whole pixels with this fragment's display metrics, truncating toward zero.
     * For example, 90 dp at density 2.0 gives 180. getResources needs the fragment to be attached.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    @Override
    protected PullToRefreshBase initRefreshView() {
        // The menu creator and the menu click listener go on the inner SwipeMenuListView, not on
        // the wrapper.
        listView = refreshSwipListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        initMenuCreator();
        bindMenuItemClick();
        return refreshSwipListView;
    }

    @Override
    public BaseModel createRequestModel() {
        showLoadingDialog = true;
        return buildRequestModel();
    }

    public boolean isFragmentAdded() {
        return isAdded() ? true : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields against the whole view returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public BaseModel buildRequestModel() {
        RequestMap map = new RequestMap();
        if (showLoadingDialog) {
            map.setShowNetDialog(getActivity());
        }
        map.put("customerId", UserPrefs.getUserId());
        // The token is computed from the map before pageNumber and pageSize are put, so moving
        // those lines above changes what is signed.
        String token = TokenUtils.signRequest("message/list", map);
        map.put("token", token);
        map.put("pageNumber", String.valueOf(currentPage));
        map.put("pageSize", 10 + "");
        // The layout id is also the request type matched in onNetResult.
        return new WebsiteLetterModel(this, map, R.layout.fragment_website_swip_del_letter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header, and -1 is rejected as well. Rows start at
        // position 1, so position 3 reads entities.get(2).
        if (position == -1 || position == 0) {
            return;
        }
        if (entities != null && entities.size() > 0) {
            WebsiteLetterBean.DataEntity.ListEntity entity = entities.get(position - 1);
            WebsiteLetterDetailActivity.open(getActivity(), entity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building the model sends it: a resume (back from a message) reloads the first page.
        currentPage = 1;
        buildRequestModel();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_website_swip_del_letter, null);
        ButterKnife.bind(this, rootView);
        isFragmentAdded();
        // Redraws from entities, so a recreated view shows the rows already loaded, or the empty
        // view when there are none.
        updateList(entities);
        return rootView;
    }

    @Override
    public int getMaxPage() {
        if (!TextUtils.isEmpty(pageNub)) {
            Integer.valueOf(pageNub);
        }
        return 10000000;
    }

    @Override
    public void onNetResult(Object result, int requestType) {
        switch (requestType) {
            case R.layout.fragment_website_swip_del_letter:
                // Replies that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                showLoadingDialog = false;
                WebsiteLetterBean bean = (WebsiteLetterBean) result;
                // Only a code of "10000" is handled; any other code leaves the rows as they were.
                if (bean.getCode().equals("10000")) {
                    dataEntity = bean.getData();
                    if (dataEntity == null) {
                        return;
                    }
                    pageSize = dataEntity.getPageSize();
                    pageNub = dataEntity.getPageNub();
                    // 每页集合
                    List<WebsiteLetterBean.DataEntity.ListEntity> list = dataEntity.getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the rows, and later pages are appended.
                        if (currentPage == 1) {
                            entities.clear();
                            entities.addAll(list);
                            updateList(entities);
                        } else {
                            entities.addAll(list);
                            updateList(entities);
                            // updateList installs a fresh adapter, which returns the list to the
                            // top, so the first new row is selected. With 20 rows loaded and 10
                            // arriving, count = 30 - 10 + 1 = 21. That is the position of index 20
                            // once the header is counted.
                            int count = entities.size() - list.size() + 1;
                            refreshSwipListView.getRefreshableView().setSelection(count);
                        }
                    } else {
                        // An empty later page keeps the loaded rows; an empty first page clears
                        // them and shows the empty view.
                        if (currentPage <= 1) {
                            entities.clear();
                            updateList(entities);
                        }

                    }
                }
                break;
            case 18:
                // Type 18 carries a DelWebsiteBean.
                DelWebsiteBean deleteAllBean = (DelWebsiteBean) result;
                if (deleteAllBean.getCode().equals("10000")) {
                    entities.clear();
                    // If no list was ever shown, the adapter is made over the cleared entities
                    // here so that the notify below has a target.
                    if (adapter == null) {
                        adapter = new LetterAdapter(getActivity(), entities, R.layout.fragment_website_list);
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    refreshSwipListView.setVisibility(View.GONE);
                    ndv_website_nodata.setVisibility(View.VISIBLE);
                }
                break;
            case 111:
                WebsiteLetterDetailBean detailBean = (WebsiteLetterDetailBean) result;
                if (detailBean.getCode().equals("10000")) {
                    // Removal matches selectedEntity by equals. If nothing matches, the list is
                    // unchanged but the adapter is still notified.
                    entities.remove(selectedEntity);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void updateList(List<WebsiteLetterBean.DataEntity.ListEntity> list) {
        // A null or empty list shows the empty view. Otherwise a new adapter over the given list
        // is installed each time.
        if (list == null || list.size() <= 0) {
            refreshSwipListView.setVisibility(View.GONE);
            ndv_website_nodata.setVisibility(View.VISIBLE);
        } else {
            refreshSwipListView.setVisibility(View.VISIBLE);
            ndv_website_nodata.setVisibility(View.GONE);
            adapter = new LetterAdapter(getActivity(), list, R.layout.fragment_website_list);
            listView.setAdapter(adapter);
        }
    }

}
