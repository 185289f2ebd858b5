/*
 * Forwards a click on its bound view to BaseHomeRentalFragment.addressClick. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final BaseHomeRentalFragment_ViewBinding binding;
    final BaseHomeRentalFragment fragment;

    AddressClickListener(BaseHomeRentalFragment_ViewBinding binding, BaseHomeRentalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addressClick();
    }
}
