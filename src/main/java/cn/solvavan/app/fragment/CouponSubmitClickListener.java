/*
 * Forwards a click on its bound view to CouponListDialogFragment.comitSelectedContent. The
 * ButterKnife DebouncingOnClickListener base ignores rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponSubmitClickListener extends DebouncingOnClickListener {
    final CouponListDialogFragment_ViewBinding binding;
    final CouponListDialogFragment fragment;

    CouponSubmitClickListener(CouponListDialogFragment_ViewBinding binding, CouponListDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.comitSelectedContent();
    }
}
