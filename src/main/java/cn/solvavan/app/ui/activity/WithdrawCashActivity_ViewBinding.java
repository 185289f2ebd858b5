/*
 * Binds WithdrawCashActivity to its layout in the Butter Knife manner: the constructor finds the
 * five annotated views in source, assigns them to the activity's fields and attaches click
 * listeners to the withdraw button and the withdraw-all text. unbind() undoes all of it in one
 * pass, clearing the fields and detaching the listeners, and can succeed only once.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class WithdrawCashActivity_ViewBinding<T extends WithdrawCashActivity> implements Unbinder {
  protected T target;

  private View viewTotal;

  private View viewWithdrawCash;

  @UiThread
  public WithdrawCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tvEvaccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_evaccount_money, "field 'tvEvaccountMoney'", TextView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.lv_charge_detail, "field 'refreshList'", PullToRefreshListView.class);
    target.ndvNodata = Utils.findRequiredViewAsType(source, R.id.ndv_nodata, "field 'ndvNodata'", NoDataView.class);
    target.etWithdrawcash = Utils.findRequiredViewAsType(source, R.id.et_withdrawcash, "field 'etWithdrawcash'", ClearableEditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
    // Each clickable view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_withdrawcash, "method 'onWithdrawCash'");
    viewWithdrawCash = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new WithdrawCashClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'onWIthdrawAllCash'");
    viewTotal = view;
    view.setOnClickListener(new WithdrawAllCashListener(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEvaccountMoney = null;
    target.refreshList = null;
    target.ndvNodata = null;
    target.etWithdrawcash = null;
    target.etAccount = null;

    // Removing the listeners drops their references to the activity and this binding.
    viewWithdrawCash.setOnClickListener(null);
    viewWithdrawCash = null;
    viewTotal.setOnClickListener(null);
    viewTotal = null;

    this.target = null;
  }
}
