/*
 * Runnable that calls jumpToMain on the fragment's activity, which must be a StartActivity.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.ui.activity.StartActivity;

class SplashJumpTask implements Runnable {

  final StartFragment fragment;

  SplashJumpTask(StartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    ((StartActivity) fragment.getActivity()).jumpToMain();
  }
}
