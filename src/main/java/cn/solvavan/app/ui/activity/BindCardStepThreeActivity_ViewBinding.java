/*
 * Attaches a debounced click listener to ripple_done that calls complete. unbind only removes that
 * listener, and it throws if run a second time.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class BindCardStepThreeActivity_ViewBinding<T extends BindCardStepThreeActivity> implements Unbinder {
  protected T target;

  private View viewRippleDone;

  @UiThread
  public BindCardStepThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ripple_done, "method 'complete'");
    viewRippleDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listener drops its reference to the activity.
    viewRippleDone.setOnClickListener(null);
    viewRippleDone = null;

    this.target = null;
  }
}
