/*
 * Butterknife debounced click listener for the payment-success screen that calls
 * SolvavanPaySucceedActivity.loadPhoto on each accepted click; the clicked view is not passed on.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SolvavanPaySucceedPhotoListener extends DebouncingOnClickListener {
  final SolvavanPaySucceedActivity_ViewBinding binding;

  final SolvavanPaySucceedActivity activity;

  SolvavanPaySucceedPhotoListener(SolvavanPaySucceedActivity_ViewBinding binding,
      SolvavanPaySucceedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
public void doClick(View view) {
    activity.loadPhoto();
  }
}
