/*
 * Binds ChargeFragment's pull-to-refresh list and its no-data view from the layout by id. unbind
 * clears both fields and drops the target.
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

public class ChargeFragment_ViewBinding<T extends ChargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if lv_charge_detail is missing or is not a
    // PullToRefreshListView.
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.lv_charge_detail, "field 'refreshList'", PullToRefreshListView.class);
    target.ndvChongzhiNodata = Utils.findRequiredViewAsType(source, R.id.ndv_chongzhi_nodata, "field 'ndvChongzhiNodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshList = null;
    target.ndvChongzhiNodata = null;

    this.target = null;
  }
}
