/*
 * Butterknife debounced click listener that passes each accepted click, with its view, on to
 * AuthenticationDriverLicense.onViewClick. Rapid repeat taps are dropped before they reach that
 * method.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticationDriverLicenseClickListener extends DebouncingOnClickListener {
  final AuthenticationDriverLicense_ViewBinding binding;

  final AuthenticationDriverLicense license;

  AuthenticationDriverLicenseClickListener(AuthenticationDriverLicense_ViewBinding binding,
      AuthenticationDriverLicense license) {
    this.binding = binding;
    this.license = license;
  }

  @Override
public void doClick(View view) {
    license.onViewClick(view);
  }
}
