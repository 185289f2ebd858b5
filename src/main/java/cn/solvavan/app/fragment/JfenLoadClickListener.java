package cn.solvavan.app.fragment;

import android.view.View;

class JfenLoadClickListener implements View.OnClickListener {
  final JfenListFragment fragment;

  JfenLoadClickListener(JfenListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Reloads with the last selected count value, which may still be unset.
    fragment.updateUI(fragment.countValue);
  }
}
