/*
 * Base screen with the setup of AbstractToolbarActivity. onCreate tints the status bar, stores
 * screen metrics and registers with AppManager. onStart opens LoadingActivity while phone-state or
 * fine-location permission is denied, and setContentView(int) wraps the layout in a
 * ToolbarContainer whose toolbar becomes the action bar. A subclass can also skip the toolbar with
 * setContentView(int, false), recolor the status bar or toolbar, set a title image, and test
 * strings with isNotEmpty. openLoginOnceElseFinish keeps a per-instance flag, so the screen sends
 * the user to LoginActivity once and closes on a later call.
 */
package cn.solvavan.app.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.callback.ResultMarker;
import cn.solvavan.app.ui.activity.LoadingActivity;
import cn.solvavan.app.ui.activity.LoginActivity;
import cn.solvavan.app.util.ToolbarContainer;
import cn.feezu.exiangxing.R;

import com.zalleria.library.Activity.SPIBaseActivity;

import app.res.ActivityCallback;
import commonlibrary.utils.AppManager;

public class BaseActivity extends SPIBaseActivity implements ActivityCallback, ResultMarker {

    /**
     * Null until setContentView(int) runs, and it stays null after setContentView(int, false).
     */
    public Toolbar toolbar;
    /**
     * Built by the toolbar path of setContentView and read by setToolBarVisible.
     */
    private ToolbarContainer mToolBarHelper;
    protected MyApplication application;
    protected Activity mContext;
    protected int height;
    protected int width;
    protected int densityDPI;
    private final String mPageName = getClass().getSimpleName();
    private AppManager appManager;
    private DisplayMetrics metrics;
    /**
     * Private and only ever set to true, so after the first prompt every later call of
     * openLoginOnceElseFinish finishes the screen; a new instance starts at false.
     */
    private boolean loginPrompted;

    //缺少电话或定位权限时跳转到加载页
    private void checkPermission(){
        // Either denied permission is enough; the loading screen is started on top, and this
        // activity stays on the back stack.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_DENIED){
            Intent intent= new Intent(this, LoadingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero. So isNotEmpty(null) and
     * isNotEmpty("") are false, while isNotEmpty(" ") is true because whitespace counts as
     * content.
     */
    public boolean isNotEmpty(String value){
        return !TextUtils.isEmpty(value);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Exceptions from tinting are printed and ignored, so the rest of onCreate still runs.
        try {
            // 设置状态栏颜色为深绿色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.deep_green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取手机屏幕属性
        metrics = new DisplayMetrics();

        // On a 720x1280 screen at 320 dpi this leaves width 720, height 1280 and densityDPI 320.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        height = metrics.heightPixels;   // 屏幕高度（像素）
        width = metrics.widthPixels;   // 屏幕宽度（像素）
        densityDPI = metrics.densityDpi;

        // The cast needs the running Application to be a MyApplication, otherwise it throws
        // ClassCastException.
        application = (MyApplication) getApplication();
        // pRes is declared in the superclass and holds this activity's Resources once onCreate has
        // run.
        pRes = getResources();

        if (appManager == null) {
            appManager = AppManager.getInstance();
        }

        // Registers every created instance with the singleton manager, after the window setup.
        appManager.addActivity(this);
    }

    /**
     * Called by setContentView(int) after setSupportActionBar. The default zeroes the relative
     * content insets; subclasses may override it to add more toolbar setup.
     */
    public void onCreateCustomToolBar(Toolbar toolBar) {
        toolBar.setContentInsetsRelative(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up button that setContentView(int) gives the back drawable: it finishes this
        // screen and returns true so the event stops here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from another screen, so a permission revoked
        // in the meantime is caught.
        checkPermission();
    }

    @Override
    public void setContentView(int layoutResID) {
        mToolBarHelper = new ToolbarContainer(this, layoutResID);
        toolbar = mToolBarHelper.getToolbar();
        if (toolbar != null) {
            // Empties the built-in title so only tv_title, filled by setTitle(String), shows text.
            toolbar.setTitle("");
        }
        // This resolves to the View overload, not back into this method.
        setContentView(mToolBarHelper.getContainer());
        if (toolbar != null) {
            // The toolbar must become the action bar before onCreateCustomToolBar and before
            // getSupportActionBar below can refer to it.
            setSupportActionBar(toolbar);
            onCreateCustomToolBar(toolbar);
        }
        // This is checked on its own, so a theme-provided action bar still gets the back icon when
        // the container has no toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
        }

    }

    /**
     * Takes a resolved color value, not a resource id as onCreate uses; below Lollipop the call
     * does nothing.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Needs the toolbar from setContentView(int) with a TextView whose id is tv_title.
     */
    protected void setTitle(String title) {
        ((TextView)toolbar.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Needs the toolbar from setContentView(int) with an ImageView whose id is iv_title; resId is
     * the image resource to show there.
     */
    public void setTitleBackGroundResource(int resId) {
        ((ImageView)toolbar.findViewById(R.id.iv_title)).setImageResource(resId);
    }

    /**
     * Replaces the whole toolbar background; like the other toolbar helpers it needs
     * setContentView(int) to have run first.
     */
    public void setToolBarBackground(int resId) {
        toolbar.setBackgroundResource(resId);
    }

    public void setToolBarVisible(int visible) {
        mToolBarHelper.setToolbarVisibility(visible);
    }

    /**
     * With needLoadToolBar true, the layout goes through the toolbar-wrapping override. With
     * false, super.setContentView(int) sets the bare layout, so toolbar and mToolBarHelper stay
     * null and the toolbar helpers here cannot be used.
     */
    public void setContentView(int layoutResID, boolean needLoadToolBar) {
        if (needLoadToolBar) {
            setContentView(layoutResID);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * For a screen that needs a logged-in user, on resume without one: the first time it opens
     * login; coming back still logged out (back from login) closes the screen.
     */
    protected void openLoginOnceElseFinish() {
        // The flag is set before LoginActivity starts, so only the first call on this instance
        // opens login.
        if (!loginPrompted) {
            loginPrompted = true;
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            finish();
        }
    }

}
