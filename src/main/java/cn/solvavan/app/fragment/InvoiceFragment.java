/*
 * Paged invoice list for the current user. createRequestModel builds a signed request for
 * currentPage, and the response returns through onNetResult tagged with the layout id. A first
 * page replaces invoiceList and later pages are appended to it. updateListView then switches
 * between the pull-to-refresh list and a no-data view. The apply button opens
 * ApplyInvoiceActivity.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.bean.InvoiceListBean;
import cn.solvavan.app.model.InvoiceListModel;
import cn.solvavan.app.ui.activity.ApplyInvoiceActivity;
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

public class InvoiceFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    private View view;
    @BindView(R.id.refresh_invoice)
    PullToRefreshListView refreshList;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    private ListView listView;
    private InvoiceListBean.DataEntity dataEntity;
    private int pageNumber;
    private int pageSize;
    /**
     * Rows gathered across loaded pages; cleared when page 1 arrives, whether it holds rows or is
     * empty.
     */
    private List<InvoiceListBean.DataEntity.ListEntity> invoiceList = new ArrayList<>();
    @BindView(R.id.ndv_invoice_nodata)
    NoDataView ndvInvoiceNodata;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invoice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_apply)
    public void applyInvoice() {
        gotoActivity(ApplyInvoiceActivity.class);
    }

    @Override
    protected PullToRefreshBase initRefreshView() {
        // Pauses ImageLoader work while the list scrolls or flings, and resumes it when scrolling
        // stops.
        PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true);
        refreshList.setOnScrollListener(pauseOnScrollListener);
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshList;
    }

    @Override
    public int getMaxPage() {
        // Page cap handed to PageListFragment; it is set high so it is not normally reached.
        return 100000;
    }

    @Override
    public BaseModel createRequestModel() {
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(getActivity());
        requestMap.put("customerId", UserPrefs.getUserId());
        // Signed while the map holds only customerId; the token, pageNumber and pageSize are added
        // after signing.
        String sign = TokenUtils.signRequest("customerInvoice/invoiceList", requestMap);
        requestMap.put("token", sign);
        requestMap.put("pageNumber", String.valueOf(currentPage));
        requestMap.put("pageSize", "10");
        // The layout id doubles as the model id that onNetResult checks to recognise this
        // response.
        return new InvoiceListModel(this, requestMap, R.layout.fragment_invoice);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields against the root returned by the base class.
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetResult(Object object, int modelId) {
        //数据加载到之后更新UI
        if (modelId == R.layout.fragment_invoice) {
            InvoiceListBean invoiceListBean = (InvoiceListBean) object;
            dataEntity = invoiceListBean.getData();
            pageNumber = dataEntity.getPageNumber();
            pageSize = dataEntity.getPageSize();
            List<InvoiceListBean.DataEntity.ListEntity> list = dataEntity.getList();
            if (list != null && list.size() > 0) {
                if (currentPage == 1) {
                    invoiceList.clear();
                    invoiceList.addAll(list);
                    updateListView();
                } else {
                    invoiceList.addAll(list);
                    updateListView();
                    // Example: 10 rows are held and 10 more arrive, so size is 20 and the
                    // selection is 20 - 10 + 1 = 11, near the start of the new page.
                    int selection = invoiceList.size() - list.size() + 1;
                    listView.setSelection(selection);
                }
            } else {
                // An empty later page keeps the rows already shown and only reports that there is
                // no more data.
                if (currentPage > 1) {
                    toast("没有更多数据");
                } else {
                    // An empty first page clears the list so that the no-data view appears.
                    invoiceList.clear();
                    updateListView();
                }
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void updateListView() {
        if (invoiceList != null && invoiceList.size() > 0) {
            refreshList.setVisibility(View.VISIBLE);
            ndvInvoiceNodata.setVisibility(View.GONE);
            // A new adapter is set on every update, which resets the scroll position; the append
            // branch restores it afterwards with setSelection.
            InvoiceAdapter adapter = new InvoiceAdapter(this, getActivity(), invoiceList, R.layout
                    .invoice_item);
            listView.setAdapter(adapter);
        } else {
            refreshList.setVisibility(View.GONE);
            ndvInvoiceNodata.setVisibility(View.VISIBLE);
        }

    }

}
