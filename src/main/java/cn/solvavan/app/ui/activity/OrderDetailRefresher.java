/*
 * Posts a message with what set to 225 to the fragment's handler, so the work it triggers runs on
 * that handler's thread.
 */
package cn.solvavan.app.ui.activity;

import android.os.Message;

class OrderDetailRefresher implements Runnable {
    final OrderDetailFragment fragment;

    OrderDetailRefresher(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 225;
        fragment.handler.sendMessage(message);
    }
}
