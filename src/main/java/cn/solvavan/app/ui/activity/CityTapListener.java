/*
 * Debounced click listener that passes a tap on a bound city view, with the view itself, to
 * onViewClick on the AuthenticationServiceCity it was created with.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityTapListener extends DebouncingOnClickListener {
  final AuthenticationServiceCity_ViewBinding binding;
  final AuthenticationServiceCity city;

  CityTapListener(AuthenticationServiceCity_ViewBinding binding, AuthenticationServiceCity city) {
    this.binding = binding;
    this.city = city;
  }

  @Override
  public void doClick(View view) {
    city.onViewClick(view);
  }
}
