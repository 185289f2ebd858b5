/*
 * Sends debounced clicks to OrderDetailActivity.onClick with the clicked view, so the activity
 * picks the action from the view.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailWhistleClickListener extends DebouncingOnClickListener {
    final OrderDetailActivity activity;
    final OrderDetailActivity_ViewBinding binding;

    OrderDetailWhistleClickListener(OrderDetailActivity_ViewBinding viewBinding, OrderDetailActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
