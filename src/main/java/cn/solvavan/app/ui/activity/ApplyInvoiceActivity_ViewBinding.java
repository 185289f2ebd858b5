/*
 * Binds the nine view fields of an ApplyInvoiceActivity by resource id and attaches a click
 * listener to the confirm button; unbind reverses both. Each lookup throws an exception that names
 * the field when the view is missing or has the wrong type.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class ApplyInvoiceActivity_ViewBinding<T extends ApplyInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's field for the same view has
   * been nulled.
   */
  private View rippleView;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.et_invoice_money, "field 'etInvoiceMoney'", ClearableEditText.class);
    target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'etInvoiceName'", ClearableEditText.class);
    target.etFindpwdInputpwd = Utils.findRequiredViewAsType(source, R.id.et_findpwd_inputpwd, "field 'etFindpwdInputpwd'", ClearableEditText.class);
    target.etEmailAdress = Utils.findRequiredViewAsType(source, R.id.et_email_adress, "field 'etEmailAdress'", ClearableEditText.class);
    target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", ClearableEditText.class);
    target.etContactMan = Utils.findRequiredViewAsType(source, R.id.et_contact_man, "field 'etContactMan'", ClearableEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearableEditText.class);
    // The confirm view is looked up once as a plain View because it serves both the field and the
    // click handler, which is why the error text names both.
    View view = Utils.findRequiredView(source, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim' and method 'applayVoice'");
    target.rippleFindpwdConfrim = Utils.castView(view, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim'", MaterialRippleLayout.class);
    rippleView = view;
    view.setOnClickListener(new ApplyVoiceClickListener(this, target));
    target.taxpayerNoView = Utils.findRequiredViewAsType(source, R.id.et_taxpayer, "field 'taxpayerNoView'", ClearableEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws. Otherwise the fields are nulled and then the
    // listener is detached, so later clicks no longer reach the listener built with the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInvoiceMoney = null;
    target.etInvoiceName = null;
    target.etFindpwdInputpwd = null;
    target.etEmailAdress = null;
    target.etZipcode = null;
    target.etContactMan = null;
    target.etMobile = null;
    target.rippleFindpwdConfrim = null;
    target.taxpayerNoView = null;

    rippleView.setOnClickListener(null);
    rippleView = null;

    this.target = null;
  }
}
