/*
 * ButterKnife binding for the invoice detail screen. The constructor looks up eight TextViews
 * under the given root and stores them in the activity's fields. unbind sets the same eight fields
 * back to null, then drops the activity reference.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, naming the quoted field in the
    // message. A layout change that removes a view therefore fails here rather than later in
    // fillViews.
    target.etInvoiceDetailMoney = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_money, "field 'etInvoiceDetailMoney'", TextView.class);
    target.etInvoiceDetailName = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_name, "field 'etInvoiceDetailName'", TextView.class);
    target.etInvoiceDetailEmailAdress = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_email_adress, "field 'etInvoiceDetailEmailAdress'", TextView.class);
    target.etInvoiceDetailZipcode = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_zipcode, "field 'etInvoiceDetailZipcode'", TextView.class);
    target.etInvoiceDetailContactMan = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_contact_man, "field 'etInvoiceDetailContactMan'", TextView.class);
    target.etInvoiceDetailMobile = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_mobile, "field 'etInvoiceDetailMobile'", TextView.class);
    target.etInvoiceDetailStatus = Utils.findRequiredViewAsType(source, R.id.et_invoice_detail_status, "field 'etInvoiceDetailStatus'", TextView.class);
    target.taxView = Utils.findRequiredViewAsType(source, R.id.et_taxpayer, "field 'taxView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the target is nulled at the end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInvoiceDetailMoney = null;
    target.etInvoiceDetailName = null;
    target.etInvoiceDetailEmailAdress = null;
    target.etInvoiceDetailZipcode = null;
    target.etInvoiceDetailContactMan = null;
    target.etInvoiceDetailMobile = null;
    target.etInvoiceDetailStatus = null;
    target.taxView = null;

    // After this the binding no longer refers to the activity, even if the binding object itself
    // is kept.
    this.target = null;
  }
}
