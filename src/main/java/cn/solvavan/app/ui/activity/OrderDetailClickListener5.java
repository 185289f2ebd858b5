package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder; repeated taps are filtered before reaching the fragment's onClick.
 */
class OrderDetailClickListener5 extends DebouncingOnClickListener {
  final OrderDetailFragment_ViewBinding binding;
  final OrderDetailFragment fragment;

  OrderDetailClickListener5(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
