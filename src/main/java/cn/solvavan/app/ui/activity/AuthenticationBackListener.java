/*
 * Dialog click listener that ends the authentication screen: any click, whatever button index
 * arrives in which, calls finish on the AuthenticationBody given at construction.
 */
package cn.solvavan.app.ui.activity;

import android.content.DialogInterface;

    class AuthenticationBackListener implements DialogInterface.OnClickListener {
        final AuthenticationBody body;

        AuthenticationBackListener(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.body.finish();
        }
    }
