/*
 * Debounced click listener, based on ButterKnife's DebouncingOnClickListener, that passes the
 * tapped view to the dialog fragment's comitSelectedContent so it commits the selected content.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final NumDialogFragment_ViewBinding binding;

  final NumDialogFragment fragment;

  CommitClickListener(NumDialogFragment_ViewBinding binding,
      NumDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.comitSelectedContent(view);
  }
}
