/*
 * Process-wide handler for uncaught exceptions that logs the stack trace through LogUtils and then
 * shuts the app down. init must run once with a context to install it, and it keeps the handler it
 * replaces.
 */
package cn.solvavan.app;

import android.content.Context;
import android.util.Log;

import commonlibrary.utils.AppManager;
import commonlibrary.utils.LogUtils;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误信息.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    // CrashHandler实例
    private static CrashHandler instance = new CrashHandler();
    // 程序的Context对象
    private Context context;

    /** 保证只有一个CrashHandler实例 */
    private CrashHandler() {
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
     *
     * @param ctx
     */
    public void init(Context ctx) {
        context = ctx;
        // Read before replacing. Doing it afterwards would store this handler as its own fallback,
        // and delegation would call back into itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (!handleException(ex) && defaultHandler != null) {
                /** 如果自定义的没有处理则让系统默认的异常处理器来处理 */
                defaultHandler.uncaughtException(thread, ex);
            } else {
                // Shutdown order: AppManager is asked to exit the app, then the process is killed,
                // then System.exit(1) runs.
                AppManager.getInstance().exitApp();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        } catch (Exception e) {
            // A failure during delegation or shutdown is only printed, and the crashed thread is
            // left to end.
            e.printStackTrace();
        }

    }

    /**
     * 自定义错误处理,记录错误信息.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // A null throwable counts as handled, and nothing is logged.
        if (ex == null) {
            return true;
        }
        LogUtils.log("以下异常信息导致程序崩溃:\n");
        LogUtils.log(Log.getStackTraceString(ex));
        return true;
    }
}
