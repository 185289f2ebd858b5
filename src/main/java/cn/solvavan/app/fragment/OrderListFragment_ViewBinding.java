/*
 * Assigns the pull-to-refresh list and the no-data view from the inflated layout to
 * OrderListFragment's fields, throwing if either id is missing or has the wrong type. unbind nulls
 * both fields and throws if called a second time.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshOrderList = Utils.findRequiredViewAsType(source, R.id.refresh_order_list, "field 'refreshOrderList'", PullToRefreshListView.class);
    target.ndvOrderNodata = Utils.findRequiredViewAsType(source, R.id.ndv_order_nodata, "field 'ndvOrderNodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.refreshOrderList = null;
    target.ndvOrderNodata = null;

    // Clearing target last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
