/*
 * Debounced click listener that passes each accepted click on to OrderDetailFragment.onClick, so
 * rapid repeat taps are dropped by the base class.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentWhistleClickListener extends DebouncingOnClickListener {
    final OrderDetailFragment_ViewBinding binding;

    final OrderDetailFragment fragment;

    FragmentWhistleClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
