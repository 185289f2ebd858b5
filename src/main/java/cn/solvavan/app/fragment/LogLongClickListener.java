/*
 * On a long press, opens LogActivity from the home fragment. Returning false leaves the long press
 * unconsumed, so the view's ordinary click may still fire on release.
 */
package cn.solvavan.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.solvavan.app.ui.activity.LogActivity;

class LogLongClickListener implements View.OnLongClickListener {
    final BaseHomeRentalFragment fragment;

    LogLongClickListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), LogActivity.class));
        return false;
    }
}
