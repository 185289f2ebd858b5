/*
 * Connects AuthenticationIdCard to its layout: it looks up each view by id, stores it into the
 * activity's fields and attaches click listeners that call onViewClick. unbind reverses this by
 * clearing the fields and listeners. It may run only once, because a second call finds target null
 * and throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class AuthenticationIdCard_ViewBinding<T extends AuthenticationIdCard> implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  private View viewRlUpUserImg;

  private View viewBtnNextStep;

  @UiThread
  public AuthenticationIdCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    target.ivUserPapers = Utils.findRequiredViewAsType(source, R.id.iv_user_papers, "field 'ivUserPapers'", ImageView.class);
    target.tvBgUserPapers = Utils.findRequiredViewAsType(source, R.id.tv_bg_user_papers, "field 'tvBgUserPapers'", TextView.class);
    target.tvUpUserImg = Utils.findRequiredViewAsType(source, R.id.tv_up_user_img, "field 'tvUpUserImg'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.et_user_num, "field 'etUserNum'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_up_user_img, "field 'rlUpUserImg' and method 'onViewClick'");
    target.rlUpUserImg = Utils.castView(view, R.id.rl_up_user_img, "field 'rlUpUserImg'", RelativeLayout.class);
    viewRlUpUserImg = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // btn_next_step has no field, only a click handler, so only its View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClick'");
    viewBtnNextStep = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPapers = null;
    target.tvBgUserPapers = null;
    target.tvUpUserImg = null;
    target.etUserName = null;
    target.etUserNum = null;
    target.rlUpUserImg = null;

    // The listeners are removed so the views no longer hold the activity through them.
    viewRlUpUserImg.setOnClickListener(null);
    viewRlUpUserImg = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;

    this.target = null;
  }
}
