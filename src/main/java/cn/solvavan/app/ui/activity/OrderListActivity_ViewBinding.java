/*
 * Finds the four views by id and assigns them to the activity's fields. unbind sets them to null
 * and drops the target, so calling it a second time throws IllegalStateException. No listeners are
 * attached here, so unbind only clears references.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rbtnCurrentOrder = Utils.findRequiredViewAsType(source, R.id.rbtn_current_order, "field 'rbtnCurrentOrder'", RadioButton.class);
    target.rbtnAlreadyOrder = Utils.findRequiredViewAsType(source, R.id.rbtn_already_order, "field 'rbtnAlreadyOrder'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This null check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;
    target.rbtnCurrentOrder = null;
    target.rbtnAlreadyOrder = null;
    target.radioGroup = null;

    this.target = null;
  }
}
