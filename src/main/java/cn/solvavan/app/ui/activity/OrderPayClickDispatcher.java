/*
 * Butter Knife debounced listener on the order pay screen; it passes the clicked view to
 * viewClick, so that method receives the tapped view itself after repeat clicks are filtered out.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class OrderPayClickDispatcher extends DebouncingOnClickListener {
        final OrderPayActivity_ViewBinding binding;
        final OrderPayActivity activity;

        OrderPayClickDispatcher(OrderPayActivity_ViewBinding binding, OrderPayActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.viewClick(view);
        }
    }
