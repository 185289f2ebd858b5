/*
 * Calls EvAccountActivity.withdrawCash on a debounced click. ButterKnife's base class drops rapid
 * repeat clicks before the withdrawal action runs.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvAccountWithdrawClickListener extends DebouncingOnClickListener {
    final EvAccountActivity activity;
    final EvAccountActivity_ViewBinding binding;

    EvAccountWithdrawClickListener(EvAccountActivity_ViewBinding viewBinding, EvAccountActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.withdrawCash();
    }
}
