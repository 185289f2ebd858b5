/*
 * TipDialog confirm callback on the main screen that opens MemberPayActivity through the
 * activity's gotoActivity helper.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.widget.TipDialog;

class MainPayItemListener implements TipDialog.CancelOrderListener {
    private final MainActivity activity;
    MainPayItemListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm() {
        activity.gotoActivity(MemberPayActivity.class);
    }
}
