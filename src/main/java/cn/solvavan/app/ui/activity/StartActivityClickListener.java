/*
 * Calls StartActivity.onClick without the view on a debounced click. ButterKnife's base class
 * drops rapid repeat clicks.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartActivityClickListener extends DebouncingOnClickListener {
    final StartActivity activity;
    final StartActivity_ViewBinding binding;

    StartActivityClickListener(StartActivity_ViewBinding viewBinding, StartActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
