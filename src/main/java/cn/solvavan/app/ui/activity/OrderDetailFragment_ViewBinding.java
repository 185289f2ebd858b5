/*
 * Binds the views of an order-detail layout to fields of an OrderDetailFragment or subclass,
 * attaches click listeners to seven of them, and undoes both in unbind. The constructor looks up
 * each id under source and casts the view to the field's widget type. Each clickable view is also
 * kept in a private field and given a listener built from this binding and the fragment;
 * FragmentOpenClickListener, for one, forwards its click to the fragment's onClick. unbind nulls
 * the fields, detaches those seven listeners and clears target, after which another call throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

/**
 * Generic over T so subclasses of OrderDetailFragment can reuse it; target fields are written
 * directly, so they cannot be private.
 */
public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * These seven View fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewWhistle;

  private View viewOpen;

  private View viewClose;

  private View viewGiveBack;

  private View viewSubmit;

  private View viewBtnClose;

  /**
   * layout_coupon has no target field in this binding, so this is the only reference held to it.
   */
  private View viewCoupon;

  /**
   * Runs on the UI thread, as annotated. Each butterknife Utils lookup throws
   * IllegalStateException with the quoted description if the id is absent under source or the view
   * has the wrong class, so layout mismatches surface as soon as the fragment binds.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivDetailCost = Utils.findRequiredViewAsType(source, R.id.iv_detail_cost, "field 'ivDetailCost'", ImageView.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", ScrollView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_get_car_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_car_time'", TextView.class);
    target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
    target.tv_interval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tv_interval'", TextView.class);
    target.tv_charging_status = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tv_charging_status'", TextView.class);
    // The fragment's field is tv_timing, while the activity binding writes tvTiming for the same
    // id, so code shared between the two cannot assume one field name.
    target.tv_timing = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tv_timing'", TextView.class);
    target.tv_total_cost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tv_total_cost'", TextView.class);
    // Clickable views are found with findRequiredView, cast into the target field, remembered in a
    // private field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_whistle, "field 'ibtn_whistle' and method 'onClick'");
    target.ibtn_whistle = Utils.castView(view, R.id.tv_whistle, "field 'ibtn_whistle'", ImageButton.class);
    viewWhistle = view;
    view.setOnClickListener(new FragmentWhistleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'ibtn_open' and method 'onClick'");
    target.ibtn_open = Utils.castView(view, R.id.tv_open, "field 'ibtn_open'", ImageButton.class);
    viewOpen = view;
    // This listener hands each debounced click to the fragment's onClick along with the clicked
    // view.
    view.setOnClickListener(new FragmentOpenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'ibtn_close' and method 'onClick'");
    target.ibtn_close = Utils.castView(view, R.id.tv_close, "field 'ibtn_close'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new FragmentCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_give_back, "field 'ibtn_give_back' and method 'onClick'");
    target.ibtn_give_back = Utils.castView(view, R.id.tv_give_back, "field 'ibtn_give_back'", ImageButton.class);
    viewGiveBack = view;
    view.setOnClickListener(new FragmentGiveBackClickListener(this, target));
    // ripple_submit only gets a field; the listener sits on btn_submit.
    target.ripple_submit = Utils.findRequiredViewAsType(source, R.id.ripple_submit, "field 'ripple_submit'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new FragmentSubmitClickListener(this, target));
    target.layout_car_controll_one = Utils.findRequiredViewAsType(source, R.id.layout_car_controll_one, "field 'layout_car_controll_one'", LinearLayout.class);
    target.layout_pay_option = Utils.findRequiredViewAsType(source, R.id.layout_pay_option, "field 'layout_pay_option'", LinearLayout.class);
    target.layout_pay_weixin = Utils.findRequiredViewAsType(source, R.id.layout_pay_weixin, "field 'layout_pay_weixin'", LinearLayout.class);
    target.layout_pay_alipay = Utils.findRequiredViewAsType(source, R.id.layout_pay_alipay, "field 'layout_pay_alipay'", LinearLayout.class);
    // The tv_coupon_tips view lands in tv_coupon_money, and other fields here also follow their
    // ids loosely, so match by R.id when editing the layout.
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tv_coupon_money'", TextView.class);
    target.layout_pay_card = Utils.findRequiredViewAsType(source, R.id.layout_pay_card, "field 'layout_pay_card'", LinearLayout.class);
    target.mTvGetCarAdress = Utils.findRequiredViewAsType(source, R.id.tv_car_adress, "field 'mTvGetCarAdress'", TextView.class);
    target.rlOnClickPrice = Utils.findRequiredViewAsType(source, R.id.rl_onclick_price, "field 'rlOnClickPrice'", RelativeLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.bleTipsView = Utils.findRequiredViewAsType(source, R.id.tv_ble_tips, "field 'bleTipsView'", TextView.class);
    target.layout_pay_account = Utils.findRequiredViewAsType(source, R.id.layout_pay_account, "field 'layout_pay_account'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvActContent = Utils.findRequiredViewAsType(source, R.id.tv_act_content, "field 'tvActContent'", TextView.class);
    // tvGongliPrice takes the tv_gongli view, which the activity binding stores as tvGongli.
    target.tvGongliPrice = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tvGongliPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Here btn_close is cast to ImageView, so the element under this id must be an ImageView or a
    // subclass such as ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeView' and method 'onClick'");
    target.closeView = Utils.castView(view, R.id.btn_close, "field 'closeView'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new FragmentBtnCloseClickListener(this, target));
    target.topRoundView = Utils.findRequiredViewAsType(source, R.id.top_round, "field 'topRoundView'", ImageView.class);
    target.rentTimeView = Utils.findRequiredViewAsType(source, R.id.tv_car_rentTime, "field 'rentTimeView'", TextView.class);
    target.penaltyView = Utils.findRequiredViewAsType(source, R.id.tv_car_penalty, "field 'penaltyView'", TextView.class);
    // layout_coupon is bound for its click only, so unbind clears its listener but has no field to
    // null.
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onClick'");
    viewCoupon = view;
    view.setOnClickListener(new FragmentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the private view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, in the same order, so the fragment stops referencing
    // these views.
    target.ivDetailCost = null;
    target.scrollMain = null;
    target.iv_car = null;
    target.tv_car_model = null;
    target.tv_order_time = null;
    target.tv_get_car_time = null;
    target.tv_return_time = null;
    target.tv_interval = null;
    target.tv_charging_status = null;
    target.tv_timing = null;
    target.tv_total_cost = null;
    target.ibtn_whistle = null;
    target.ibtn_open = null;
    target.ibtn_close = null;
    target.ibtn_give_back = null;
    target.ripple_submit = null;
    target.btn_submit = null;
    target.layout_car_controll_one = null;
    target.layout_pay_option = null;
    target.layout_pay_weixin = null;
    target.layout_pay_alipay = null;
    target.tv_coupon_money = null;
    target.layout_pay_card = null;
    target.mTvGetCarAdress = null;
    target.rlOnClickPrice = null;
    target.llPassword = null;
    target.mTvPassword = null;
    target.ivSelected = null;
    target.bleTipsView = null;
    target.layout_pay_account = null;
    target.tvPrice = null;
    target.tvActContent = null;
    target.tvGongliPrice = null;
    target.tvTime = null;
    target.closeView = null;
    target.topRoundView = null;
    target.rentTimeView = null;
    target.penaltyView = null;

    // Detaching each listener drops the view's reference to a listener constructed with this
    // binding and the fragment.
    viewWhistle.setOnClickListener(null);
    viewWhistle = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGiveBack.setOnClickListener(null);
    viewGiveBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;

    // Cleared last, so any later unbind reaches the guard above.
    this.target = null;
  }
}
