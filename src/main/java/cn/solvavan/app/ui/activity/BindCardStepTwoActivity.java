/*
 * Shows the second card-binding step and opens the third step when the next-step view is clicked.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

public class BindCardStepTwoActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_step_two);
        // Binding must follow setContentView so the click handler on ripple_next_step finds its
        // view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ripple_next_step)
    public void nextStep(){
        gotoActivity(BindCardStepThreeActivity.class);
    }
}
