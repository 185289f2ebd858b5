/*
 * Receives a picked count string, stores it in the fragment's count field and passes the same
 * value to flContent through setCountCompon.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.callback.StringSelectListener;

class JfenCountListener implements StringSelectListener {
  final JfenListFragment fragment;

  JfenCountListener(JfenListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStringSelected(String data) {
    fragment.count = data;
    fragment.flContent.setCountCompon(fragment.count);
  }
}
