// Stand-in for Tencent Bugly's crash report service (com.tencent.bugly.crashreport.CrashReport).
// The served SDK sends to its own servers, which can't be reached here, and takes over uncaught
// exceptions; this plain stand-in keeps the calls the app makes and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {

        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
