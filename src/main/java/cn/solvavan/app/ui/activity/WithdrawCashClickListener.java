/*
 * Debounced click listener that runs WithdrawCashActivity.onWithdrawCash whichever view was
 * clicked; the binding reference is only stored.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawCashClickListener extends DebouncingOnClickListener {
  final WithdrawCashActivity_ViewBinding binding;
  final WithdrawCashActivity activity;

  WithdrawCashClickListener(WithdrawCashActivity_ViewBinding binding, WithdrawCashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onWithdrawCash();
  }
}
