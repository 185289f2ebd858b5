package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

/**
 * When the "submitted" tip closes, by its button or when its time runs out, the identity screen
 * closes too.
 */
class UserInfoTokenFinishCallback implements TipDialog.OnFinishListener {
    final UserInfoTokenActivity activity;

    UserInfoTokenFinishCallback(UserInfoTokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
