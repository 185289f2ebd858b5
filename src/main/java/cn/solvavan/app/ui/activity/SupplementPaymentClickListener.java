/*
 * Butterknife debounced click listener that calls SupplementPaymentPayActivity.onClick with no
 * arguments for each accepted click, dropping rapid repeat taps.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplementPaymentClickListener extends DebouncingOnClickListener {
  final SupplementPaymentPayActivity_ViewBinding binding;

  final SupplementPaymentPayActivity activity;

  SupplementPaymentClickListener(SupplementPaymentPayActivity_ViewBinding binding,
      SupplementPaymentPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
public void doClick(View view) {
    activity.onClick();
  }
}
