/*
 * Handles a dialog button by finishing the held AuthenticationBody; the dialog and which arguments
 * are ignored, so every button wired to it closes the screen.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationCancelListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationCancelListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
