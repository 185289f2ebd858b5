/*
 * Assigns the points-detail activity's flContent field from fl_content and sets it back to null on
 * unbind.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class CreaditRechargeDetailActivity_ViewBinding<T extends CreaditRechargeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreaditRechargeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if fl_content is missing or is not a FrameLayout, naming the field in the error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.flContent = null;

    this.target = null;
  }
}
