/*
 * Used by the showDialog overload that takes a message. On cancel it calls the owning
 * BaseFragment's onBackCancle hook, the same as the default listener.
 */
package com.zalleria.library.fragment;

import android.content.DialogInterface;

class MessageCancelListener
        implements DialogInterface.OnCancelListener {
    final BaseFragment owner;

    MessageCancelListener(BaseFragment fragment) {
        owner = fragment;
    }

    public void onCancel(DialogInterface dialog) {
        owner.onBackCancle();
    }
}
