/*
 * ButterKnife-style binder for InvoiceFragment. The constructor finds the list, the apply button
 * and the no-data view in the given root, stores them in the fragment and attaches an
 * InvoiceApplyListener to the button. unbind reverses this and throws if called again, because it
 * clears target.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class InvoiceFragment_ViewBinding<T extends InvoiceFragment> implements Unbinder {
  protected T target;

  private View applyView;

  @UiThread
  public InvoiceFragment_ViewBinding(final T target, View view) {
    this.target = target;

    View view_ = view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.refreshList = Utils.findRequiredViewAsType(view_, R.id.refresh_invoice, "field 'refreshList'", PullToRefreshListView.class);
    view_ = Utils.findRequiredView(view_, R.id.tv_apply, "field 'tvApply' and method 'applyInvoice'");
    target.tvApply = Utils.castView(view_, R.id.tv_apply, "field 'tvApply'", TextView.class);
    // The button is kept so that unbind can detach its listener.
    applyView = view_;
    view_.setOnClickListener(new InvoiceApplyListener(this, target));
    // The lookup starts from the original root, because view_ now holds the button.
    target.ndvInvoiceNodata = Utils.findRequiredViewAsType(view, R.id.ndv_invoice_nodata, "field 'ndvInvoiceNodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target_ = this.target;
    if (target_ == null) throw new IllegalStateException("Bindings already cleared.");
    target_.refreshList = null;
    target_.tvApply = null;
    target_.ndvInvoiceNodata = null;

    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
