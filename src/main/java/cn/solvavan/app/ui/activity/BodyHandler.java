/*
 * Drives the authentication body's photo flow from two message codes: 1233 moves the progress
 * dialog, and 1515 closes it and, when a photo exists, shows a verifying dialog, displays the
 * photo and switches the upload area to its filled look.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.feezu.exiangxing.R;

    class BodyHandler extends Handler {
        final AuthenticationBody body;

        BodyHandler(AuthenticationBody body) {
            this.body = body;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
                case 1233:
                    // The sender must put an Integer in obj; any other type fails this cast.
                    int progress = (Integer)message.obj;
                    this.body.progressDialog.setProgress(progress);
                    break;
                case 1515:
                    this.body.progressDialog.dismiss();
                    // With no photo, message 1515 only dismisses the progress dialog.
                    if (this.body.photo != null) {
                        this.body.showDialog(this.body, true, "正在验证...");
                        this.body.ivUserPapers.setImageBitmap(this.body.photo);
                        // View.GONE hides the placeholders so their space collapses.
                        this.body.tvBgUserPapers.setVisibility(View.GONE);
                        this.body.tvUpUserImg.setVisibility(View.GONE);
                        this.body.rlUpUserImg.setBackgroundResource(R.drawable.bg_token_have_photo);
                    }
            }

        }
    }
