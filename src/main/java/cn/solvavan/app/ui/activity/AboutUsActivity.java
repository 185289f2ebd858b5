/*
 * Shows the about-us screen: onCreate sets the layout, binds the text view, sets the title, then
 * fills the text from a stored brief introduction.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

import commonlibrary.userdata.UserPrefs;

public class AboutUsActivity extends BaseActivity
{
    @BindView(R.id.tv_about_us_content)
    TextView tvAboutUsContent;

    private void showAboutUsContent()
    {
       // The text is replaced only when the stored user id is not "-1" and the stored intro is
       // non-empty; otherwise the layout's own text stays.
       if(!UserPrefs.getUserIdFallback().equals("-1")){
           String briefIntro = UserPrefs.getBriefIntro();
           if(! TextUtils.isEmpty(briefIntro)){
               tvAboutUsContent.setText(briefIntro);
           }
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setTitle("关于我们");
        showAboutUsContent();
    }
}
