/*
 * Debounced click listener that forwards a tap to the activity's setUserInfoPhoto, keeping the
 * view binding and activity it was built with.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoClickListener extends DebouncingOnClickListener {
    final UserInfoTokenActivity_ViewBinding binding;
    final UserInfoTokenActivity activity;

    PhotoClickListener(UserInfoTokenActivity_ViewBinding binding, UserInfoTokenActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not drop as too close to an
     * earlier one.
     */
    @Override
    public void doClick(View view) {
        activity.setUserInfoPhoto();
    }
}
