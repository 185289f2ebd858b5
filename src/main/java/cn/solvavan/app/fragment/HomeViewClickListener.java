/*
 * On each click of its view, calls BaseHomeRentalFragment.showMyLocation. As a plain
 * OnClickListener, it does not debounce repeat taps.
 */
package cn.solvavan.app.fragment;

import android.view.View;

class HomeViewClickListener implements View.OnClickListener {
    final BaseHomeRentalFragment fragment;

    HomeViewClickListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showMyLocation();
    }
}
