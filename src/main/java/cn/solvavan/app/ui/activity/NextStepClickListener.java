/*
 * Forwards each click on the view it is attached to into BindCardStepOneActivity.clickNextStep(),
 * and the debouncing base class suppresses rapid repeat clicks.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
  final BindCardStepOneActivity_ViewBinding binding;
  final BindCardStepOneActivity activity;

  NextStepClickListener(BindCardStepOneActivity_ViewBinding binding,
      BindCardStepOneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public   void doClick(final View view) {
    activity.clickNextStep();
  }
}
