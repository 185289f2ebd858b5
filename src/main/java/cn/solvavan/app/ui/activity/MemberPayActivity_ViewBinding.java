/*
 * Binds the membership purchase screen's views to the target activity's fields and wires the pay
 * button to target.onPay through a debouncing listener. The button view is kept in its own field
 * so that unbind can remove the listener. unbind then clears it and the target, and a second call
 * throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class MemberPayActivity_ViewBinding<T extends MemberPayActivity> implements Unbinder {
    protected T target;

    private View payBtnView;

    @UiThread
    public MemberPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.chargeListView = Utils.findRequiredViewAsType(source, R.id.lv_charge_way, "field 'chargeListView'", ListView.class);
        target.protocolView = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'protocolView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneView'", TextView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tv_protocol_tips, "field 'tipsView'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'line'", LinearLayout.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
        View view;
        // The pay button is fetched untyped first because the same view feeds both the field and
        // the click listener. The message names both, so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'payBtn' and method 'onPay'");
        target.payBtn = Utils.castView(view, R.id.btn_pay, "field 'payBtn'", Button.class);
        payBtnView = view;
        // The debouncing listener drops rapid repeat taps before they reach onPay.
        payBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPay();
      }
    });
        target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'tipsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chargeListView = null;
        target.protocolView = null;
        target.phoneView = null;
        target.tipsView = null;
        target.line = null;
        target.priceView = null;
        target.payBtn = null;
        target.tipsLayout = null;
        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the activity.
        payBtnView.setOnClickListener(null);
        payBtnView = null;

        this.target = null;
    }
}
