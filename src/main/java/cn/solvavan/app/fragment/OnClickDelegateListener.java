/*
 * Forwards a click on its bound view to TimeHomeRentalDialogFragment.onClick. ButterKnife's
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick is reached.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnClickDelegateListener extends DebouncingOnClickListener {
    final TimeHomeRentalDialogFragment_ViewBinding binding;
    final TimeHomeRentalDialogFragment fragment;

    OnClickDelegateListener(TimeHomeRentalDialogFragment_ViewBinding binding, TimeHomeRentalDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
