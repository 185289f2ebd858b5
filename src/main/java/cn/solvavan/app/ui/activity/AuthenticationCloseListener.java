/*
 * Closes the authentication screen from a dialog: onClick ignores which button was pressed and
 * simply calls finish on the AuthenticationBody it was built with.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationCloseListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationCloseListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
