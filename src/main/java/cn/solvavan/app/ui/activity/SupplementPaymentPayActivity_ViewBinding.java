/*
 * A Butter Knife binding that finds the balance label, confirm button and pay method list in the
 * layout, stores them in the activity's fields and attaches the button's click listener. unbind
 * clears the fields and detaches the listener.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class SupplementPaymentPayActivity_ViewBinding<T extends SupplementPaymentPayActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps a reference to the confirm button so unbind can remove its click listener.
     */
    private View view2131165218;

    @UiThread
    public SupplementPaymentPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvEvaccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_evaccount_money, "field 'tvEvaccountMoney'", TextView.class);
        // The description string appears in the error raised when the view is missing, and names
        // both the field and the onClick method bound to it.
        view = Utils.findRequiredView(source, R.id.btn_accountrecharge_confrim, "field 'btnAccountrechargeConfrim' and method 'onClick'");
        target.btnAccountrechargeConfrim = Utils.castView(view, R.id.btn_accountrecharge_confrim, "field 'btnAccountrechargeConfrim'", Button.class);
        view2131165218 = view;
        view.setOnClickListener(new SupplementPaymentClickListener(this, target));

        target.chargeListView = Utils.findRequiredViewAsType(source, R.id.lv_charge_way, "field 'chargeListView'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvEvaccountMoney = null;
        target.btnAccountrechargeConfrim = null;
        target.chargeListView = null;

        view2131165218.setOnClickListener(null);
        view2131165218 = null;

        this.target = null;
    }
}
