package com.zalleria.library.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;

import commonlibrary.model.BaseModel;
import net.data.NetDataListener;

/**
 * A paged list with pull to refresh. The subclass gives the content view, the pull-to-refresh
 * view in it, the model that requests page currentPage, the handling of the reply and the last
 * page. The first page is requested once the activity is created; a pull down requests page 1
 * again, a pull up the next page while currentPage is below getMaxPage().
 */
public abstract class PageListFragment extends BaseFragment implements NetDataListener,
        PullToRefreshBase.OnRefreshListener2 {

    protected int currentPage = 1;
    private PullToRefreshBase refreshView;
    private final Handler handler = new Handler();

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract PullToRefreshBase initRefreshView();

    public abstract BaseModel createRequestModel();

    public abstract void onNetResult(Object data, int requestCode);

    public abstract int getMaxPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        refreshView = initRefreshView();
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        currentPage = 1;
        createRequestModel();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase view) {
        currentPage = 1;
        createRequestModel();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase view) {
        if (currentPage < getMaxPage()) {
            currentPage++;
            createRequestModel();
        } else {
            handler.post(new RefreshEndRunnableTwo(this));
        }
    }

    @Override
    public void loadNetData(Object data, int requestCode) {
        onNetResult(data, requestCode);
        handler.post(new RefreshEndRunnableOne(this));
    }

    @Override
    protected void loadingRefreshEnd() {
        if (refreshView != null && refreshView.isRefreshing()) {
            refreshView.onRefreshSuccessComplete();
        }
    }
}
