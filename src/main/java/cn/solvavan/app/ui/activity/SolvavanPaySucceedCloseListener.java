/*
 * Butterknife debounced click listener for the payment-success screen that calls
 * SolvavanPaySucceedActivity.close on each accepted click, without passing the view along.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SolvavanPaySucceedCloseListener extends DebouncingOnClickListener {
  final SolvavanPaySucceedActivity_ViewBinding binding;

  final SolvavanPaySucceedActivity activity;

  SolvavanPaySucceedCloseListener(SolvavanPaySucceedActivity_ViewBinding binding,
      SolvavanPaySucceedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
public void doClick(View view) {
    activity.close();
  }
}
