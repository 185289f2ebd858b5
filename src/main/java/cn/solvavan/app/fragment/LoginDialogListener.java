/*
 * Acts on the confirm button of a TipDialog login prompt by starting LoginActivity from the home
 * fragment's activity.
 */
package cn.solvavan.app.fragment;

import android.content.Intent;

import cn.solvavan.app.ui.activity.LoginActivity;
import cn.solvavan.app.widget.TipDialog;

class LoginDialogListener implements TipDialog.LoginCallback {
    final BaseHomeRentalFragment fragment;

    LoginDialogListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
    }
}
