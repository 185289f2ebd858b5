/*
 * Shows the mobile-binding layout and binds its views; the class adds no fields or handlers of its
 * own.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

public class BindMobilePhoneActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
    }
}
