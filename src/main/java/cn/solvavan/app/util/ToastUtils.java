/*
 * Shows messages through one reused Toast and cancels it 3000 ms after the latest call.
 */
package cn.solvavan.app.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
    private static Runnable hideToastTask = new ToastDismissTask();
    private static Handler handler = new Handler();
    /**
     * Created on first use with the first caller's context, then reused with new text on every
     * later call.
     */
    static Toast toast;

    public static void showToast(Context context, String message) {
        // Removing the pending cancel first restarts the 3000 ms window on each call.
        handler.removeCallbacks(hideToastTask);
        if (toast != null) {
            toast.setText(message);
        } else {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        handler.postDelayed(hideToastTask, 3000);
        toast.show();
    }
}
