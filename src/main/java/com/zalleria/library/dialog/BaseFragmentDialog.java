/*
 * Base for full-screen dialog fragments: onCreate applies a no-title full-screen style, and
 * showDialogFragment adds any DialogFragment to an activity through a back-stack transaction.
 */
package com.zalleria.library.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import app.res.StyleIds;

public abstract class BaseFragmentDialog extends DialogFragment {

    /**
     * Adds the dialog under the tag "dialog" on the back stack, so Back pops it.
     * commitAllowingStateLoss avoids an exception after state is saved, but the add can then be
     * lost on restore.
     */
    public void showDialogFragment(FragmentActivity activity, DialogFragment dialog) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);

        ft.add(dialog, "dialog");
        ft.commitAllowingStateLoss();
    }


    public boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle takes effect only if it runs before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.Theme_Trans_NoTitleBar_Fullscreen);
    }
}
