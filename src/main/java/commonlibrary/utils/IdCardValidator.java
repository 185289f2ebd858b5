/*
 * Static helpers that give a view's on-screen bounds and the default display width, and run regex
 * checks on phone numbers, six-digit codes, password length and ID card numbers. The phone, code
 * and ID checks return false for empty input. isPasswordLength needs a non-null string.
 */
package commonlibrary.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.util.regex.Pattern;

public class IdCardValidator {
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The Rect uses the view's screen coordinates, so it is in screen space rather than
        // relative to the parent. Before layout, the width and height are 0.
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
    
    public static int getScreenWidth(Context context){
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
    	return wm.getDefaultDisplay().getWidth();  
    }

    public static boolean isPhoneNumber(String phone) {
        // Matches exactly 11 digits whose first digit is 1.
        return TextUtils.isEmpty(phone) ? false : Pattern.compile("^1\\d{10}$").matcher(phone).matches();
    }
    
    public static boolean isVerifyCode(String code) {
        // matches() must cover the whole string, so only exactly six digits pass.
        return TextUtils.isEmpty(code) ? false : Pattern.compile("\\d{6}$").matcher(code).matches();
    }

    //密码长度是否合理，6 <= 密码长度 <=8
    public static boolean isPasswordLength(String password){
    	boolean result = true;
    	// length() runs before the emptiness check, so a null password throws. Lengths from 6 to 8
    	// inclusive return true.
    	int length = password.length();
    	if(TextUtils.isEmpty(password)){
    		result = false;
    	}else if(length < 6 || length > 8){
    		result = false;
    	}
    	
    	return result;
    }
    
    
    public static boolean isIdCard(String idCard) {
        boolean result = false;

        try {
            // Accepts 15 or 18 characters where all but the last are digits and the last may be a
            // letter or a digit. A null input makes matcher throw, which is caught, so the method
            // returns false.
            result = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])").matcher(idCard).matches();
        } catch (Exception ignored) {
        }

        return result;
    }
}
