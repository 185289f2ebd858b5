/*
 * Click listener that closes the member pay success screen by finishing MemberPaySucessActivity on
 * any click.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

class MemberPaySuccessCloseListener implements View.OnClickListener{
    final MemberPaySucessActivity activity;

    MemberPaySuccessCloseListener(MemberPaySucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
