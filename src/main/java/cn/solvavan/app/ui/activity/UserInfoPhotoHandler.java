/*
 * Handles photo-upload messages for UserInfoTokenActivity. Message 1233 sets the progress dialog
 * to the Integer held in obj. Message 1515 dismisses the dialog and shows photoBitmap in the slot
 * chosen by selectedPhotoType. The handler reads the activity's fields directly, so photoBitmap
 * and selectedPhotoType must be set before 1515 is sent.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.feezu.exiangxing.R;

class UserInfoPhotoHandler extends Handler {
    final UserInfoTokenActivity activity;

    UserInfoPhotoHandler(UserInfoTokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1233:
                // obj must be a boxed Integer; any other type makes this cast throw.
                int progress = (int) msg.obj;
                activity.progressDialog.setProgress(progress);
                break;

            case 1515:
                activity.progressDialog.dismiss();

                // The slot is chosen by comparison with carPhotoType, userCardPhotoType or the
                // literal 3; any other type only dismisses the dialog. Each branch hides its
                // placeholder texts and swaps in the have-photo background, and a null bitmap
                // leaves the slot unchanged.
                if (activity.selectedPhotoType == activity.carPhotoType) {
                    if (activity.photoBitmap != null) {
                        activity.ivCarCard.setImageBitmap(activity.photoBitmap);
                        activity.tvUpUserCarImg.setVisibility(View.GONE);
                        activity.tv_bg_drive_papers.setVisibility(View.GONE);
                        activity.rlUpUserCarImg.setBackgroundResource(R.drawable.bg_token_have_photo);
                    }
                } else if (activity.selectedPhotoType == activity.userCardPhotoType) {
                    if (activity.photoBitmap != null) {
                        activity.ivUserCard.setImageBitmap(activity.photoBitmap);
                        activity.tvUpUserTokenImg.setVisibility(View.GONE);
                        activity.tv_bg_user_and_papers.setVisibility(View.GONE);
                        activity.rlUpUserTokenImg.setBackgroundResource(R.drawable.bg_token_have_photo);
                    }
                } else if (activity.selectedPhotoType == 3) {
                    if (activity.photoBitmap != null) {
                        activity.ivUserInfoCard.setImageBitmap(activity.photoBitmap);
                        activity.tv_bg_user_papers.setVisibility(View.GONE);
                        activity.tv_up_user_img.setVisibility(View.GONE);
                        activity.rl_up_user_img.setBackgroundResource(R.drawable.bg_token_have_photo);
                    }
                }
                break;
        }
    }
}
