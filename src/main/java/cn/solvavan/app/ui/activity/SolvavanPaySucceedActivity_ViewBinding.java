/*
 * Connects the pay-succeed layout to SolvavanPaySucceedActivity. The constructor requires three
 * views, sets target.photoView, and gives the photo, the order button and the close button one
 * listener each. unbind() clears the field, detaches each listener and drops the target, so
 * unbind() may run only once.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

/**
 * Binds the pay-succeed screen: the photo view (tap to take one), the order button and the close
 * button.
 */
public class SolvavanPaySucceedActivity_ViewBinding<T extends SolvavanPaySucceedActivity> implements Unbinder {
  protected T target;

  /**
   * This is the raw View kept for unbind(). target.photoView is the same object, typed as
   * ImageView.
   */
  private View photoView;

  private View orderView;

  private View closeView;

  @UiThread
  public SolvavanPaySucceedActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pay_succeed_photo, "field 'photoView' and method 'loadPhoto'");
    target.photoView = Utils.castView(view, R.id.iv_pay_succeed_photo, "field 'photoView'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new SolvavanPaySucceedPhotoListener(this, target));
    // The order and close buttons have no activity field, so these private fields are the only
    // references kept for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btn_pay_succeed_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new SolvavanPaySucceedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pay_succeed_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new SolvavanPaySucceedCloseListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;

    photoView.setOnClickListener(null);
    photoView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
