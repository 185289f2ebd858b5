/*
 * Hostname check for HTTPS that adds no rule of its own: verify passes hostname and session to
 * HttpsURLConnection's default verifier and returns its verdict unchanged.
 */
package cn.solvavan.app.ui.activity;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

    class AuthenticationHostnameVerifier implements HostnameVerifier {
        final AuthenticationBody body;

        AuthenticationHostnameVerifier(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
