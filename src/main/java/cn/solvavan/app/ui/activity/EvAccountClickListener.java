/*
 * Calls EvAccountActivity.onClick without the view on a debounced click. ButterKnife's base class
 * drops rapid repeat clicks first.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvAccountClickListener extends DebouncingOnClickListener {
    final EvAccountActivity activity;
    final EvAccountActivity_ViewBinding binding;

    EvAccountClickListener(EvAccountActivity_ViewBinding viewBinding, EvAccountActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
