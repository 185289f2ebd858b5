package cn.solvavan.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import commonlibrary.application.BaseApplication;
import commonlibrary.utils.ServerUrls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.HashMap;

public class LogUploader {
    /**
     * Overwrites upload.log in private storage with a header line and the trimmed text. Returns
     * the file name, or null on any error; str must not be null or it returns null.
     */
    public static String saveLogToFile(Context context, String str) {
        try {
            FileOutputStream openFileOutput = context.openFileOutput("upload.log", 0);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput);
            outputStreamWriter.write("{UploadLog}");
            outputStreamWriter.write("\n");
            outputStreamWriter.write(str.trim());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            openFileOutput.flush();
            openFileOutput.close();
            return "upload.log";
        } catch (Exception unused) {
            return null;
        }
    }

    // Reads at most the last 100000 bytes of the log file.
    public static String readLogFile() {
        byte[] cArr;
        try {
            // Missing file or any read error gives "" rather than an exception.
            File file = new File(BaseApplication.getInstance().getFilesDir(), "wsm.log");
            if (!file.exists()) {
                return "";
            }
            long length = file.length();
            FileInputStream fileReader = new FileInputStream(file);
            fileReader.skip(Math.max(0, length - 100000));
            cArr = new byte[((int) Math.min(length, 100000))];
            // A single read may return fewer bytes than asked for.
            fileReader.read(cArr);
            fileReader.close();
            return new String(cArr).trim();
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Builds the log plus device info, saves it, then uploads it in the background; the toast
     * reports the outcome.
     */
    public static void uploadLog() {
        String saveLogToFile = saveLogToFile(BaseApplication.getInstance(), readLogFile() + buildDeviceInfo());
        if (!TextUtils.isEmpty(saveLogToFile)) {
            File file2 = new File(BaseApplication.getInstance().getFilesDir(), saveLogToFile);
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("idc", "pingtai");
                hashMap.put("Type", "Android_");
                new UploadTask(ServerUrls.getLogUploadUrl(), file2.getAbsolutePath(), hashMap, new LogUploadCallback()).execute(new Void[]{null});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String buildDeviceInfo() {
        try {
            PackageInfo packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // Model, SDK level and app version name, like "[Pixel/28/A1.2.0]".
            String format = String.format("\r\n[%s/%s/A%s]", new Object[]{Build.MODEL, Build.VERSION.SDK, packageInfo.versionName});
            Calendar instance = Calendar.getInstance();
            int i = instance.get(1);
            // Calendar months start at 0, so one is added. Fields are not zero padded: 2024/3/5
            // 9:7:4.
            int i2 = instance.get(2) + 1;
            int i3 = instance.get(5);
            int i4 = instance.get(11);
            int i5 = instance.get(12);
            int i6 = instance.get(13);
            return "\r\n" + format + "\r\nPhone Datetime:" + String.format("%d/%d/%d %d:%d:%d", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6)});
        } catch (PackageManager.NameNotFoundException unused) {
            return "";
        }
    }
}
