/*
 * Handles a tap in the DialogPlus option list of the ID-card screen. Position 0 requests camera
 * permission, position 1 requests storage permission for the album, and position 2 only closes the
 * dialog.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class AuthenticationIdCardOptionListener implements OnItemClickListener{
    final AuthenticationIdCard card;

    AuthenticationIdCardOptionListener(AuthenticationIdCard card){
        this.card = card;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Any other position matches no case and leaves the dialog open; the two permission cases
        // dismiss it only after the request has been started.
        switch (position) {
            case 0://相机
                AuthenticationIdCardPermissions.requestCameraPermission(card);
                dialog.dismiss();
                break;
            case 1://相册
                AuthenticationIdCardPermissions.requestWriteStoragePermission(card);
                dialog.dismiss();
                break;
            case 2://取消
                dialog.dismiss();
                break;
        }
    }
}
