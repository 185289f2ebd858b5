/*
 * Binds JfenListFragment's JfenView and its exchange button from the root view, and sends button
 * clicks through a JfenClickListener. unbind nulls both fields, detaches the listener, and throws
 * if called a second time.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.JfenView;
import cn.feezu.exiangxing.R;

public class JfenListFragment_ViewBinding<T extends JfenListFragment> implements Unbinder {
  protected T target;

  private View btnView;

  @UiThread
  public JfenListFragment_ViewBinding(final T target, View view) {
    this.target = target;

    View view_ = view;
    target.flContent = Utils.findRequiredViewAsType(view_, R.id.fl_content, "field 'flContent'", JfenView.class);
    view_ = Utils.findRequiredView(view_, R.id.btn_dh, "field 'btnDh' and method 'onClick'");
    target.btnDh = Utils.castView(view_, R.id.btn_dh, "field 'btnDh'", Button.class);
    // Kept so that unbind can remove the click listener after the fragment's fields are cleared.
    btnView = view_;
    view_.setOnClickListener(new JfenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target_ = this.target;
    if (target_ == null) throw new IllegalStateException("Bindings already cleared.");
    target_.flContent = null;
    target_.btnDh = null;

    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
