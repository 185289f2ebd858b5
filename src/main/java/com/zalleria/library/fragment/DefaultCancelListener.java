/*
 * Forwards a cancel of the fragment's network progress dialog to the owning BaseFragment's
 * onBackCancle hook, ignoring which dialog was cancelled.
 */
package com.zalleria.library.fragment;

import android.content.DialogInterface;

class DefaultCancelListener
        implements DialogInterface.OnCancelListener {
    final BaseFragment owner;

    DefaultCancelListener(BaseFragment fragment) {
        owner = fragment;
    }

    public void onCancel(DialogInterface dialog) {
        owner.onBackCancle();
    }
}
