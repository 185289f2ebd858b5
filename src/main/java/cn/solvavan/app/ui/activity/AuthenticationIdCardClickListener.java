/*
 * Forwards clicks on a bound view to the card screen's onViewClick, through ButterKnife's
 * debouncing listener so rapid repeat clicks are filtered out.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticationIdCardClickListener extends DebouncingOnClickListener {
  final AuthenticationIdCard_ViewBinding binding;
  final AuthenticationIdCard card;

  AuthenticationIdCardClickListener(AuthenticationIdCard_ViewBinding binding,
      AuthenticationIdCard card) {
    this.binding = binding;
    this.card = card;
  }

  public void doClick(View view) {
    this.card.onViewClick(view);
  }
}
