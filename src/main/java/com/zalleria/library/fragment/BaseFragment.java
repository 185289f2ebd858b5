/*
 * Base fragment with shared helpers: a network check, two independent progress dialogs, navigation
 * and toast shortcuts, and empty refresh hooks for subclasses. progressDialog is driven by
 * showDialog(), showDialog(String) and hideDialog(). netDialog is driven by the
 * showDialog(Context, boolean...) overloads and dismissDialog(), and cancelling it runs
 * onBackCancle() through a listener class. Mixing the pairs leaves the other dialog on screen.
 */
package com.zalleria.library.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import commonlibrary.application.BaseApplication;

public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    /**
     * Returns true at the first network in the CONNECTED state, printing each network's state and
     * type to standard output along the way. A null service or an empty or null network list gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();

            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Built once and reused until dismissDialog() clears it, so the settings from the first
     * showDialog call stick.
     */
    private ProgressDialog netDialog;

    /**
     * 判断字符串是否不为空
     */
    public boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    /**
     * Discription:显示加载的提示框
     */
    public void showDialog() {
        // Needs the fragment to be attached, since getActivity() supplies the dialog's context on
        // the first call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    /**
     * 带有提示信息的参数显示
     */
    public void showDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        // The message is set on every call, so it replaces any earlier message on the shared
        // dialog.
        progressDialog.setMessage(content);
        progressDialog.show();
    }

    public void hideDialog() {
        // Only dismisses; the instance is kept for the next showDialog call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Discription:进入指定的Activity，若已存在则移到前台
     */
    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        // REORDER_TO_FRONT brings an existing instance of cls forward instead of starting a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void showDialog(final Context context, boolean isCanceled) {
        try {

            // Cancelable and the default message are fixed only when the dialog is built. A later
            // call reuses the dialog and ignores isCanceled.
            if (this.netDialog == null) {
                this.netDialog = new ProgressDialog(context);
                if (isCanceled) {
                    this.netDialog.setCancelable(true);
                } else {
                    this.netDialog.setCancelable(false);
                }
                this.netDialog.setCanceledOnTouchOutside(false);
                this.netDialog.setMessage("正在获取数据...");

                this.netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                this.netDialog
                        .setOnCancelListener(new DefaultCancelListener(this));
                // The dialog shows only for an Activity context that is not finishing; any other
                // context builds it without showing it. Exceptions are printed and swallowed.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        this.netDialog.show();
                    }
                }
            } else {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        this.netDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showDialog(final Context context, boolean isCanceled,
                           String message) {
        try {

            if (this.netDialog == null) {
                this.netDialog = new ProgressDialog(context);
                if (isCanceled) {
                    this.netDialog.setCancelable(true);
                } else {
                    this.netDialog.setCancelable(false);
                }
                this.netDialog.setCanceledOnTouchOutside(false);

                // A null or empty message falls back to the default loading text, but, as with
                // isCanceled, only when the dialog is first built.
                if (TextUtils.isEmpty(message)) {
                    message = "正在获取数据...";
                }

                this.netDialog.setMessage(message);
                this.netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                this.netDialog
                        .setOnCancelListener(new MessageCancelListener(this));
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        this.netDialog.show();
                    }
                }
            } else {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        this.netDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 提示框取消的监听,可子类覆盖处理
    public void onBackCancle() {

    }

    /**
     * Discription:取消掉网络进度的提示框
     */
    public void dismissDialog() {
        try {
            if (this.netDialog != null) {
                // The dialog is nulled only if it was showing. A hidden one is kept and reused
                // with its old settings, and any exception is silently ignored.
                if (this.netDialog.isShowing()) {
                    this.netDialog.dismiss();
                    this.netDialog.cancel();

                    this.netDialog = null;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Empty hooks for subclasses to override. loadingRefreshEnd is also run by the RefreshEnd
     * runnables.
     */
    protected void loadingRefreshing() {//加载数据中
    }

    protected void loadingRefreshStart() {//下拉加载开始的提示信息

    }
    protected void lodaingRefreshBothStart(){//底部上拉加载开始

    }

    protected void loadingRefreshEnd() {//下拉刷新结束
        //这是提供加载更多结束后进行执行的方法,可以进行控件的隐藏
    }


    public void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any fragment already in the container is detached first, then replaced with no
        // transition animation. The state-loss commit means the change can be lost after state is
        // saved.
        Fragment current = fragmentManager.findFragmentById(containerId);
        if (current != null)
            transaction.detach(current);
        transaction.setTransition(0);
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }
    public void toast(String msg) {
        // Takes its context from BaseApplication rather than getActivity(), so it does not depend
        // on the fragment being attached.
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
