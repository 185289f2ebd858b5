/*
 * Shows the first card-binding screen; tapping ripple_next_step opens BindCardStepTwoActivity.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

/**
 * 绑卡，第一步
 */

public class BindCardStepOneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_step_one);
        // The returned Unbinder is discarded, so the click listener stays attached for the view's
        // lifetime.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ripple_next_step)
    public void clickNextStep() {
        gotoActivity(BindCardStepTwoActivity.class);
    }
}
