/*
 * Routes a click on its bound view in the city dialog to CityDialogFragment.dismissDialog.
 * ButterKnife's debouncing base filters rapid repeat clicks.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDismissClickListener extends DebouncingOnClickListener {
    final CityDialogFragment_ViewBinding binding;
    final CityDialogFragment fragment;

    CityDismissClickListener(CityDialogFragment_ViewBinding binding, CityDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.dismissDialog();
    }
}
