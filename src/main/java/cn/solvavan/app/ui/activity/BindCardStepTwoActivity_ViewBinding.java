/*
 * Wires the next-step view of the second card-binding screen to the activity's nextStep handler,
 * and removes that wiring on unbind.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class BindCardStepTwoActivity_ViewBinding<T extends BindCardStepTwoActivity> implements Unbinder {
  protected T target;

  private View nextStepView;

  @UiThread
  public BindCardStepTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no ripple_next_step; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.ripple_next_step, "method 'nextStep'");
    nextStepView = view;
    view.setOnClickListener(new NextStepClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Removing the listener detaches it, and the target it was built with, from the view.
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
