/*
 * Forwards each click on the view it is attached to into BindCardStepThreeActivity.complete(), and
 * the debouncing base class suppresses rapid repeat clicks.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteClickListener extends DebouncingOnClickListener {
  final BindCardStepThreeActivity_ViewBinding binding;
  final BindCardStepThreeActivity activity;

  CompleteClickListener(BindCardStepThreeActivity_ViewBinding binding,
      BindCardStepThreeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public   void doClick(final View view) {
    activity.complete();
  }
}
