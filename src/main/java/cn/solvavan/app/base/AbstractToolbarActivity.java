/*
 * Base screen that subclasses extend. onCreate tints the status bar on Lollipop and later, records
 * the screen's pixel size and density in protected fields, and registers the activity with the
 * shared AppManager. setContentView(int) wraps the given layout in a ToolbarContainer and makes
 * its toolbar the support action bar, with the back drawable as up indicator.
 * onOptionsItemSelected closes the screen when that up button is pressed. Each onStart re-checks
 * phone-state and fine-location permission and opens LoadingActivity if either is denied. setTitle
 * and setToolBarVisible act on what setContentView(int) built, so that call must come first.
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
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.ui.activity.LoadingActivity;
import cn.solvavan.app.util.ToolbarContainer;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.AppManager;

public abstract class AbstractToolbarActivity extends com.zalleria.library.Activity.SimpleBaseActivity {

    /**
     * Set by setContentView(int); null before that call, or when the container supplies no
     * toolbar.
     */
    public Toolbar toolbar;
    /**
     * Created by setContentView(int) and later used by setToolBarVisible.
     */
    private ToolbarContainer toolBarHelper;
    protected MyApplication application;
    protected Activity activity;
    protected int height;
    protected int width;
    protected int densityDPI;
    private final String pageName = getClass().getSimpleName();
    private AppManager appManager;
    private DisplayMetrics metrics;

    //缺少电话或定位权限时跳转到加载页
    private void checkPermission(){
        // This fires on every onStart while either permission stays denied, not just once, and
        // nothing here finishes the current screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_DENIED){
            Intent intent= new Intent(this, LoadingActivity.class);
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // A failure while tinting is printed and swallowed, so onCreate still goes on to read
        // metrics and register the activity.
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

        // Fills metrics from the default display; on a 1080x1920 screen at 480 dpi, width becomes
        // 1080, height 1920 and densityDPI 480.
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

        // Registration comes last, after the window and metrics setup.
        appManager.addActivity(this);
    }

    /**
     * Hook that setContentView(int) runs once the toolbar is the action bar. By default it removes
     * the start and end content insets so custom toolbar views reach the edges, and subclasses can
     * override it.
     */
    public void onCreateCustomToolBar(Toolbar toolBar) {
        toolBar.setContentInsetsRelative(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button that setContentView(int) gives the back drawable;
        // pressing it finishes this screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart, so permissions are checked each time the screen becomes
        // visible, including on return from another screen.
        checkPermission();
    }

    @Override
    public void setContentView(int layoutResID) {
        toolBarHelper = new ToolbarContainer(this, layoutResID);
        toolbar = toolBarHelper.getToolbar();
        if (toolbar != null) {
            // Blanks the toolbar's built-in title; visible text goes into tv_title through
            // setTitle(String).
            toolbar.setTitle("");
        }
        // This calls the View overload, not this method, so there is no recursion; the container
        // holds both the toolbar and the inflated layout.
        setContentView(toolBarHelper.getContainer());
        if (toolbar != null) {
            // setSupportActionBar has to run before getSupportActionBar below can hand back this
            // toolbar's action bar.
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
     * Needs setContentView(int) first and a toolbar holding a TextView with id tv_title; if
     * toolbar is null, the lookup throws NullPointerException.
     */
    protected void setTitle(String title) {
        ((TextView)toolbar.findViewById(R.id.tv_title)).setText(title);
    }



    /**
     * Forwards to the ToolbarContainer, so it too needs setContentView(int) to have run first.
     */
    public void setToolBarVisible(int visible) {
        toolBarHelper.setToolbarVisibility(visible);
    }


}
