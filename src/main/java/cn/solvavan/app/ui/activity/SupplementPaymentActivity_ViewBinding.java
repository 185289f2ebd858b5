/*
 * Binds SupplementPaymentActivity's list and pay button and routes pay-button clicks through
 * SupplementPaymentViewClickListener, which holds this binding and the target. The button view is
 * kept in payView so unbind can remove that listener after nulling the fields. A second unbind
 * throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class SupplementPaymentActivity_ViewBinding<T extends SupplementPaymentActivity> implements Unbinder {
    protected T target;

    private View payView;

    @UiThread
    public SupplementPaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.refTotalMoney = Utils.findRequiredViewAsType(source, R.id.ref_total_money, "field 'refTotalMoney'", PullToRefreshListView.class);
        // A single lookup feeds both the btnPay field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_login_confrim, "field 'btnPay' and method 'onViewClick'");
        target.btnPay = Utils.castView(view, R.id.btn_login_confrim, "field 'btnPay'", Button.class);
        payView = view;
        view.setOnClickListener(new SupplementPaymentViewClickListener(this, target));

    }

    // 调用unbind 后，进行View的置空操作
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.refTotalMoney = null;
        target.btnPay = null;

        // Detaching the listener drops its references to the binding and the activity.
        payView.setOnClickListener(null);
        payView = null;

        this.target = null;
    }
}
