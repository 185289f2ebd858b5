/*
 * Debounced click listener that calls setUserSelectPhoto on the UserInfoTokenActivity it holds.
 * Rapid repeat clicks are dropped by DebouncingOnClickListener before doClick runs.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSelectPhotoClickListener extends DebouncingOnClickListener {
  final UserInfoTokenActivity_ViewBinding binding;
  final UserInfoTokenActivity activity;

  UserSelectPhotoClickListener(UserInfoTokenActivity_ViewBinding binding,
      UserInfoTokenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setUserSelectPhoto();
  }
}
