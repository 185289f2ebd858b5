/*
 * Debounced click listener for OrderDetailFragment's binding. Each accepted click is passed with
 * its view to the fragment's onClick; the binding is only stored.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentCloseClickListener extends DebouncingOnClickListener {
	final OrderDetailFragment_ViewBinding binding;
	final OrderDetailFragment fragment;

	FragmentCloseClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClick(view);
	}
}
