/*
 * Paged order list for the signed-in customer, filtered by an order status that each subclass
 * supplies through getOrderStatus. The PageListFragment base drives paging: createRequestModel
 * builds the request for currentPage, and the result returns to onNetResult tagged with
 * R.layout.fragment_order_list. onNetResult replaces or appends to orderList, and refreshList then
 * rebuilds the adapter or shows the no-data view. setStatusText turns an entry's numeric status
 * into a label and colour. The host activity, captured in onAttach or createContentView, is needed
 * by the request dialog, the adapter and the colour lookups.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.model.OrderModel;
import cn.solvavan.app.ui.activity.LoginActivity;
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

public abstract class OrderListFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    @BindView(R.id.refresh_order_list)
    PullToRefreshListView refreshOrderList;
    @BindView(R.id.ndv_order_nodata)
    NoDataView ndvOrderNodata;

    FragmentActivity activity;

    private List<OrderBean.DataEntity.ListEntity> orderList = new ArrayList();


    private ListView listView;

    @Override
    protected PullToRefreshBase initRefreshView() {
        
        // Universal Image Loader's PauseOnScrollListener, with both flags true, pauses image
        // loading while the list is scrolled or flung.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(),
                true, true);
        refreshOrderList.setOnScrollListener(listener);
        listView = refreshOrderList.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshOrderList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public BaseModel createRequestModel(){
        RequestMap map = new RequestMap();
        map.setShowNetDialog(activity);
        map.put("customerId",UserPrefs.getUserId());
        // The token is computed after customerId is put but before orderStatus, pageNumber and
        // pageSize are added, so reordering these puts changes what the token is computed over.
        map.put("token", TokenUtils.signRequest("order/getOrderList", map));
        map.put("orderStatus",getOrderStatus());
        map.put("pageNumber",currentPage+"");
        map.put("pageSize","10");
        // The layout id doubles as the request type; onNetResult ignores results that carry any
        // other value.
        return new OrderModel(this, map, R.layout.fragment_order_list);
    }

    public abstract String getOrderStatus();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    /**
     * 控制订单列表的显示状态
     */
    void setStatusText(OrderBean.DataEntity.ListEntity entity, TextView statusView) {
        // Without a host activity the colour lookups cannot run, so the view is left untouched.
        if(activity == null) return;
        // The colour is reset first because only code 50 with a sub-order id turns it red; a
        // TextView passed again for another entry would otherwise keep the red.
        statusView.setTextColor(ContextCompat.getColor(activity,R.color.text_black_1));
        String orderstatus = entity.getOrderstatus();
        if (!TextUtils.isEmpty(orderstatus)) {
            // orderstatus must be a decimal integer string, otherwise Integer.valueOf throws
            // NumberFormatException. Unlisted codes such as 5 leave the previous text in place,
            // and codes 20 and 30 share one label.
            int state = Integer.valueOf(orderstatus);
            switch (state) {
                case 0:
                    statusView.setText("\u5f85\u53d6");
                    break;
                case 10:
                    statusView.setText("\u8ba1\u8d39");
                    break;
                case 20:
                    statusView.setText("\u5f85\u4ed8");
                    break;
                case 30:
                    statusView.setText("\u5f85\u4ed8");
                    break;
                case 40:
                    statusView.setText("\u53d6\u6d88");
                    break;
                case 50:
                    // Code 50 splits on the sub-order id: an empty id gives one label in the
                    // default colour, and a non-empty id gives another label in red.
                    if(TextUtils.isEmpty(entity.getSubOrderId())){
                        statusView.setText("\u5df2\u652f\u4ed8");
                    }else{
                        statusView.setText("\u8865\u7f34");
                        statusView.setTextColor(ContextCompat.getColor(activity,R.color.red));
                    }
                    break;
                case 60:
                    statusView.setText("\u5df2\u5b8c\u7ed3");
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, rootView);
        if (isAdded()) {
            activity = getActivity();
        }
        // A stored user id of "-1" starts LoginActivity; the content view is still returned either
        // way.
        if(UserPrefs.getUserId().equals("-1")){
            Intent intent =new Intent(activity,LoginActivity.class);
            startActivity(intent);
        }
        return rootView;
    }

    private void refreshList() {
        // Every refresh builds a new adapter over the whole orderList; while the host activity is
        // absent, nothing changes.
        if (orderList != null && orderList.size() > 0) {
            if(activity==null)return;
            if (ndvOrderNodata != null) {
                ndvOrderNodata.setVisibility(View.GONE);
            }
            if (refreshOrderList != null){
                refreshOrderList.setVisibility(View.VISIBLE);
            }
            OrderListAdapter adapter = new OrderListAdapter(this,activity, orderList, R.layout.item_order_list);
            if(refreshOrderList != null)refreshOrderList.setAdapter(adapter);
        } else {
            // The list is hidden only when the no-data view exists; otherwise both views keep
            // their current state.
            if (ndvOrderNodata != null) {
                ndvOrderNodata.setVisibility(View.VISIBLE);
                refreshOrderList.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNetResult(Object result, int requestType) {
        if (requestType == R.layout.fragment_order_list) {
            OrderBean dataBean = (OrderBean) result;
            String code = dataBean.getCode();
            // Only code "10000" is handled; any other code, or null data, leaves the list as it
            // was.
            if(code.equals("10000")){
                OrderBean.DataEntity data = dataBean.getData();
                if (data == null) {
                    return;
                }
                List<OrderBean.DataEntity.ListEntity>  tempList = data.getList();
                if (tempList != null && tempList.size() > 0) {

                    // Page 1 replaces the rows; later pages append and then move the list
                    // position.
                    if (currentPage == 1) {
                        orderList.clear();
                        orderList.addAll(tempList);
                        refreshList();
                    } else {
                        orderList.addAll(tempList);
                        refreshList();
                        // Moves the list near the first new row: with 10 rows loaded and 10 more
                        // arriving, the size becomes 20 and the selection 20 - 10 + 1 = 11.
                        listView.setSelection(orderList.size() - tempList.size() + 1);
                    }
                } else {
                    // An empty later page only shows a fixed toast and keeps the rows; an empty
                    // first page clears them so the no-data view appears.
                    if (currentPage > 1) {
                        toast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                    } else {
                        orderList.clear();
                        refreshList();
                    }
                }
            }
        }
    }



    /**
     * Fixed cap of 1000000 pages; the end of the data shows up instead as an empty page in
     * onNetResult.
     */
    @Override
    public int getMaxPage() {
        return 1000000;
    }
}
