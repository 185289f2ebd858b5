/*
 * Shows a paged, pull-to-refresh list of letters for the current user. createRequestModel builds
 * the request for currentPage, tagged with the layout id. The reply with that tag reaches
 * onNetResult. There, page 1 replaces the list and later pages are appended, and then showList
 * hands the result to the adapter. Tapping a row opens WebsiteLetterDetailActivity for that entry.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.adapter.LetterAdapter;
import cn.solvavan.app.bean.WebsiteLetterBean;
import cn.solvavan.app.model.WebsiteLetterModel;
import cn.solvavan.app.ui.activity.WebsiteLetterDetailActivity;
import cn.feezu.exiangxing.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.volley.RequestMap;

import java.util.List;

public class WebsiteLetterFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife in createContentView and used by initRefreshView.
     */
    @BindView(R.id.refresh_list)
    PullToRefreshListView refreshList;
    private ListView listView;
    private View view;
    private String pageSize;
    private String pageNub;
    /**
     * All loaded entries in page order: replaced on page 1 and appended to on later pages.
     */
    private List<WebsiteLetterBean.DataEntity.ListEntity> list;
    private WebsiteLetterBean.DataEntity dataEntity;
    private LetterAdapter adapter;

    /**
     * Builds the adapter for the first list shown; later lists are handed to it, so the list keeps
     * its scroll position.
     */
    private void showList(List<WebsiteLetterBean.DataEntity.ListEntity> list) {
        if (adapter == null) {
            adapter = new LetterAdapter(getActivity(), list, R.layout.fragment_website_list);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }

    @Override
    protected PullToRefreshBase initRefreshView() {
        // Image loading pauses while the list scrolls and while it flings, which is what the two
        // true flags select.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        refreshList.setOnScrollListener(listener);
        // The inner ListView gets the item clicks and the adapter; the wrapper is returned for
        // pull-to-refresh.
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshList;
    }

     @Override
    public BaseModel createRequestModel() {
         RequestMap map = new RequestMap();
         map.put("customerId", UserPrefs.getUserId());
         map.put("pageNumber", String.valueOf(currentPage));
         // The page size is fixed at 10 per request.
         map.put("pageSize", 10+"");
        // The layout id doubles as the request type that onNetResult switches on.
        return new WebsiteLetterModel(this, map, R.layout.fragment_website_letter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh header takes position 0, hence the minus one. list holds the pages
        // loaded so far, and is null until a response arrives.
        WebsiteLetterBean.DataEntity.ListEntity listEntity = list.get(position - 1);
        if(listEntity != null){
            WebsiteLetterDetailActivity.open(getActivity(), listEntity);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_website_letter, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNetResult(Object result, int requestType) {
        switch (requestType) {
            case R.layout.fragment_website_letter:
                // The cast depends on the model for this request type delivering a
                // WebsiteLetterBean.
                WebsiteLetterBean bean = (WebsiteLetterBean) result;
                    dataEntity = bean.getData();
                    pageSize = dataEntity.getPageSize();
                    pageNub = dataEntity.getPageNub();
                    // 每页集合
                    List<WebsiteLetterBean.DataEntity.ListEntity> page = dataEntity.getList();
                    if (page != null && page.size() > 0) {
                        // Pages after the first are appended only when a list already exists;
                        // otherwise the page becomes the list. A null or empty page leaves both
                        // the list and the view unchanged.
                        if (currentPage > 1 && list != null) {
                            list.addAll(page);
                        } else {
                            list = page;
                        }
                        showList(list);
                    }
                break;
        }
    }
    @Override
    public int getMaxPage() {
        // The page cap is a fixed 1000, regardless of the pageNub value in the reply.
        return 1000;
    }
}
