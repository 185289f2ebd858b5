/*
 * Positive-button handler of LoadingActivity's update dialog: it opens an UpgradeDialog for the
 * given version entry and sets the activity as that dialog's callback, so upgrade outcomes report
 * back to LoadingActivity.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.bean.GetVersionBean;
import cn.solvavan.app.widget.UpgradeDialog;

import com.zalleria.library.dialog.CustomDialog;

class UpdateDialogListener implements CustomDialog.ButtonCallback {
     final LoadingActivity activity;
     final GetVersionBean.DataEntity entity;

   UpdateDialogListener(LoadingActivity activity, GetVersionBean.DataEntity entity) {
       this.activity = activity;
       this.entity = entity;
   }

   @Override
   public void onCallback() {
       UpgradeDialog upgradeDialog = new UpgradeDialog(activity, entity);
       upgradeDialog.setCallback(activity);
       upgradeDialog.showDialog();
   }
}
