/*
 * Binds SelectServiceCity's city list and empty-state view from the inflated layout, then clears
 * both fields on unbind. The constructor writes the target's fields directly, so they must stay
 * non-private in SelectServiceCity.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class SelectServiceCity_ViewBinding<T extends SelectServiceCity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectServiceCity_ViewBinding(T target, View source) {
        this.target = target;

        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPullToRefreshListView = null;
        target.nodata = null;

        this.target = null;
    }
}
