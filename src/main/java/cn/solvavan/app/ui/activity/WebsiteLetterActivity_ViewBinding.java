/*
 * Connects WebsiteLetterActivity's content container field to the fl_content view, and clears both
 * that field and the target on unbind. A second unbind finds the target null and throws, and a
 * missing fl_content view makes the constructor fail.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class WebsiteLetterActivity_ViewBinding<T extends WebsiteLetterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebsiteLetterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;

    this.target = null;
  }
}
