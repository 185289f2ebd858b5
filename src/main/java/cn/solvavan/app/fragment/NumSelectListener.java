package cn.solvavan.app.fragment;

import cn.solvavan.app.widget.NumPickView;

/**
 * The picked string is kept, and the flag tells the dialog to use it.
 */
class NumSelectListener implements NumPickView.onSelectListener {
  final NumDialogFragment fragment;

  NumSelectListener(NumDialogFragment fragment_) {
    this.fragment = fragment_;
  }

  @Override
  public void onSelect(String str2) {
    fragment.useCustomValue = true;
    fragment.customValue = str2;
  }
}
