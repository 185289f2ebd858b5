/*
 * Each call writes to logcat and then appends a timestamped line to wsm.log in the app's files
 * directory, opening and closing the file every time.
 */
package commonlibrary.utils;

import android.util.Log;

import commonlibrary.application.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to logcat and appends each line to files/wsm.log, which LogActivity shows.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write(tag + ": " + msg);
    }

    /**
     * Synchronized so that lines from different threads do not interleave in the file.
     */
    private static synchronized void write(String line) {
        // Before BaseApplication.onCreate sets the instance, the file line is dropped, but logcat
        // still gets it.
        if (BaseApplication.getContext() == null) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(new File(BaseApplication.getContext().getFilesDir(), "wsm.log"), true);
            try {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + line + "\n");
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            // A failed write is reported only to logcat; the caller never sees it.
            Log.e(TAG, "wsm.log", e);
        }
    }
}
