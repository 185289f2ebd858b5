/*
 * Reacts to a broadcast by rerunning the order detail fragment's runnable on its handler.
 */
package cn.solvavan.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderDetailRefreshReceiver extends BroadcastReceiver {
  final OrderDetailFragment fragment;

  OrderDetailRefreshReceiver(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  //接收广播
  public void onReceive(Context context, Intent intent) {
    // Passing null clears every pending callback and message first, so repeated broadcasts queue
    // one run, not several.
    this.fragment.handler.removeCallbacksAndMessages(null);
    fragment.handler.post(fragment.runnable);
  }
}
