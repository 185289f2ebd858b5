/*
 * Debounced Butterknife listener that forwards each accepted click and its view to
 * OrderDetailActivity.onClick, the same method the other order detail listeners call.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailGiveBackClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity_ViewBinding binding;

  final OrderDetailActivity activity;

  OrderDetailGiveBackClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
public void doClick(View view) {
    activity.onClick(view);
  }
}
