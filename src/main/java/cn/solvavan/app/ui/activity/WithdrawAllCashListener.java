/*
 * Forwards a debounced click to WithdrawCashActivity.onWIthdrawAllCash; the binding is stored but
 * never read here.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawAllCashListener extends DebouncingOnClickListener {
    final WithdrawCashActivity_ViewBinding binding;
    final WithdrawCashActivity activity;

    WithdrawAllCashListener(WithdrawCashActivity_ViewBinding binding, WithdrawCashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the base class lets through.
        activity.onWIthdrawAllCash();
    }
}
