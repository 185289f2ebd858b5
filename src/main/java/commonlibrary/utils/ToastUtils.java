package commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    
    private static	ToastUtils		INSTANCE = new ToastUtils();
    private static Toast toast;
    
    private ToastUtils(){}

    public static void showToast(Context context,String s){
    	if(toast==null){
    		Toast.makeText(context, s,Toast.LENGTH_SHORT).show();
    	}else{
    		toast.setText(s);
    	}
    }
}
