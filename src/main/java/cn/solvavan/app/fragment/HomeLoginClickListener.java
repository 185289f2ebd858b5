/*
 * Handles a tap on the home screen. A user id of "-1" from UserPrefs opens LoginActivity.
 * Otherwise the car list for the stored city id is loaded, or a toast is shown when no city id is
 * stored.
 */
package cn.solvavan.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.solvavan.app.ui.activity.LoginActivity;

import commonlibrary.userdata.UserPrefs;

class HomeLoginClickListener implements View.OnClickListener {
    final BaseHomeRentalFragment fragment;

    HomeLoginClickListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.equals("-1", UserPrefs.getUserIdFallback())) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        } else {
            String cityId = UserPrefs.getCityId();
            if (fragment.isNotEmpty(cityId)) {
                fragment.loadCarList(cityId, true);
            } else {
                fragment.toast("当前城市未开通");
            }
        }
    }
}
