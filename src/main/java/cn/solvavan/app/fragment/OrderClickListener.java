/*
 * Forwards a click on its bound view to BaseHomeRentalFragment.onOrderClick. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
    final BaseHomeRentalFragment_ViewBinding binding;
    final BaseHomeRentalFragment fragment;

    OrderClickListener(BaseHomeRentalFragment_ViewBinding binding, BaseHomeRentalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onOrderClick();
    }
}
