/*
 * Butterknife debounced click listener for the order detail screen: each accepted click, with its
 * view, goes to the shared OrderDetailActivity.onClick, and quick repeat taps are dropped.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailCloseClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity_ViewBinding binding;

  final OrderDetailActivity activity;

  OrderDetailCloseClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
public void doClick(View view) {
    activity.onClick(view);
  }
}
