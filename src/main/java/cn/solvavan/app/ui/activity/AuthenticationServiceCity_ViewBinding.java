/*
 * Binds AuthenticationServiceCity's city label and invite-code field, and routes clicks on the
 * label and the next-step button to onViewClick. unbind clears the fields and both listeners, and
 * it throws if called a second time.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class AuthenticationServiceCity_ViewBinding<T extends AuthenticationServiceCity> implements Unbinder {
  protected T target;

  private View viewTvCity;

  private View viewBtnNextStep;

  @UiThread
  public AuthenticationServiceCity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClick'");
    // tv_city is both a bound field and a click source, so its view is looked up once and then
    // cast.
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.registInviteCode = Utils.findRequiredViewAsType(source, R.id.regist_invite_code, "field 'registInviteCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClick'");
    viewBtnNextStep = view;
    // Debounced, so rapid repeated taps collapse into one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.registInviteCode = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;

    this.target = null;
  }
}
