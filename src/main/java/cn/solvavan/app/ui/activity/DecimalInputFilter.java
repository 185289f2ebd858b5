/*
 * Filters amount input for WithdrawCashActivity: a point inserted at the very start becomes "0.",
 * and input after the point is refused once two decimals exist.
 */
package cn.solvavan.app.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

class DecimalInputFilter implements InputFilter {
    final WithdrawCashActivity activity;

    DecimalInputFilter(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd) {
        String destText = spanned.toString();

        if (cs.equals(".") && dStart == 0 && dEnd == 0) {
            return "0.";
        }

        // Rejects input after the point once two decimals are present
        if (destText.indexOf(".") != -1 && spanned.length() - spanned.toString().indexOf(".") > 2) {
            // Example: for "12.34" (length 5), typing at the end gives 5-5=0<3, so "" rejects it;
            // typing before the point (dEnd 2) gives 3, and null keeps it.
            return (spanned.length() - dEnd) < 3 ? "" : null;
        }

        return null;
    }
}
