/*
 * Handles item taps in a DialogPlus list on SolvavanPaySucceedActivity and routes them through
 * PaySucceedPermissionHelper. The permission check runs before the dialog is dismissed.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class PaySucceedDialogItemClickListener implements OnItemClickListener {
    final SolvavanPaySucceedActivity activity;

    PaySucceedDialogItemClickListener(SolvavanPaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Position 0 goes to the camera and position 1 to the album.
        switch (position) {
            case 0:
                PaySucceedPermissionHelper.openCameraWithPermissionCheck(activity);
                dialog.dismiss();
                return;
            case 1:
                PaySucceedPermissionHelper.openStorageWithPermissionCheck(activity);
                dialog.dismiss();
                return;
            // Position 2 falls through to default. Other positions return with the dialog still
            // open.
            case 2:
                dialog.dismiss();
            default:
                return;
        }
    }
}
