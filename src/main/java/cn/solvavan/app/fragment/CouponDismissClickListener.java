/*
 * Routes a click on its bound view in the coupon dialog to CouponListDialogFragment.dismissDialog.
 * ButterKnife's debouncing base drops clicks that arrive in quick succession.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponDismissClickListener extends DebouncingOnClickListener {
    final CouponListDialogFragment_ViewBinding binding;
    final CouponListDialogFragment fragment;

    CouponDismissClickListener(CouponListDialogFragment_ViewBinding binding, CouponListDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.dismissDialog();
    }
}
