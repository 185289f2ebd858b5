/*
 * A debounced click listener that passes each accepted click's view to the order detail fragment's
 * onClick, so clicks in quick succession are dropped by the Butter Knife base class.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {

    final OrderDetailFragment_ViewBinding binding;
    final OrderDetailFragment fragment;

    FragmentClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
