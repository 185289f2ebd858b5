/*
 * Handler for the return area screen that reacts to no message codes: the switch has only an empty
 * default, so every message passes through without effect.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;

    class ReturnAreaHandler extends Handler {
        final ReturnAreaActivity activity;

        ReturnAreaHandler(ReturnAreaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
                default:
            }
        }
    }
