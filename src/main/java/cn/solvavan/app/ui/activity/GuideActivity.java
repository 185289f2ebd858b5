/*
 * Shows a four-page guide in a ViewPager, with a GuideFragment for each position and a close
 * button that opens the main screen and finishes the guide. On creation it sets a translucent
 * status bar where supported, registers itself with AppManager, builds the views and stores the
 * first-open state in ShareData.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import cn.solvavan.app.fragment.GuideFragment;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.AppManager;
import commonlibrary.utils.FirstOpenChecker;

import com.zalleria.library.tools.sharedata.ShareData;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private ViewPager viewPager;
    private ImageButton closeButton;

    public void navigateToMain(){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the guide, so going back from the main screen does not return to it.
        finish();
    }

    /**
     * 初始化相关view
     */
    public void initViews(){
        viewPager = (ViewPager)findViewById(R.id.guide_viewpage);
        closeButton = (ImageButton)findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        GuideFragmentAdapter guideFragmentAdapter = new GuideFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(guideFragmentAdapter);
        //viewpager滑动监听
        viewPager.setOnPageChangeListener(this);
    }
    class GuideFragmentAdapter extends FragmentPagerAdapter{

        public GuideFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // The page count is fixed, so positions 0 to 3 are passed to
            // GuideFragment.newInstance.
            return 4;
        }
    }


    @Override
    public void onClick(View v) {

        // Only the close button is given this listener, but its id is still checked before
        // navigating.
        if(v.getId() == R.id.btn_close){
            navigateToMain();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists from API 19 on, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        AppManager.getInstance().addActivity(this);

        setContentView(R.layout.guide_layout);
        initViews();

        // ShareData is initialised with this context before the first write to it.
        ShareData.init(this);
        // The key spi_first_open receives whatever FirstOpenChecker reports for this context.
        ShareData.setShareIntData("spi_first_open", FirstOpenChecker.getFirstOpenState(this));

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
