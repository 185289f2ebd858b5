/*
 * Input filter for a credit recharge amount field; returning null keeps the typed text, "" drops
 * it, and "0." replaces it.
 */
package cn.solvavan.app.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

    class CreditAmountInputFilter implements InputFilter {
        final CreditRechargeActivity activity;

        CreditAmountInputFilter(CreditRechargeActivity activity) {
            this.activity = activity;
        }

        // Prefixes a leading "." with "0" and blocks input beyond two decimal places.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String destText = dest.toString();
            if (source.equals(".") && dstart == 0 && dend == 0) {
                return "0.";
            } else if (destText.indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dend < 3) {
                return "";
            } else {
                return null;
            }
        }

    }
