/*
 * Static helpers for Android screens: network checks with a settings prompt, an app storage
 * folder, phone-number and repeat-click checks, camera and gallery image requests, and text for
 * minute counts and two-decimal numbers. The only static fields that change are the two that
 * isRepeatedClick reads and writes.
 */
package cn.solvavan.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.solvavan.app.MyApplication;

import com.zalleria.library.dialog.CustomDialog;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * These are the request codes given to startActivityForResult, so the calling activity's
     * onActivityResult must test for 1 (gallery) and 2 (camera).
     */
    private static final int IMG_METHOD_GALLERGY = 1;
    private static final int IMG_METHOD_CAMERA = 2;
    private static final String JPG_FILE_NAME = "img.jpg";
    /**
     * Every caller of isRepeatedClick shares these, so clicks on different screens compare against
     * the same last value and time.
     */
    private static long lastClickTime;
    private static long lastClickValue;

    public static void showNetworkErrorDialog(Context context) {
        // Any exception while building or showing the dialog is swallowed, so the call then shows
        // nothing.
        try {
            CustomDialog dialog = new CustomDialog(context, null,
                    "您的网络出现异常，是否进行网络设置", "取消", "确定", new EmptyDialogCallback(),
                    new NetworkSettingsListener(context));

            dialog.show();
        } catch (Exception e) {

        }

    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when the lookup throws, so an error counts as the network being
        // available.
        return true;
    }

    public static File getAppDirectory(String dir) {
        File directory;
        // Below API 29 the folder is "/wiselink" plus dir under external storage, or under the
        // data directory when storage is not mounted. From API 29 it is dir under the app's
        // pictures folder. dir is appended as is, so "/img" gives ".../wiselink/img".
        if (android.os.Build.VERSION.SDK_INT < 29) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wiselink" + dir);
            } else {
                directory = new File(Environment.getDataDirectory().getAbsolutePath() + "/wiselink" + dir);
            }
        } else {
            directory = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + dir);
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public static boolean isPhoneNumber(String text) {
        // The whole string must be eleven digits starting with 1: "13800000000" matches, but
        // "1380000000" does not.
        String regex = "1[0-9]{10}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public static void launchCameraCapture(Activity activity) {
        // The file name is the same each time, so a new capture replaces the previous image.
        File photoFile = new File(activity.getExternalCacheDir(), JPG_FILE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 this authority must match a FileProvider declared with the package name
            // plus ".fileprovider".
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, IMG_METHOD_CAMERA);
    }

    public static boolean isRepeatedClick(int nowValue) {
        long nowTime = System.currentTimeMillis();
        long deltaTime = nowTime - lastClickTime;

        // The same value within 1000 ms of the last accepted click is a repeat, and a repeat
        // leaves the stored time alone. For example, value 5 at 0 ms returns false, at 500 ms true
        // and at 1200 ms false again. A delta of zero does not count as a repeat.
        if (lastClickValue == nowValue && 0 < deltaTime && deltaTime < 1000) {
            return true;
        } else {
            lastClickValue = nowValue;
            lastClickTime = nowTime;
            return false;
        }
    }

    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, IMG_METHOD_GALLERGY);
    }

    public static String formatDuration(int duration) {
        // The input is in minutes: 45 gives "45分钟", 60 gives "1小时", 125 gives "2小时5分钟", 120 gives
        // "2小时0分钟", and zero or a negative value gives "0分钟".
        if (duration <= 0) {
            return "0分钟";
        } else if (duration > 0 && duration < 60) {
            return duration + "分钟";
        } else if (duration == 60) {
            return "1小时";
        } else {
            int mHourCount = duration / 60;
            int mMinuteCount = duration - mHourCount * 60;
            return mHourCount + "小时" + mMinuteCount + "分钟";
        }
    }

    public static String formatDecimal(double v) {
        // The result always has two decimals, rounded half up, with no grouping, in the default
        // locale: 1234.5 gives "1234.50" and 3.14159 gives "3.14".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setGroupingUsed(false);
        return nf.format(v);
    }

}
