/*
 * Debounced ButterKnife click listener that closes the number dialog by calling the fragment's
 * dismissDialog; the base class filters out repeated quick taps.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HalfViewClickListener extends DebouncingOnClickListener {
  final NumDialogFragment_ViewBinding binding;

  final NumDialogFragment fragment;

  HalfViewClickListener(NumDialogFragment_ViewBinding binding,
      NumDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.dismissDialog();
  }
}
