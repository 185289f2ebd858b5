/*
 * Runs when a CustomDialog's confirm callback fires. It builds a request holding the stored
 * customer id, adds a token signed with TokenUtils against "message/deleteAll", and starts a
 * WebsiteLetterDelModel owned by the fragment.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.model.WebsiteLetterDelModel;

import com.zalleria.library.dialog.CustomDialog;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

class DeleteAllConfirmListener implements CustomDialog.ButtonCallback {
    final WebsiteSwipLetterFragment fragment;

    DeleteAllConfirmListener(WebsiteSwipLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback() {
        RequestMap letterMap = new RequestMap();
        letterMap.put("customerId", UserPrefs.getUserId());
        // Signing happens after customerId is put, because signRequest is handed the map's current
        // contents.
        letterMap.put("token", TokenUtils.signRequest("message/deleteAll", letterMap));
        new WebsiteLetterDelModel(fragment, letterMap, 18);
    }
}
