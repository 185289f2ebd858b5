/*
 * Wires the order payment screen's views and click handlers to an OrderPayActivity and later
 * releases them. The constructor finds each required view by id in source and assigns it to the
 * matching activity field. It then attaches a listener object to each of four clickable views and
 * keeps a reference to each of those views. unbind clears the activity's fields, detaches those
 * listeners and drops its target, so a second call throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  private View submitButtonView;

  private View couponTipsView;

  private View closeView;

  private View priceView;

  @UiThread
  public OrderPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description when the id is absent from source
    // or the view has the wrong type.
    target.carImgView = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'carImgView'", ImageView.class);
    target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_get_car_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_car_time'", TextView.class);
    target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
    target.tv_event_status = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tv_event_status'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvActContent = Utils.findRequiredViewAsType(source, R.id.tv_act_content, "field 'tvActContent'", TextView.class);
    target.tvGongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tvGongli'", TextView.class);
    target.tv_total_cost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tv_total_cost'", TextView.class);
    target.payWayListview = Utils.findRequiredViewAsType(source, R.id.lv_pay_way, "field 'payWayListview'", ListView.class);
    // The submit button is looked up once, then stored in btnPay and given a listener; the view is
    // kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnPay' and method 'viewClick'");
    target.btnPay = Utils.castView(view, R.id.btn_submit, "field 'btnPay'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    // The coupon tip, close and price views have no field in the activity; only their views are
    // kept here, to remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_coupon_tips, "method 'viewClick'");
    couponTipsView = view;
    view.setOnClickListener(new OrderPayOtherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new OrderPayClickDispatcher(this, target));
    view = Utils.findRequiredView(source, R.id.rl_onclick_price, "method 'viewClick'");
    priceView = view;
    view.setOnClickListener(new OrderPayViewClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails when unbind has already run, since target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carImgView = null;
    target.tv_car_model = null;
    target.tv_order_time = null;
    target.tv_get_car_time = null;
    target.tv_return_time = null;
    target.tv_event_status = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvActContent = null;
    target.tvGongli = null;
    target.tv_total_cost = null;
    target.payWayListview = null;
    target.btnPay = null;

    // Listeners are detached before the references are dropped, so these views no longer hold a
    // listener tied to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    couponTipsView.setOnClickListener(null);
    couponTipsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    priceView.setOnClickListener(null);
    priceView = null;

    this.target = null;
  }
}
