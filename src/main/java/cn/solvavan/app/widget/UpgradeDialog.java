/*
 * showDialog opens a horizontal ProgressDialog that can't be cancelled. It clears a target file
 * named after the version and queues a DownloadRequest, with this object as the success, error and
 * progress listener. onLoading turns byte counts into a percentage. onResponse closes the progress
 * and starts the system package installer on the file, and onErrorResponse closes it and shows a
 * toast. showDialog must run before any callback, because each callback uses progressDialog.
 */
package cn.solvavan.app.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.io.File;

import cn.solvavan.app.bean.GetVersionBean;
import commonlibrary.utils.StoragePaths;
import commonlibrary.volley.DownloadRequest;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.Response;

/**
 * Downloads the new version's package with a progress bar, then hands it to the installer.
 * The callback hears whether the app should close (installing, or a forced upgrade that failed).
 */
public class UpgradeDialog implements Response.Listener<String>, Response.ErrorListener, Response.LoadingListener {

    public interface ErrorCallback {
        void onDialogResult(boolean isCancel);
    }

    private final Activity activity;
    private final GetVersionBean.DataEntity entity;
    private ErrorCallback callback;
    private ProgressDialog progressDialog;

    public UpgradeDialog(Activity activity, GetVersionBean.DataEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    public void showDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        File dir = new File(StoragePaths.installDir);
        dir.mkdirs();
        File apk = new File(dir, "app-" + entity.getVersionName() + ".apk");
        // Any older file of the same name is deleted, so the download writes into an empty target.
        apk.delete();
        DownloadRequest request = new DownloadRequest(entity.getClientDownUrl(), this, this, this);
        request.setTarget(apk.getPath());
        RequestManager.getInstance().getRequestQueue().add(request);
    }

    @Override
    public void onLoading(long total, long current) {
        if (total > 0) {
            // Percent is current*100/total in long arithmetic, so 3,000,000 of 12,000,000 bytes
            // gives 25. A total of 0 leaves the bar unchanged and avoids dividing by zero.
            progressDialog.setProgress((int) (current * 100 / total));
        }
    }

    @Override
    public void onResponse(String path) {
        progressDialog.dismiss();
        File apk = new File(path);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in its own task, and GRANT_READ_URI_PERMISSION lets it
        // read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
        if (callback != null) {
            // true tells the caller that the app should close now that installation has begun.
            callback.onDialogResult(true);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(activity, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            // Only isForced equal to "1" reports true. Any other value, null included, reports
            // false and leaves the app running.
            callback.onDialogResult(TextUtils.equals("1", entity.getIsForced()));
        }
    }
}
