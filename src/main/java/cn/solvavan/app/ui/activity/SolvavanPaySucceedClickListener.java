/*
 * Calls SolvavanPaySucceedActivity.onClick without the view on a debounced click. ButterKnife's
 * base class drops rapid repeat clicks first.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SolvavanPaySucceedClickListener extends DebouncingOnClickListener {
    final SolvavanPaySucceedActivity activity;
    final SolvavanPaySucceedActivity_ViewBinding binding;

    SolvavanPaySucceedClickListener(SolvavanPaySucceedActivity_ViewBinding viewBinding, SolvavanPaySucceedActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
