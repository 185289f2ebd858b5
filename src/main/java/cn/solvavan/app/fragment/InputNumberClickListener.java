/*
 * Forwards a click on its bound view to CouponListFragment.setInPutNumber. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputNumberClickListener extends DebouncingOnClickListener {
    final CouponListFragment_ViewBinding binding;
    final CouponListFragment fragment;

    InputNumberClickListener(CouponListFragment_ViewBinding binding, CouponListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.setInPutNumber();
    }
}
