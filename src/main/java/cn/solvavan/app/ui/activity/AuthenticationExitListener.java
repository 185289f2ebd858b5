/*
 * Finishes the AuthenticationBody held since construction whenever the dialog reports a click, no
 * matter which button index is passed in which.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationExitListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationExitListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
