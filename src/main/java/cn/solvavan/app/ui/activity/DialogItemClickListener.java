/*
 * Handles choices in a DialogPlus list on the member management screen: position 0 requests camera
 * permission, 1 requests storage permission and 2 only closes the dialog.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class DialogItemClickListener implements OnItemClickListener {
    private final MemberManagementActivity activity;
    DialogItemClickListener(MemberManagementActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(DialogPlus dialogPlus, Object item, View view, int position) {
        // The permission request is made before dismiss(); a position above 2 leaves the dialog
        // open.
        switch (position) {
            case 0:
                PermissionResultDispatcher.requestCameraPermission(activity);
                dialogPlus.dismiss();
                break;
            case 1:
               PermissionResultDispatcher.requestStoragePermission(activity);
                dialogPlus.dismiss();
                break;
            case 2:
                dialogPlus.dismiss();
                break;
            default:
                break;
        }
    }
}
