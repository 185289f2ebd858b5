/*
 * Debounced click listener that forwards each accepted click to the order line activity's
 * closeView().
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseViewClickListener extends DebouncingOnClickListener {
    final OrderLineActivity_ViewBinding binding;
    final OrderLineActivity activity;
    CloseViewClickListener(OrderLineActivity_ViewBinding binding, OrderLineActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.closeView();
    }
}
