/*
 * Connects the password reset screen's fields to views in its layout and routes clicks on the send
 * and confirm views to sendCodeNubber and comitPassword. The two clickable views are also kept
 * here so that unbind can detach their listeners. Unbind then clears every field and refuses a
 * second call.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.solvavan.app.widget.PwdVisibleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the send view so unbind can remove its click listener.
   */
  private View view2131165704;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view2131165538;

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etFindpwdPhone = Utils.findRequiredViewAsType(source, R.id.et_findpwd_phone, "field 'etFindpwdPhone'", ClearableEditText.class);
    // The send view is both a field and a click target. It is found as a plain View, then cast,
    // and the same reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_findpwd_sendmail, "field 'tvFindpwdSendmail' and method 'sendCodeNubber'");
    target.tvFindpwdSendmail = Utils.castView(view, R.id.tv_findpwd_sendmail, "field 'tvFindpwdSendmail'", TextView.class);
    view2131165704 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeNubber();
      }
    });
    target.etFindpwdInputcode = Utils.findRequiredViewAsType(source, R.id.et_findpwd_inputcode, "field 'etFindpwdInputcode'", ClearableEditText.class);
    target.etFindpwdInputpwd = Utils.findRequiredViewAsType(source, R.id.et_findpwd_inputpwd, "field 'etFindpwdInputpwd'", PwdVisibleLayout.class);
    target.etFindpwdConfrimpwd = Utils.findRequiredViewAsType(source, R.id.et_findpwd_confrimpwd, "field 'etFindpwdConfrimpwd'", PwdVisibleLayout.class);
    view = Utils.findRequiredView(source, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim' and method 'comitPassword'");
    target.rippleFindpwdConfrim = Utils.castView(view, R.id.ripple_findpwd_confrim, "field 'rippleFindpwdConfrim'", MaterialRippleLayout.class);
    view2131165538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comitPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFindpwdPhone = null;
    target.tvFindpwdSendmail = null;
    target.etFindpwdInputcode = null;
    target.etFindpwdInputpwd = null;
    target.etFindpwdConfrimpwd = null;
    target.rippleFindpwdConfrim = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the cleared screen.
    view2131165704.setOnClickListener(null);
    view2131165704 = null;
    view2131165538.setOnClickListener(null);
    view2131165538 = null;
  }
}
