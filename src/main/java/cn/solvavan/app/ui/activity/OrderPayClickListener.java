/*
 * Debounced click listener that hands the clicked view to OrderPayActivity.viewClick.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListener extends DebouncingOnClickListener {
    final OrderPayActivity_ViewBinding binding;
    final OrderPayActivity activity;
    OrderPayClickListener(OrderPayActivity_ViewBinding binding, OrderPayActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.viewClick(v);
    }
}
