/*
 * Debounced click listener for the second card-binding step that forwards each accepted click to
 * the activity's nextStep().
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener2 extends DebouncingOnClickListener{
    final BindCardStepTwoActivity_ViewBinding binding;
    final BindCardStepTwoActivity activity;

    NextStepClickListener2(BindCardStepTwoActivity_ViewBinding binding, BindCardStepTwoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.nextStep();
    }
}
