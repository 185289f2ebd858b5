/*
 * Binds the views of UpdatePassWordActivity to its fields. The constructor finds the confirm
 * ripple and the three password layouts in the source view, with each lookup going through the
 * required-view Utils calls, and attaches a click listener to the ripple. unbind reverses this: it
 * clears the fields and the listener and drops the target, and a second call throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.PwdVisibleLayout;
import cn.feezu.exiangxing.R;

public class UpdatePassWordActivity_ViewBinding<T extends UpdatePassWordActivity> implements Unbinder {
  protected T target;

  private View rippleConfirmView;

  @UiThread
  public UpdatePassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim' and method 'comitPassWorld'");
    target.rippleFindpwdConfrim = Utils.castView(view, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim'", MaterialRippleLayout.class);
    // The raw view is kept so that unbind can remove its click listener after the target field has
    // been cleared.
    rippleConfirmView = view;
    view.setOnClickListener(new UpdatePassWordClickListener(this, target));
    target.etOndPas = Utils.findRequiredViewAsType(source, R.id.et_ond_pas, "field 'etOndPas'", PwdVisibleLayout.class);
    target.etNewPas = Utils.findRequiredViewAsType(source, R.id.et_new_pas, "field 'etNewPas'", PwdVisibleLayout.class);
    target.etUpdatePasAgain = Utils.findRequiredViewAsType(source, R.id.et_update_pas_again, "field 'etUpdatePasAgain'", PwdVisibleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so unbinding twice throws rather than failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rippleFindpwdConfrim = null;
    target.etOndPas = null;
    target.etNewPas = null;
    target.etUpdatePasAgain = null;

    rippleConfirmView.setOnClickListener(null);
    rippleConfirmView = null;

    this.target = null;
  }
}
