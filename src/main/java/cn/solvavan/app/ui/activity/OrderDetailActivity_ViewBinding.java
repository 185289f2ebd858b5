/*
 * Binds the views of an order-detail layout to fields of an OrderDetailActivity or subclass,
 * attaches click listeners, and undoes both in unbind. The constructor looks up each id under
 * source and casts the view to the field's widget type. For the seven clickable views it also
 * keeps a private reference and installs a listener built from this binding and the target. unbind
 * nulls every target field it set, detaches and drops those seven listener views, and finally
 * clears target, so a binding can be unbound only once.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

/**
 * Generic over T so one binding serves OrderDetailActivity and its subclasses; the target fields
 * are assigned directly, so they cannot be private.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * This and the six View fields below hold the views that got click listeners, and they are
     * read only by unbind, which detaches those listeners without repeating the id lookups.
     */
    private View viewWhistle;

    private View viewOpen;

    private View viewClose;

    private View viewGiveBack;

    private View viewSubmit;

    private View viewCoupon;

    /**
     * The btn_close view has a listener but no target field, so this is the only reference the
     * binding keeps to it.
     */
    private View viewBtnClose;

    /**
     * Must run on the UI thread, as annotated. Each butterknife Utils lookup throws
     * IllegalStateException with the quoted field or method text when an id is missing under
     * source or the view is not of the requested class, so a layout change that drops or retypes
     * one of these ids fails here at bind time.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view, carrying the found view to castView, the private field
        // and setOnClickListener.
        View view;
        target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", TextView.class);
        target.ivDetailCost = Utils.findRequiredViewAsType(source, R.id.iv_detail_cost, "field 'ivDetailCost'", ImageView.class);
        target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", ScrollView.class);
        target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
        target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_get_car_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_car_time'", TextView.class);
        target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
        target.tv_interval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tv_interval'", TextView.class);
        target.tv_charging_status = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tv_charging_status'", TextView.class);
        target.tv_total_cost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tv_total_cost'", TextView.class);
        // Clickable views take three steps: a plain required lookup, a cast into the target field,
        // then a listener; the private field keeps the same view so unbind can clear that
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_whistle, "field 'ibtn_whistle' and method 'onClick'");
        // The layout element with this id must be an ImageButton or a subclass, or castView
        // throws.
        target.ibtn_whistle = Utils.castView(view, R.id.tv_whistle, "field 'ibtn_whistle'", ImageButton.class);
        viewWhistle = view;
        view.setOnClickListener(new OrderDetailWhistleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'ibtn_open' and method 'onClick'");
        target.ibtn_open = Utils.castView(view, R.id.tv_open, "field 'ibtn_open'", ImageButton.class);
        viewOpen = view;
        view.setOnClickListener(new OrderDetailOnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'ibtn_close' and method 'onClick'");
        target.ibtn_close = Utils.castView(view, R.id.tv_close, "field 'ibtn_close'", ImageButton.class);
        viewClose = view;
        view.setOnClickListener(new OrderDetailCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_give_back, "field 'ibtn_give_back' and method 'onClick'");
        target.ibtn_give_back = Utils.castView(view, R.id.tv_give_back, "field 'ibtn_give_back'", ImageButton.class);
        viewGiveBack = view;
        view.setOnClickListener(new OrderDetailGiveBackClickListener(this, target));
        // ripple_submit only gets a field; the submit click listener sits on the btn_submit view
        // below.
        target.ripple_submit = Utils.findRequiredViewAsType(source, R.id.ripple_submit, "field 'ripple_submit'", MaterialRippleLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new OrderDetailSubmitClickListener(this, target));
        target.layout_car_controll_one = Utils.findRequiredViewAsType(source, R.id.layout_car_controll_one, "field 'layout_car_controll_one'", LinearLayout.class);
        target.layout_pay_option = Utils.findRequiredViewAsType(source, R.id.layout_pay_option, "field 'layout_pay_option'", LinearLayout.class);
        // layout_coupon is both stored in the target and given a listener, so unbind handles it
        // twice: once as a field and once as a listener view.
        view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layout_coupon' and method 'onClick'");
        target.layout_coupon = Utils.castView(view, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
        viewCoupon = view;
        view.setOnClickListener(new OrderDetailClickListener(this, target));
        target.layout_pay_weixin = Utils.findRequiredViewAsType(source, R.id.layout_pay_weixin, "field 'layout_pay_weixin'", LinearLayout.class);
        target.layout_pay_alipay = Utils.findRequiredViewAsType(source, R.id.layout_pay_alipay, "field 'layout_pay_alipay'", LinearLayout.class);
        // Field and id names differ here: tv_coupon_money gets the tv_coupon_tips view, and
        // several fields below follow their ids only loosely, so match by the R.id argument when
        // editing the layout.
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
        target.tvGongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tvGongli'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.evMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_evaccount_money, "field 'evMoneyView'", TextView.class);
        target.tv_cancel_view = Utils.findRequiredViewAsType(source, R.id.tv_cancel_view, "field 'tv_cancel_view'", TextView.class);
        target.tv_wechat_tips = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tips, "field 'tv_wechat_tips'", TextView.class);
        target.tv_alipay_tips = Utils.findRequiredViewAsType(source, R.id.tv_alipay_tips, "field 'tv_alipay_tips'", TextView.class);
        target.tv_pay_tips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tv_pay_tips'", TextView.class);
        target.chargeWayView = Utils.findRequiredViewAsType(source, R.id.lv_charge_way, "field 'chargeWayView'", ListView.class);
        target.rentTimeView = Utils.findRequiredViewAsType(source, R.id.tv_car_rentTime, "field 'rentTimeView'", TextView.class);
        target.penaltyView = Utils.findRequiredViewAsType(source, R.id.tv_car_penalty, "field 'penaltyView'", TextView.class);
        // btn_close gets a listener but no target field, so only the method appears in the error
        // text and unbind clears only its listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        viewBtnClose = view;
        view.setOnClickListener(new OrderDetailBtnCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind instead of dereferencing the already-null private view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any target code that reads these fields sees null instead of the views.
        target.tvTiming = null;
        target.ivDetailCost = null;
        target.scrollMain = null;
        target.iv_car = null;
        target.tv_car_model = null;
        target.tv_order_time = null;
        target.tv_get_car_time = null;
        target.tv_return_time = null;
        target.tv_interval = null;
        target.tv_charging_status = null;
        target.tv_total_cost = null;
        target.ibtn_whistle = null;
        target.ibtn_open = null;
        target.ibtn_close = null;
        target.ibtn_give_back = null;
        target.ripple_submit = null;
        target.btn_submit = null;
        target.layout_car_controll_one = null;
        target.layout_pay_option = null;
        target.layout_coupon = null;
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
        target.tvGongli = null;
        target.tvTime = null;
        target.evMoneyView = null;
        target.tv_cancel_view = null;
        target.tv_wechat_tips = null;
        target.tv_alipay_tips = null;
        target.tv_pay_tips = null;
        target.chargeWayView = null;
        target.rentTimeView = null;
        target.penaltyView = null;

        // Removing each listener drops the view's reference to a listener that was constructed
        // with this binding and the target.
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
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;

        // Cleared last, so a later unbind hits the guard above.
        this.target = null;
    }
}
