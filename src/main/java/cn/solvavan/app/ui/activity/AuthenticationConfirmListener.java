/*
 * Dialog listener whose click, for any button index, finishes the AuthenticationBody passed to its
 * constructor and so leaves the authentication screen.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationConfirmListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationConfirmListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
