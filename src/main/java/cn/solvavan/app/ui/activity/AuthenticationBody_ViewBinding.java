/*
 * Wires the activity's layout into its fields. It looks up three display views and the two
 * clickable views, and routes the two views' clicks to listener objects that hold both this
 * binding and the target. unbind reverses all of it and may run only once.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class AuthenticationBody_ViewBinding<T extends AuthenticationBody> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View rlUpUserView;

  private View btnNextStepView;

  @UiThread
  public AuthenticationBody_ViewBinding(final T target, View source) {
    this.target = target;

    // A view missing from the layout makes the lookup throw, and the quoted description names the
    // field in that error.
    target.ivUserPapers = Utils.findRequiredViewAsType(source, R.id.iv_user_papers, "field 'ivUserPapers'", ImageView.class);
    target.tvBgUserPapers = Utils.findRequiredViewAsType(source, R.id.tv_bg_user_papers, "field 'tvBgUserPapers'", TextView.class);
    target.tvUpUserImg = Utils.findRequiredViewAsType(source, R.id.tv_up_user_img, "field 'tvUpUserImg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_up_user_img, "field 'rlUpUserImg' and method 'onViewClick'");
    target.rlUpUserImg = Utils.castView(view, R.id.rl_up_user_img, "field 'rlUpUserImg'", RelativeLayout.class);
    rlUpUserView = view;
    // The listener holds the target, so the view keeps the activity reachable until unbind clears
    // it.
    view.setOnClickListener(new AuthenticationBodyViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new AuthenticationBodyOnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPapers = null;
    target.tvBgUserPapers = null;
    target.tvUpUserImg = null;
    target.rlUpUserImg = null;
    target.btnNextStep = null;

    // Clearing the listeners breaks the view-to-listener-to-activity references before the views
    // are dropped.
    rlUpUserView.setOnClickListener(null);
    rlUpUserView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;

    this.target = null;
  }
}
