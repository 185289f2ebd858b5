/*
 * Click listener that asks the hosting StartActivity to jump to main; the cast requires the
 * fragment to sit in a StartActivity.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.ui.activity.StartActivity;

class SplashGoClickListener implements View.OnClickListener {
  final StartFragment fragment;

  SplashGoClickListener(StartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((StartActivity) fragment.getActivity()).jumpToMain();
  }
}
