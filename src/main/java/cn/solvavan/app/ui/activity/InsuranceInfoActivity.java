/*
 * Insurance notes screen. It reads an optional fee amount and an HTML tips string from the
 * launching intent. The amount goes into the title, and the tips are rendered with tappable links.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

/**
 * 保险说明
 */

public class InsuranceInfoActivity extends BaseActivity {
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_info);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        double money = intent.getDoubleExtra("money", 0);
        // A missing or zero money extra gives the plain title. Otherwise the amount is truncated,
        // e.g. 12.5 becomes "12元保险服务费".
        setTitle(money == 0 ? "保险说明" : (int) money + "元保险服务费");
        String msg = intent.getStringExtra("tips");
        tvTips.setText(Html.fromHtml(msg));
        tvTips.setLinkTextColor(ContextCompat.getColor(this, R.color.wheel_timebtn_nor));
        // LinkMovementMethod is what makes the links in the rendered HTML respond to taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
