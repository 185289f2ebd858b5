/*
 * Declares the rent-car list screen as a network listener, upgrade error callback and
 * pull-to-refresh listener, but every callback body is empty, so replies, errors and refresh
 * gestures do nothing.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;

import cn.solvavan.app.base.BaseActivity;

import net.data.NetDataListener;
import app.upgrade.request.UpgradeErrorCallback;

/**
 * 租车列表
 */
public class RentCarListActivity extends BaseActivity implements NetDataListener,
        UpgradeErrorCallback, PullToRefreshBase.OnRefreshListener2 {

    @Override
    public void loadNetData(Object object, int servletNo) {
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int servletNo) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
