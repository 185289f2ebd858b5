/*
 * Keeps an EV account amount field to at most two decimal places and turns a "." typed at the very
 * start into "0.".
 */
package cn.solvavan.app.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

    class EvAccountAmountInputFilter implements InputFilter {
        final EvAccountActivity activity;

        EvAccountAmountInputFilter(EvAccountActivity activity) {
            this.activity = activity;
        }

        // Prefixes a leading "." with "0" and blocks input beyond two decimal places.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String destText = dest.toString();
            // dstart and dend both 0 means the cursor sits at the start with nothing selected, so
            // typing "." into "5" yields "0.5".
            if (source.equals(".") && dstart == 0 && dend == 0) {
                return "0.";
            } else if (destText.indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dend < 3) {
                return "";
            } else {
                return null;
            }
        }
    }
