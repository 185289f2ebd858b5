package cn.solvavan.app.fragment;

import cn.solvavan.app.widget.NumPickView;

/**
 * The picked string is kept, and the flag tells the dialog to use it.
 */
class NumSelectListener implements NumPickView.onSelectListener {
  final NumDialogFragment fragment;

  NumSelectListener(NumDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelect(String value) {
    fragment.useCustomValue = true;
    fragment.customValue = value;
  }
}
