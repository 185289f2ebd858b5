/*
 * Binds WebsiteSwipLetterFragment's list, empty-state view and delete-all button by id, each
 * required to exist and checked for type. The button is found once as a plain View, so one object
 * serves the field, the saved reference and the WebsiteClickListener built from this binding and
 * the target. unbind nulls the three fields, detaches that listener through the saved reference
 * and clears target. A second call throws IllegalStateException.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.internal.PullToRefreshSwipListView;

public class WebsiteSwipLetterFragment_ViewBinding<T extends WebsiteSwipLetterFragment> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listener after the target's field is nulled.
   */
  private View viewBtnWsdlDeleteAll;

  @UiThread
  public WebsiteSwipLetterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshSwipListView = Utils.findRequiredViewAsType(source, R.id.swip_list, "field 'refreshSwipListView'", PullToRefreshSwipListView.class);
    target.ndv_website_nodata = Utils.findRequiredViewAsType(source, R.id.ndv_website_nodata, "field 'ndv_website_nodata'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.btn_wsdl_delete_all, "field 'btnWsdlDeleteAll' and method 'onClick'");
    target.btnWsdlDeleteAll = Utils.castView(view, R.id.btn_wsdl_delete_all, "field 'btnWsdlDeleteAll'", Button.class);
    viewBtnWsdlDeleteAll = view;
    view.setOnClickListener(new WebsiteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshSwipListView = null;
    target.ndv_website_nodata = null;
    target.btnWsdlDeleteAll = null;

    viewBtnWsdlDeleteAll.setOnClickListener(null);
    viewBtnWsdlDeleteAll = null;

    this.target = null;
  }
}
