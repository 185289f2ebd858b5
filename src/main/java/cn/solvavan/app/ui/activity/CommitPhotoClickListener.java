/*
 * Debounced click listener that calls comitPhoto on the UserInfoTokenActivity it holds.
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitPhotoClickListener extends DebouncingOnClickListener {
  final UserInfoTokenActivity_ViewBinding binding;
  final UserInfoTokenActivity activity;

  CommitPhotoClickListener(UserInfoTokenActivity_ViewBinding binding, UserInfoTokenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.comitPhoto();
  }
}
