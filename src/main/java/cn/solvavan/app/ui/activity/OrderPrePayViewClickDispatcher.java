/*
 * Passes each debounced click on a pre-pay view to the activity's onViewClick with the view
 * itself; DebouncingOnClickListener first drops clicks that follow too closely on an accepted one.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class OrderPrePayViewClickDispatcher extends DebouncingOnClickListener {
        final OrderPrePayActivity_ViewBinding binding;
        final OrderPrePayActivity target;

        OrderPrePayViewClickDispatcher(OrderPrePayActivity_ViewBinding binding, OrderPrePayActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }
