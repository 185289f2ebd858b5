/*
 * Applies upload progress to AuthenticationIdCard on the thread that created it. what 1233 carries
 * an Integer percentage for the bar. what 1515 marks completion: it closes the bar and, if a photo
 * was decoded, shows it, hides the upload prompts and opens a 正在验证... loading dialog.
 */
package cn.solvavan.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.feezu.exiangxing.R;

class IdCardMessageHandler extends Handler {
    private final AuthenticationIdCard card;

    IdCardMessageHandler(AuthenticationIdCard card) {
        this.card = card;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1515:
                card.progressDialog.dismiss();
                if (card.photo != null) {
                    card.ivUserPapers.setImageBitmap(card.photo);
                    card.tvUpUserImg.setVisibility(View.GONE);
                    card.tvBgUserPapers.setVisibility(View.GONE);
                    card.rlUpUserImg.setBackgroundResource(R.drawable.bg_token_have_photo);
                    card.showDialog(card, true, "正在验证...");
                }
                break;
            case 1233:
                // obj must be an Integer, which is how sendProgressMessage sets it.
                int progress = (Integer) msg.obj;
                card.progressDialog.setProgress(progress);
                break;
        }
    }
}
