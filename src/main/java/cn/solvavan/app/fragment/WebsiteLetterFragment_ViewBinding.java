/*
 * Binds WebsiteLetterFragment's refreshList from the layout by id, with a type check, and throws
 * when the view is missing. unbind nulls the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class WebsiteLetterFragment_ViewBinding<T extends WebsiteLetterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebsiteLetterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshList = null;

    this.target = null;
  }
}
