package cn.solvavan.app.fragment;

import android.view.View;

class JfenLoadClickListener implements View.OnClickListener {
  final JfenListFragment fragment;

  JfenLoadClickListener(JfenListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Opens the count picker at the last chosen count ("1" at first).
    fragment.showNumDialog(fragment.count);
  }
}
