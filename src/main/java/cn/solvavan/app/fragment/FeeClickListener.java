/*
 * Forwards a click on its bound view to TimeHomeRentalDialogFragment.onClickFee. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeeClickListener extends DebouncingOnClickListener {
    final TimeHomeRentalDialogFragment_ViewBinding binding;
    final TimeHomeRentalDialogFragment fragment;

    FeeClickListener(TimeHomeRentalDialogFragment_ViewBinding binding, TimeHomeRentalDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickFee();
    }
}
