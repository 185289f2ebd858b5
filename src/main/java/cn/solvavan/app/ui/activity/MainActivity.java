/*
 * Hosts the home rental fragment in one container and drives the top-level screen flow. A
 * member-status network result either opens a buy-membership dialog or the member management
 * screen. A first back press arms a timed exit and a second one exits the app. On destroy it stops
 * the BLE and W services. The exit flag and handler are static, so releaseServices resets them for
 * all instances and needs only a Context.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.bean.MemberActionBean;
import cn.solvavan.app.fragment.BaseHomeRentalFragment;
import cn.solvavan.app.service.BleService;
import cn.solvavan.app.service.WService;
import cn.solvavan.app.util.ToastUtils;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;
import commonlibrary.utils.ActivityUtils;
import commonlibrary.utils.AppManager;
import app.upgrade.request.UpgradeErrorCallback;
import net.data.NetDataListener;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity extends AbstractToolbarActivity implements NetDataListener,
        UpgradeErrorCallback {

    /**
     * Static and shared by all instances; exitApp posts its delayed runnable here, and
     * releaseServices clears every pending callback and message on it.
     */
    public static Handler handler = new ResetFlagHandler();
    /**
     * Set by the first back press in exitApp; while it is true, the next call exits the app, and
     * releaseServices sets it back to false.
     */
    static boolean exitPending;
    /**
     * Captured in setHomeFragment; onKeyDown reads its sliding panel and map presenter, and goes
     * straight to exitApp while it is still null.
     */
    private BaseHomeRentalFragment homeFragment;

    @Override
    protected int getContainerId() {
        return R.id.fl_content_main;
    }

    @Override
    public void setHomeFragment(Fragment fragment, int containerID) {
        this.homeFragment = (BaseHomeRentalFragment) fragment;
    }

    @Override
    public void loadNetData(Object data, int reqWhat) {
        // reqWhat tells which request produced data; only android.R.id.home is handled, and for it
        // data must be a MemberActionBean.
        switch (reqWhat) {
            case android.R.id.home: {
                final MemberActionBean memberActionBean = (MemberActionBean) data;
                // Only code "10000" counts as success; any other code shows the bean's message as
                // a toast and does not dismiss the dialog.
                if (TextUtils.equals(memberActionBean.getCode(), "10000")) {
                    int memberStatus = memberActionBean.getData();
                    dismissDialog();
                    // Example: code "10000" with data 0 dismisses the dialog and shows the
                    // buy-membership dialog, while any nonzero value opens
                    // MemberManagementActivity instead.
                    if (memberStatus == 0) {
                        showBuyMemberDialog("您还不是会员，只需要缴纳\n会员费就可以使用我们的服务啦！");
                    } else {
                        gotoActivity(MemberManagementActivity.class);
                    }
                } else {
                    toast(memberActionBean.getMessage());
                }
            }
            break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        setToolBarVisible(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both services are stopped here unconditionally; releaseServices then stops BleService
        // again if ActivityUtils still reports it running, and clears the static handler and exit
        // flag.
        stopService(new Intent(this, BleService.class));
        stopService(new Intent(this, WService.class));

        releaseServices(this);
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        dismissDialog();
    }


    private void exitApp() {
        // Two-step exit: the first call shows a toast and sets exitPending, and a second call
        // while it is still true exits through AppManager.
        if (exitPending) {
            AppManager.getInstance().exitApp();
        } else {
            ToastUtils.showToast(getApplication(), "再按一次返回键退出");
            exitPending = true;
            // Posts a MainDelayedMessageRunnable on the static handler to run 2000 ms later;
            // releaseServices removes it if the activity is destroyed first.
            handler.postDelayed(new MainDelayedMessageRunnable(this), 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event is handled here; repeats from a held key and all other keys go
        // to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            if (homeFragment != null) {

                // While the home fragment's sliding panel is in any state other than HIDDEN, back
                // turns map mode off instead of starting an exit.
                if (homeFragment.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    homeFragment.mapPresenter.setMapMode(false);
                } else {
                    exitApp();
                }
            } else {
                exitApp();
            }
            // Returns false without calling super, so default back handling from this method is
            // skipped after the panel or exit logic runs.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes a View, matching the signature of a layout onClick handler, and opens the pay-succeed
     * screen through start4 with the fixed value "1100".
     */
    public void skipToSuccessPage(View view) {
        SolvavanPaySucceedActivity.start4(this, "1100");
    }

    private void initData() {
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int fragmentId) {
        // Every fragmentId maps to BaseHomeRentalFragment, and getFragmentArguments supplies no
        // arguments.
        return BaseHomeRentalFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected void setupFragmentContainer() {
        // Loads the fragment into the same container id that getContainerId returns.
        initFragment(R.id.fl_content_main);
    }

    /**
     * 显示买会员
     */
    private void showBuyMemberDialog(String message) {
        // The confirm button goes to MainPayItemListener and the cancel button to
        // MemberManagementClickListener, each built with this activity.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("购买会员");
        tipDialog.setCancelText("我再想想");
        tipDialog.setOnConfirmListener(new MainPayItemListener(this));
        tipDialog.setOnNegativeListener(new MemberManagementClickListener(this));
        tipDialog.setMessage(message);
        tipDialog.show();
    }

    public static void releaseServices(Context context) {
        // A null token removes all callbacks and messages, including a pending exit runnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        exitPending = false;
        if (ActivityUtils.isServiceRunning(BleService.class.getName())) {
            context.stopService(new Intent(context, BleService.class));
        }
    }
}
