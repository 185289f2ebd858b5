/*
 * Forwards a click on its bound view to CityDialogFragment.comitSelectedContent and passes the
 * clicked view along. The ButterKnife debouncing base drops rapid repeats.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitySubmitClickListener extends DebouncingOnClickListener {
    final CityDialogFragment_ViewBinding binding;
    final CityDialogFragment fragment;

    CitySubmitClickListener(CityDialogFragment_ViewBinding binding, CityDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.comitSelectedContent(view);
    }
}
