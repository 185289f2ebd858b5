/*
 * Shows the third card-binding screen; tapping ripple_done only shows a 完成 toast.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

/**
 * 绑卡，第三步
 */

public class BindCardStepThreeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_step_three);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ripple_done)
    public void complete() {
        toast("完成");
    }
}
