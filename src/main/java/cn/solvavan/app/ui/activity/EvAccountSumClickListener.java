/*
 * Calls EvAccountActivity.evaccountSum on a debounced click. ButterKnife's base class drops rapid
 * repeat clicks first.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvAccountSumClickListener extends DebouncingOnClickListener {
    final EvAccountActivity activity;
    final EvAccountActivity_ViewBinding binding;

    EvAccountSumClickListener(EvAccountActivity_ViewBinding viewBinding, EvAccountActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.evaccountSum();
    }
}
