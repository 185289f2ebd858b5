/*
 * Binds tvAboutUsContent of an AboutUsActivity1 to the view with id tv_about_us_content under
 * source. If that view is missing or is not a TextView, it throws an exception that names the
 * field.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class AboutUsActivity1_ViewBinding<T extends AboutUsActivity1> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity1_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAboutUsContent = Utils.findRequiredViewAsType(source, R.id.tv_about_us_content, "field 'tvAboutUsContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAboutUsContent = null;

    this.target = null;
  }
}
