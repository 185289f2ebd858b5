/*
 * Connects an OrderPrePayActivity's layout to its annotated fields and click handling. The
 * constructor looks up each required view in source and assigns it to the target's field. For the
 * three clickable views, it also keeps the view in a field and attaches a listener that holds both
 * this binding and the target. unbind reverses this: it nulls the target's fields, detaches and
 * drops the stored views, then clears target.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class OrderPrePayActivity_ViewBinding<T extends OrderPrePayActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners.
   */
  private View view2131165257;

  private View view2131165239;

  private View view2131165417;

  @UiThread
  public OrderPrePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is missing from source, and the description
    // strings name the field in that failure message.
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", LinearLayout.class);
    target.payDetail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'payDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_show, "field 'couponShow' and method 'onViewClick'");
    target.couponShow = Utils.castView(view, R.id.coupon_show, "field 'couponShow'", LinearLayout.class);
    view2131165257 = view;
    view.setOnClickListener(new OrderPrePayViewClickDispatcher(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131165239 = view;
    view.setOnClickListener(new OrderPrePayClickListener(this, target));
    target.tvTitleCoupon = Utils.findRequiredViewAsType(source, R.id.tv_title_coupon, "field 'tvTitleCoupon'", TextView.class);
    target.tvCostTips = Utils.findRequiredViewAsType(source, R.id.tv_cost_tips, "field 'tvCostTips'", TextView.class);
    // ll_cost_tips has no field on the target; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ll_cost_tips, "method 'onViewClick'");
    view2131165417 = view;
    view.setOnClickListener(new OrderPrePayViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderDetail = null;
    target.payDetail = null;
    target.couponShow = null;
    target.btnSubmit = null;
    target.tvTitleCoupon = null;
    target.tvCostTips = null;

    view2131165257.setOnClickListener(null);
    view2131165257 = null;
    view2131165239.setOnClickListener(null);
    view2131165239 = null;
    view2131165417.setOnClickListener(null);
    view2131165417 = null;

    this.target = null;
  }
}
