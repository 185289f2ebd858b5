/*
 * Binds CouponListFragment's pull-to-refresh list, code input and empty-state view from the given
 * root. Debounced taps on the exchange button are routed to setInPutNumber. unbind nulls the three
 * fields, uses exchangeRef to remove the button's listener, then drops the target; a second unbind
 * throws.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  /**
   * The only holder of the exchange button, needed to clear its listener.
   */
  private View exchangeRef;

  @UiThread
  public CouponListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.re_coupon_tickets, "field 'refreshList'", PullToRefreshListView.class);
    target.etCouponInputcode = Utils.findRequiredViewAsType(source, R.id.et_coupon_inputcode, "field 'etCouponInputcode'", ClearableEditText.class);
    target.ndv_coupon_nodata = Utils.findRequiredViewAsType(source, R.id.ndv_coupon_nodata, "field 'ndv_coupon_nodata'", NoDataView.class);
    // The lookup fails if the layout lacks the button, even though no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_coupon_exchange, "method 'setInPutNumber'");
    exchangeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInPutNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshList = null;
    target.etCouponInputcode = null;
    target.ndv_coupon_nodata = null;

    exchangeRef.setOnClickListener(null);
    exchangeRef = null;

    this.target = null;
  }
}
