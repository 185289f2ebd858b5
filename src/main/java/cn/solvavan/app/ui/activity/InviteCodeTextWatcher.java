package cn.solvavan.app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Asks for the user agreement of the company whose invite code has been typed, each time the
 * code changes and is not empty.
 */
class InviteCodeTextWatcher implements TextWatcher {
    final RegistActivity activity;

    InviteCodeTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = s.toString().trim();
        if (!TextUtils.isEmpty(code)) {
            activity.requestUserProtocol(code);
        }
    }
}
