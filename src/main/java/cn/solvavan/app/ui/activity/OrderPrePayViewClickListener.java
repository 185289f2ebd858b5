/*
 * Debounced listener for the order pre-pay screen; once DebouncingOnClickListener lets a click
 * through, the tapped view goes to onViewClick on the target activity.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class OrderPrePayViewClickListener extends DebouncingOnClickListener {
        final OrderPrePayActivity_ViewBinding binding;
        final OrderPrePayActivity target;

        OrderPrePayViewClickListener(OrderPrePayActivity_ViewBinding binding, OrderPrePayActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }
