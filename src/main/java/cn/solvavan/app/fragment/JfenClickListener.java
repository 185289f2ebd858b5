/*
 * Debounced click listener that calls the given JfenListFragment's onClick for each accepted
 * click; the clicked view and the stored binding are not used.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JfenClickListener extends DebouncingOnClickListener {
  final JfenListFragment_ViewBinding binding;

  final JfenListFragment fragment;

  JfenClickListener(JfenListFragment_ViewBinding binding, JfenListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
