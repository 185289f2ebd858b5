/*
 * Startup screen that requests phone-state and then location permission, checks the server's
 * version, and routes to the guide, main or advertisement screen. The annotated permission methods
 * chain into each other: requestPhoneState asks for location, and requestLocation starts
 * checkVersion, while denials show a dialog instead. Network replies arrive in loadNetData or
 * onErrorCallBack, keyed by request code. A successful version reply either shows an upgrade
 * dialog or sets finished and posts stateReady to the handler. loadAdvertise issues the
 * advertisement request, and its result picks between StartActivity and MainActivity.
 */
package cn.solvavan.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.res.ActivityCallback;
import commonlibrary.utils.FirstOpenChecker;

import cn.solvavan.app.bean.AdveriseBean;
import cn.solvavan.app.bean.GetVersionBean;
import cn.solvavan.app.callback.ResultMarker;
import cn.solvavan.app.model.AdveriseModel;
import cn.solvavan.app.model.GetVersionModel;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.NetworkSettingsListener;
import cn.solvavan.app.util.PermissionDialogs;
import cn.solvavan.app.widget.UpgradeDialog;
import cn.feezu.exiangxing.R;

import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.dialog.CustomDialog;
import com.zalleria.library.tools.sharedata.ShareData;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.data.NetDataListener;
import app.upgrade.request.UpgradeErrorCallback;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoadingActivity extends SPIBaseActivity implements NetDataListener, UpgradeDialog.ErrorCallback, ActivityCallback, ResultMarker, UpgradeErrorCallback {

    /**
     * Message code posted to handler once the version step lets startup continue.
     */
    private final int stateReady = 1;

    private final int stateWaiting = 2;

    /**
     * Request code that tags the version request and is matched in loadNetData and
     * onErrorCallBack; the advertisement request uses R.layout.activity_start as its code instead.
     */
    private final int versionRequestCode = 1111;

    /**
     * Created in the constructor, so it exists before onCreate and before any network callback
     * posts to it.
     */
    Handler handler;

    /**
     * Set to true right before every stateReady message sent from this class.
     */
    boolean finished;

    public LoadingActivity() {
        this.handler = new LoadingHandler(this);
    }

    /**
     * Stops with an error dialog when no device id is available, or with the network dialog when
     * offline. Otherwise it sends the version request, whose answer comes back through loadNetData
     * or onErrorCallBack with versionRequestCode.
     */
    final void checkVersion() {
        if (TextUtils.isEmpty(FirstOpenChecker.getDeviceId(this))) {
            showErrorDialog("获取设备信息失败，请检查相应权限是否开启后重试");
            return;
        }

        if (!AppUtils.isNetworkAvailable(this)) {
            showNetworkErrorDialog(this);
            return;
        }
        RequestMap rMap = new RequestMap();
        rMap.put("clientType", "1");
        rMap.put("CustomerFlag", "YXX");
        // signRequest receives the map after the other parameters are in it, so the token is put
        // last; a parameter put afterward would not be part of what it was given.
        rMap.put("token", TokenUtils.signRequest("version/channelClient", rMap));
        new GetVersionModel(this, rMap, versionRequestCode);// 获取版本号
    }

    /**
     * Offline shows the network dialog, the first-open check may open the guide, and a missing
     * organization id goes straight to MainActivity; the advertisement list is requested only when
     * none of these apply.
     */
    final void loadAdvertise() {

        if (!AppUtils.isNetworkAvailable(this)) {
            showNetworkErrorDialog(this);
            return;
        }

        // A version not opened before (stored under "spi_first_open") opens the guide.
        if (ShareData.getShareIntData("spi_first_open", 0) != FirstOpenChecker.getFirstOpenState(this)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }

        if (TextUtils.isEmpty(UserPrefs.getOrgnizationId())) {
            startMainActivity();
            return;
        }

        RequestMap rMap = new RequestMap();
        rMap.put("imagesType", "1");
        rMap.put("token", TokenUtils.signRequest("advertisement/advertisementList", rMap));
        // The layout id doubles as the request code, which lets loadNetData and onErrorCallBack
        // tell this reply apart from the version reply.
        new AdveriseModel(this, rMap, R.layout.activity_start);// 获取广告

    }

    /**
     * Used for every version failure, whether a non-success code or a request error; it only hands
     * a new LoadingReadyRunnable to a fresh thread.
     */
    private void startDelayedRetry() {
        new Thread(new LoadingReadyRunnable(this)).start();
    }

    /**
     * Plain denial and never-ask-again for location use different button listeners,
     * LoadingExitListener2 and LoadingExitListener; plain phone-permission denial uses
     * FinishClickListener.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        PermissionDialogs.showPermissionDialogWithCancel(this, String.format(getString(R.string.location_permission_message), getString(R.string.app_name)),
                new LoadingExitListener2(this));
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationNeverAskAgain() {
        PermissionDialogs.showPermissionDialogWithCancel(this, String.format(getString(R.string.location_permission_message), getString(R.string.app_name)),
                new LoadingExitListener(this));
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void onPhoneDenied() {
        PermissionDialogs.showPermissionDialogWithCancel(this, String.format(getString(R.string.phone_permission_message), getString(R.string.app_name)),
                new FinishClickListener(this));
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void onPhoneNeverAskAgain() {
        PermissionDialogs.showPermissionDialogWithCancel(this, String.format(getString(R.string.phone_permission_message), getString(R.string.app_name)),
                new LoadingExitListener(this));
    }

    /**
     * The version reply continues only when its code is "10000", and any other code starts a
     * delayed retry. The advertisement reply falls back to MainActivity on a non-success code,
     * missing data or an empty list.
     */
    @Override
    public void loadNetData(Object result, int requestCode) {
        switch (requestCode) {
            case versionRequestCode:
                final GetVersionBean bean = (GetVersionBean) result;
                if ("10000".equals(bean.getCode())) {
                    handleVersionResponse(bean);
                } else {
                    startDelayedRetry();
                }
                break;

            case R.layout.activity_start: {
                AdveriseBean advertiseBean = (AdveriseBean) result;
                if ("10000".equals(advertiseBean.getCode())) {
                    AdveriseBean.DataBean data = advertiseBean.getData();
                    if (data == null) {
                        startMainActivity();
                        return;
                    }
                    List<AdveriseBean.DataBean.ListBean> list = data.getList();
                    if (list == null || list.size() == 0) {
                        startMainActivity();
                        return;
                    } else {
                        // Only entries with a non-empty image path are kept. For example, three
                        // entries of which one has a path send a one-item list to StartActivity,
                        // while three without paths go to MainActivity.
                        List<AdveriseBean.DataBean.ListBean> hasImageList = new ArrayList<>();
                        for (AdveriseBean.DataBean.ListBean temp : list) {
                            if (!TextUtils.isEmpty(temp.getImagesPath()))
                                hasImageList.add(temp);
                        }
                        if (hasImageList.size() > 0) {
                            startAdvertiseActivity(hasImageList);
                        } else
                            startMainActivity();
                    }
                } else
                    startMainActivity();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 closes this screen; any other code leaves it open.
        if (requestCode == 100)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_loading);
        // Starts the permission chain; the rest of startup runs from the annotated permission
        // methods.
        LocationPermissionHelper.requestPhoneStateWithCheck(this);
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        // A failed version request is retried after a delay, while a failed advertisement request
        // skips the ads and opens MainActivity.
        switch (requestCode) {
            case versionRequestCode:
                startDelayedRetry();
                break;
            case R.layout.activity_start:
                startMainActivity();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void showMessageDialog(String message) {
        // Falls back to a default network-failure message when the given text is empty.
        message = TextUtils.isEmpty(message) ? "获取更新信息失败，请检查网络后重试" : message;
        showErrorDialog(message);
    }

    /**
     * Finishing keeps the loading screen off the back stack, so Back from MainActivity does not
     * return here.
     */
    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showErrorDialog(String msg) {
        // Single-button dialog that cannot be cancelled; LoadingCloseCallback handles the button.
        CustomDialog dialog = new CustomDialog(this, "", msg, "确定", "", new LoadingCloseCallback(this), null);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showUpdateDialog(GetVersionBean.DataEntity dataEntity) {
        // The update is forced when the server marks it "1", and also when either base address
        // read from ServerUrls is empty.
        boolean isForce = TextUtils.equals("1", dataEntity.getIsForced());
        String businessAddress = ServerUrls.getBaseUrl(), businessAddressSsl = ServerUrls.getAltBaseUrl();
        if (TextUtils.isEmpty(businessAddress) || TextUtils.isEmpty(businessAddressSsl))
            isForce = true;
        String title = "升级提示";
        String temp = "版本号：" + dataEntity.getVersionName();
        String versionMemo = dataEntity.getInstruction();
        if (!TextUtils.isEmpty(versionMemo)) {
            versionMemo = "更新内容：" + '\n' + versionMemo;
        } else
            versionMemo = null;
        // With an instruction the message has three lines: the version, the update-content heading
        // and the instruction text. Without one it is only the version line.
        String message = versionMemo == null ? temp : temp + '\n' + versionMemo;
        try {
            // The negative button label and LoadingDialogCallback both depend on isForce; the
            // positive button opens UpgradeDialog through UpdateDialogListener.
            CustomDialog dialog = new CustomDialog(this, title, message,
                    "升级", isForce ? "退出" : "取消", new UpdateDialogListener(this, dataEntity), new LoadingDialogCallback(this, isForce));
            dialog.setCancelable(false);
            dialog.setContentGravity(Gravity.LEFT);
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void showNetworkErrorDialog(Context context) {
        try {
            // The positive button goes to NetworkSettingsListener and the negative button to
            // LoadingDismissCallback. Outside touches do not close the dialog, and a cancel such
            // as Back goes to LoadingCancelListener, which is attached after show.
            CustomDialog dialog = new CustomDialog(context, null, "您的网络出现异常，是否进行网络设置", "确定", "重试",
                    new NetworkSettingsListener(context), new LoadingDismissCallback(this));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setOnCancelListener(new LoadingCancelListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Server addresses are saved before the version comparison, so they are stored even when an
     * upgrade is offered. Example: with local versionCode 12, server "13" shows the update dialog,
     * while "12" or "11" sets finished and posts stateReady. A non-numeric versionCode, or any
     * other throw, ends in the busy message.
     */
    private void handleVersionResponse(GetVersionBean bean) {
        // A null bean both posts stateReady and shows the busy dialog.
        if (bean == null) {
            finished = true;
            handler.sendEmptyMessage(stateReady);
            showMessageDialog("系统繁忙，请稍候再试");
            return;
        }

        try {
            GetVersionBean.DataEntity dataEntity = bean.getData();
            if (dataEntity == null) {
                showMessageDialog("系统繁忙，请稍候再试");
                return;
            }
            int localVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            saveServerAddresses(dataEntity);
            int newVersion = Integer.parseInt(dataEntity.getVersionCode());
            if (newVersion > localVersion) {
                showUpdateDialog(dataEntity);
            } else {
                finished = true;
                handler.sendEmptyMessage(stateReady);
            }
        } catch (Throwable e) {
            showMessageDialog("系统繁忙，请稍候再试");
        }
    }

    /**
     * Runs once READ_PHONE_STATE is granted and moves on to the location request.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void requestPhoneState() {
        LocationPermissionHelper.requestLocationWithCheck(this);
    }

    /**
     * Both rationale handlers proceed at once, so the request repeats without any explanation
     * first.
     */
    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    void showPhoneRationale(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Pushes the five addresses from the version reply into ServerUrls.
     */
    private void saveServerAddresses(GetVersionBean.DataEntity dataEntity) {
        ServerUrls.setBusinessAddress(dataEntity.getBusinessInterfaceAddress());
        ServerUrls.setBusinessAddressSsl(dataEntity.getBusinessInterfaceAddress_ssl());
        ServerUrls.setFileAddress(dataEntity.getFileInterfaceAddress());
        ServerUrls.setUploadBluetoothUrl(dataEntity.getUploadBluetoothDataUrl());
        ServerUrls.setInnerBusinessAddressSsl(dataEntity.getInnerBusinessInterfaceAddress_ssl());
    }

    /**
     * Cancel closes the loading screen; any other result lets startup continue the same way as an
     * up-to-date version.
     */
    @Override
    public void onDialogResult(boolean isCancel) {
        if (isCancel)
            finish();
        else {
            finished = true;
            handler.sendEmptyMessage(stateReady);
        }
    }

    private void startAdvertiseActivity(List<AdveriseBean.DataBean.ListBean> listBeanList) {
        Intent intent = new Intent(this, StartActivity.class);
        // The cast holds because the caller passes an ArrayList, which is Serializable.
        intent.putExtra("AdveriseBean", (Serializable) listBeanList);
        startActivity(intent);
        finish();

    }

    /**
     * Runs once location is granted and starts the version check.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void requestLocation() {
        checkVersion();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationRationale(final PermissionRequest request) {
        request.proceed();
    }
}
