/*
 * A debounced click listener that passes the clicked view to OrderDetailActivity.onClick, so
 * onClick receives the same view a direct click would.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailBtnCloseClickListener extends DebouncingOnClickListener {
    private final OrderDetailActivity_ViewBinding binding;
    private final OrderDetailActivity activity;

    OrderDetailBtnCloseClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
