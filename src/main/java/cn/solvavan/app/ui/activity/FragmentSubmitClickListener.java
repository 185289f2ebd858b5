/*
 * Debounced click listener for OrderDetailFragment's binding. Every accepted click reaches the
 * fragment's onClick with the clicked view; the binding is only stored.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentSubmitClickListener extends DebouncingOnClickListener {
	final OrderDetailFragment_ViewBinding binding;
	final OrderDetailFragment fragment;

	FragmentSubmitClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClick(view);
	}
}
