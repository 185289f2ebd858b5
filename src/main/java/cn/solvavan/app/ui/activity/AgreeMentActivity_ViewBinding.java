/*
 * Binds the webView and progress fields of an AgreeMentActivity to the views with ids webView and
 * progress under source. A missing view or a wrong type throws an exception that names the field.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class AgreeMentActivity_ViewBinding<T extends AgreeMentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreeMentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // unbind nulls both fields and the target, so it can run only once; a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;

    this.target = null;
  }
}
