/*
 * Connects WebsiteLetterDetailActivity's body and title text views to their layout ids, and sets
 * both fields and the target back to null on unbind. A missing or wrongly typed view makes the
 * constructor throw, and calling unbind a second time throws because the target is already null.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class WebsiteLetterDetailActivity_ViewBinding<T extends WebsiteLetterDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebsiteLetterDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWebsiteletterDetail = Utils.findRequiredViewAsType(source, R.id.tv_websiteletter_detail, "field 'tvWebsiteletterDetail'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWebsiteletterDetail = null;
    target.titleView = null;

    this.target = null;
  }
}
