/*
 * Binds CreditRechargeFragment's record list and empty-state view from the given root, failing if
 * either is missing or of the wrong type. unbind nulls both fields and drops the target. No click
 * listeners are attached, so there is nothing else to clear; calling unbind twice throws.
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

public class CreditRechargeFragment_ViewBinding<T extends CreditRechargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreditRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshList = Utils.findRequiredViewAsType(source, R.id.lv_charge_detail, "field 'refreshList'", PullToRefreshListView.class);
    target.ndvChongzhiNodata = Utils.findRequiredViewAsType(source, R.id.ndv_chongzhi_nodata, "field 'ndvChongzhiNodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshList = null;
    target.ndvChongzhiNodata = null;

    this.target = null;
  }
}
