/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the previous
 * toast instead of queueing another.
 */
package commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    
    private static	ToastUtils		INSTANCE = new ToastUtils();
    private static Toast toast;
    
    private ToastUtils(){}

    public static void showToast(Context context,String s){
    	if(toast==null){
    		// The toast is built from the application context so that the shared static toast does
    		// not keep an activity alive.
    		toast = Toast.makeText(context.getApplicationContext(), s,Toast.LENGTH_SHORT);
    	}else{
    		toast.setText(s);
    	}
    	toast.show();
    }
}
