/*
 * ButterKnife binding that fills the activity's tvTips field from the given root view and clears
 * it again on unbind.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class InsuranceInfoActivity_ViewBinding<T extends InsuranceInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no TextView with this id exists under source. The quoted field name is used in
    // that error message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTips = null;

    this.target = null;
  }
}
