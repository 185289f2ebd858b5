/*
 * Sends clicks on a bound view to AuthenticationBody.onViewClick, passing along the clicked view.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticationBodyOnClickListener extends DebouncingOnClickListener {
    final AuthenticationBody body;
    final AuthenticationBody_ViewBinding binding;

    AuthenticationBodyOnClickListener(AuthenticationBody_ViewBinding viewBinding, AuthenticationBody target) {
        binding = viewBinding;
        body = target;
    }

    @Override
    public void doClick(View view) {
        body.onViewClick(view);
    }
}
