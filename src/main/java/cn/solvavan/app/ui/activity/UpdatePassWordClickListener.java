/*
 * Forwards a click to UpdatePassWordActivity.comitPassWorld, with DebouncingOnClickListener
 * ignoring rapid repeated taps.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePassWordClickListener extends DebouncingOnClickListener{
    final UpdatePassWordActivity_ViewBinding binding;
    final UpdatePassWordActivity activity;

    UpdatePassWordClickListener(UpdatePassWordActivity_ViewBinding binding,UpdatePassWordActivity activity){
        this.binding = binding;
        this.activity =activity;
    }

    @Override
    public void doClick(View view) {
        activity.comitPassWorld();
    }
}
