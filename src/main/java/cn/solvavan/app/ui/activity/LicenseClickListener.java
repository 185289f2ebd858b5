/*
 * A debounced click listener that passes each click it accepts to
 * AuthenticationDriverLicense.onViewClick; it also holds the view binding it was given.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LicenseClickListener extends DebouncingOnClickListener {
  final AuthenticationDriverLicense_ViewBinding binding;

  final AuthenticationDriverLicense license;

  LicenseClickListener(AuthenticationDriverLicense_ViewBinding binding, AuthenticationDriverLicense license) {
    this.binding = binding;
    this.license = license;
  }

  @Override
  public void doClick(View view) {
    license.onViewClick(view);
  }
}
