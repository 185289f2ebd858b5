/*
 * Forwards each debounced click on an order pay view to the activity's viewClick together with the
 * view that was tapped; rapid repeat clicks are dropped by DebouncingOnClickListener first.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class OrderPayViewClickListener extends DebouncingOnClickListener {
        final OrderPayActivity_ViewBinding binding;
        final OrderPayActivity activity;

        OrderPayViewClickListener(OrderPayActivity_ViewBinding binding, OrderPayActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.viewClick(view);
        }
    }
