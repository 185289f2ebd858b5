/*
 * Handles a tap on a guide page by asking the hosting GuideActivity to navigate to the main
 * screen. The cast fails if the fragment is hosted elsewhere.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.ui.activity.GuideActivity;

class GuideClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GuideActivity guideActivity = (GuideActivity) fragment.getActivity();
        guideActivity.navigateToMain();
    }
}
