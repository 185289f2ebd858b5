/*
 * A second about-us screen that sets the same layout, text view binding and title as
 * AboutUsActivity, then calls loadContent.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

public class AboutUsActivity1 extends BaseActivity {

    @BindView(R.id.tv_about_us_content)
    TextView tvAboutUsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView so the text view can be found in the inflated layout.
        ButterKnife.bind(this);
        setTitle("关于我们");
        loadContent();

    }

    private void loadContent() {
    }

}
