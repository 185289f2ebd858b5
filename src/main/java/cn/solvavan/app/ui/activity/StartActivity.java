/*
 * Runs the splash screen: it shows advertisement images in a banner when the launching intent
 * carries them, and otherwise hides both images and schedules a delayed hand-off. The hand-off
 * runs through splashRunnable posted on mHandler. jumpToMain and onDestroy remove it, so
 * MainActivity is not started twice or after this screen is gone. The clickable flag keeps the
 * close button from jumping more than once, and the first-open state is copied into ShareData at
 * start.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.AdveriseBean;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.AppManager;
import commonlibrary.utils.FirstOpenChecker;

import com.zalleria.library.tools.sharedata.ShareData;
import com.zalleria.library.view.gallery.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.one_splash)
    RelativeLayout oneSplash;
    @BindView(R.id.ll_image_shaps)
    LinearLayout llImageShaps;
    @BindView(R.id.banner)
    BannerLayout banner;
    /**
     * Filled from the intent extra in onCreate; it may be null when no list was passed.
     */
    public List<AdveriseBean.DataBean.ListBean> advertiseList;

    private List<ImageView> imageViews;
    private List<String> imagePaths;// 图片路径


    /**
     * 延迟执行启动、画面跳转任务。
     */
    private Handler mHandler = new Handler();
    Runnable splashRunnable = new StartActivityLaunchTask(this);

    /**
     * 允许点击跳过。
     */
    boolean clickable = true;

    final void postSplashDelay() {
        // Runs splashRunnable after 2500 ms unless jumpToMain or onDestroy removes it first.
        mHandler.postDelayed(splashRunnable, 2500);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }


    private void initBanner() {
        imagePaths = new ArrayList<String>();
        imageViews = new ArrayList<ImageView>();
        if (advertiseList == null || advertiseList.size() <= 0) {
            // 没有广告时隐藏大图和轮播图，延迟跳转。
            oneSplash.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            postSplashDelay();
            return;
        }
        // 隐藏第一张大图，显示轮播图。
        oneSplash.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        // imagePaths keeps only non-empty paths while imageViews gets one view per ad. Three ads
        // with one empty path therefore give two banner URLs and three image views.
        int size = advertiseList.size();
        for (int i = 0; i < size; i++) {
            AdveriseBean.DataBean.ListBean bean = advertiseList.get(i);
            String imagesPath = bean.getImagesPath();
            if (isNotEmpty(imagesPath)) {
                imagePaths.add(imagesPath);
            }
            ImageView imageView = new ImageView(this);
            imageViews.add(imageView);
        }

        banner.setOnImageLisnter(new StartBannerImageLoader(this));
        banner.setViewUrls(imagePaths);


    }

    public void bindCloseListener() {
        findViewById(R.id.ll_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // Only the first tap acts; later taps fall through to the default branch and do
                // nothing.
                if (clickable) {
                    clickable = false;
                    jumpToMain();
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让状态栏的颜色和背景色一样，达到沉浸式效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        bindCloseListener();
        // ShareData is initialised with this context before the first-open state is stored in it.
        ShareData.init(this);
        ShareData.setShareIntData("spi_first_open", FirstOpenChecker.getFirstOpenState(this));
        setToolBarVisible(View.GONE);

        // Unchecked cast of the serialized extra. A missing extra gives null, which initBanner
        // treats like an empty list.
        advertiseList = (List<AdveriseBean.DataBean.ListBean>) getIntent().getSerializableExtra("AdveriseBean");
        initBanner();
    }

    /**
     * Click target for the splash image, wired by the view binding; a tap there has no effect.
     */
    @OnClick(R.id.one_splash)
    public void onClick() {
    }

    public void jumpToMain() {
        // Clearing clickable and the pending task first means neither the close button nor the
        // timer can start MainActivity again.
        clickable = false;
        mHandler.removeCallbacks(splashRunnable);
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
    }
}
