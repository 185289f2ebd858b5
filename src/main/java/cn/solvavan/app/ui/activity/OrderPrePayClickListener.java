/*
 * Debounced Butter Knife listener for the order pre-pay screen; each accepted click hands the
 * tapped view to onViewClick, while DebouncingOnClickListener discards clicks that come right
 * after it.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class OrderPrePayClickListener extends DebouncingOnClickListener {
        final OrderPrePayActivity_ViewBinding binding;
        final OrderPrePayActivity target;

        OrderPrePayClickListener(OrderPrePayActivity_ViewBinding binding, OrderPrePayActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }
