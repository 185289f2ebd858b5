/*
 * Forwards a click to FindPasswordActivity.comitPassword, with DebouncingOnClickListener ignoring
 * rapid repeated taps.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClickListener extends DebouncingOnClickListener{
    final FindPasswordActivity_ViewBinding binding;
    final FindPasswordActivity activity;

    FindPasswordClickListener(FindPasswordActivity_ViewBinding binding, FindPasswordActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.comitPassword();
    }
}
