/*
 * Collects the tail of wsm.log, appends a device and clock footer, writes the result to upload.log
 * and hands that file to UploadTask. uploadLog runs the chain in order: readLogFile and
 * buildDeviceInfo build the text, saveLogToFile stores it, then the upload starts. The read and
 * save steps turn errors into "" or null instead of throwing, so a failed read still uploads the
 * footer.
 */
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
     * the file name, or null on any error; text must not be null or it returns null.
     */
    public static String saveLogToFile(Context context, String text) {
        try {
            FileOutputStream fileOutput = context.openFileOutput("upload.log", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutput);
            outputStreamWriter.write("{UploadLog}");
            outputStreamWriter.write("\n");
            outputStreamWriter.write(text.trim());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            fileOutput.flush();
            fileOutput.close();
            return "upload.log";
        } catch (Exception unused) {
            return null;
        }
    }

    // Reads at most the last 100000 bytes of the log file.
    public static String readLogFile() {
        byte[] buffer;
        try {
            // Reads wsm.log, which is a different file from the upload.log that this class writes.
            File file = new File(BaseApplication.getInstance().getFilesDir(), "wsm.log");
            if (!file.exists()) {
                return "";
            }
            long length = file.length();
            FileInputStream input = new FileInputStream(file);
            // Worked example: a 250000-byte file skips 150000 bytes and reads the last 100000; a
            // 4000-byte file skips nothing and reads all 4000.
            input.skip(Math.max(0, length - 100000));
            buffer = new byte[((int) Math.min(length, 100000))];
            // A single read may return fewer bytes than asked for.
            input.read(buffer);
            input.close();
            // Bytes are decoded with the default charset, and a cut at the 100000 boundary can
            // split a multi-byte character.
            return new String(buffer).trim();
        } catch (Throwable unused) {
            return "";
        }
    }

    public static void uploadLog() {
        // The footer follows the log tail, so the saved file holds the header line, then the log,
        // then the footer.
        String fileName = saveLogToFile(BaseApplication.getInstance(), readLogFile() + buildDeviceInfo());
        // A null name means the save failed, and then nothing is uploaded.
        if (!TextUtils.isEmpty(fileName)) {
            File logFile = new File(BaseApplication.getInstance().getFilesDir(), fileName);
            try {
                HashMap params = new HashMap();
                // Fixed form fields that are sent along with the file.
                params.put("idc", "pingtai");
                params.put("Type", "Android_");
                // The outcome is reported only through LogUploadCallback's toasts, not to the
                // caller.
                new UploadTask(ServerUrls.getLogUploadUrl(), logFile.getAbsolutePath(), params, new LogUploadCallback()).execute(new Void[]{null});
            } catch (Exception e) {
                // Exceptions while building or starting the task are printed and dropped.
                e.printStackTrace();
            }
        }
    }

    public static String buildDeviceInfo() {
        try {
            PackageInfo packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // Build.VERSION.SDK is the API level as a string, so the line reads
            // [MODEL/level/Aversion].
            String deviceLine = String.format("\r\n[%s/%s/A%s]", new Object[]{Build.MODEL, Build.VERSION.SDK, packageInfo.versionName});
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1: January gives 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // The leading "\r\n" and the one inside deviceLine leave a blank line before the
            // bracket line. The fields are not zero-padded, so 9:05:03 prints as 9:5:3.
            return "\r\n" + deviceLine + "\r\nPhone Datetime:" + String.format("%d/%d/%d %d:%d:%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second)});
        } catch (PackageManager.NameNotFoundException unused) {
            // When the package cannot be found, no footer is added at all.
            return "";
        }
    }
}
