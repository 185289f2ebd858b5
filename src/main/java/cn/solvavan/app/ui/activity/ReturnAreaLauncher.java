/*
 * Confirm handler for a tip dialog that opens the return-area screen for the fragment's order,
 * passing the car coordinates only when all three values are non-empty.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class ReturnAreaLauncher implements TipDialog.CancelOrderListener {
    final OrderDetailFragment fragment;

    ReturnAreaLauncher(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

        // Example: orDerId and carLat set but carLon empty skips the early return, so the screen
        // starts with empty latitude and longitude.
        if (fragment.isNotEmpty(fragment.orDerId)) {
            if (fragment.isNotEmpty(fragment.carLat)) {
                if (fragment.isNotEmpty(fragment.carLon)) {
                    ReturnAreaActivity.start(fragment.getActivity(), fragment.carLat, fragment.carLon, fragment.orDerId, true);
                    return;
                }
            }
        }

        ReturnAreaActivity.start(fragment.getActivity(), "", "", fragment.orDerId, true);

    }

}
