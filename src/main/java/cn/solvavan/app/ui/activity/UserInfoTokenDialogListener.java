/*
 * Handles the three-row photo picker on UserInfoTokenActivity: row 0 requests camera permission,
 * row 1 requests storage permission, and row 2 just closes. Each of the three rows dismisses the
 * dialog, and any other position leaves it open.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class UserInfoTokenDialogListener implements OnItemClickListener {
    final UserInfoTokenActivity activity;

    UserInfoTokenDialogListener(UserInfoTokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        switch (position) {
            case 0:
                UserInfoTokenPermissions.requestCameraPermission(activity);
                dialog.dismiss();
                break;

            case 1:
                UserInfoTokenPermissions.requestStoragePermission(activity);
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;
        }
    }
}
