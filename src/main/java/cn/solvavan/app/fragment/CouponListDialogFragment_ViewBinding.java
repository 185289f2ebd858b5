package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.CouponPickerView;
import cn.feezu.exiangxing.R;

public class CouponListDialogFragment_ViewBinding<T extends CouponListDialogFragment> implements Unbinder {
  protected T target;

  private View commitRef;

  private View viewHalfRef;

  @UiThread
  public CouponListDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_couponlist_comit, "field 'tvCouponlistComit' and method 'comitSelectedContent'");
    target.tvCouponlistComit = Utils.castView(view, R.id.tv_couponlist_comit, "field 'tvCouponlistComit'", TextView.class);
    commitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comitSelectedContent();
      }
    });
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.pickView = Utils.findRequiredViewAsType(source, R.id.pick_view, "field 'pickView'", CouponPickerView.class);
    view = Utils.findRequiredView(source, R.id.view_half, "field 'viewHalf' and method 'dismissDialog'");
    target.viewHalf = view;
    viewHalfRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponlistComit = null;
    target.lineview = null;
    target.pickView = null;
    target.viewHalf = null;

    commitRef.setOnClickListener(null);
    commitRef = null;
    viewHalfRef.setOnClickListener(null);
    viewHalfRef = null;

    this.target = null;
  }
}
