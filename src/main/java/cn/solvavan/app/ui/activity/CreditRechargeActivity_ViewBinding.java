/*
 * Binds CreditRechargeActivity's annotated view fields to views found under a source view and
 * wires the confirm and back clicks; unbind undoes both. The constructor looks each view up by id,
 * failing for any that is absent, and keeps the two clickable views so their listeners can be
 * removed later.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class CreditRechargeActivity_ViewBinding<T extends CreditRechargeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewConfirm;

    private View viewBack;

    @UiThread
    public CreditRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvEvaccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_evaccount_money, "field 'tvEvaccountMoney'", TextView.class);
        target.rlEvaccountSum = Utils.findRequiredViewAsType(source, R.id.rl_evaccount_sum, "field 'rlEvaccountSum'", RelativeLayout
                .class);
        target.etAccountrechargeRechargesum = Utils.findRequiredViewAsType(source, R.id.et_accountrecharge_rechargesum,
                "field 'etAccountrechargeRechargesum'", ClearableEditText.class);
        // One lookup serves both the field and the onClick method, so the error text for a missing
        // view names both.
        view = Utils.findRequiredView(source, R.id.btn_accountrecharge_confrim, "field 'btnAccountrechargeConfrim' and method 'onClick'");
        target.btnAccountrechargeConfrim = Utils.castView(view, R.id.btn_accountrecharge_confrim, "field" +
                " 'btnAccountrechargeConfrim'", Button.class);
        viewConfirm = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rippleAccountrechargeComfrim = Utils.findRequiredViewAsType(source, R.id.ripple_accountrecharge_comfrim, "field " +
                "'rippleAccountrechargeComfrim'", MaterialRippleLayout.class);
        target.chargeListView = Utils.findRequiredViewAsType(source, R.id.lv_charge_way, "field 'chargeListView'", ListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gv_active, "field 'recyclerView'", RecyclerView.class);
        // line is kept as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line_bottom, "field 'line'");

        view = Utils.findRequiredView(source, R.id.iv_mm_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.tvEvaccountMoney = null;
        target.rlEvaccountSum = null;
        target.etAccountrechargeRechargesum = null;
        target.btnAccountrechargeConfrim = null;
        target.rippleAccountrechargeComfrim = null;
        target.chargeListView = null;
        target.recyclerView = null;
        target.line = null;

        // Removing the listeners drops the anonymous classes' hold on target, along with the view
        // references.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
