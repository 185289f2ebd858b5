/*
 * Dialog listener that, for any button index, finishes the AuthenticationBody it holds, closing
 * the authentication screen on every click.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationRetryListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationRetryListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
