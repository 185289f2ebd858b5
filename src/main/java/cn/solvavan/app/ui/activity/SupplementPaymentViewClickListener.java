/*
 * Sends debounced clicks to SupplementPaymentActivity.onViewClick with the clicked view, so the
 * activity picks the action by view.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplementPaymentViewClickListener extends DebouncingOnClickListener {
    final SupplementPaymentActivity activity;
    final SupplementPaymentActivity_ViewBinding binding;

    SupplementPaymentViewClickListener(SupplementPaymentActivity_ViewBinding viewBinding, SupplementPaymentActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
