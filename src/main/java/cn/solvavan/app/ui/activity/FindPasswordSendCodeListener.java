/*
 * A debounced click listener that forwards each click to FindPasswordActivity.sendCodeNubber; the
 * clicked view is not passed on.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordSendCodeListener extends DebouncingOnClickListener {
    private final FindPasswordActivity_ViewBinding binding;
    private final FindPasswordActivity activity;

    FindPasswordSendCodeListener(FindPasswordActivity_ViewBinding binding, FindPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendCodeNubber();
    }
}
