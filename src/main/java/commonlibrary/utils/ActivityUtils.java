/*
 * Static Android helpers that check the foreground activity and running services through
 * ActivityManager, test a URL string against a fixed list of API paths, report whether GPS or
 * network location is enabled, and open the system location settings. isServiceRunning and
 * isLocationEnabled get their system services from BaseApplication.getInstance(), so the
 * application instance must exist before either is called. isTopActivity uses the context passed
 * in instead. openLocationSettings falls back to the general settings screen when the location
 * screen cannot be started.
 */
package commonlibrary.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import commonlibrary.application.BaseApplication;

import java.util.Arrays;
import java.util.List;

/**
 * 
 * 
 * activity操作的工具类
 */
public class ActivityUtils {

    /**
     * 判断activitiy是否显示在前台
     * @param context
     * @param ActivityName
     * @return
     */
    public static boolean isTopActivity(Context context, String ActivityName)    
    {    
        // Reads the top activity of the most recent task. On newer Android versions
        // getRunningTasks is restricted and may list only the caller's own tasks.
        ActivityManager manager = (ActivityManager) context    
                .getSystemService(Context.ACTIVITY_SERVICE);    
        ComponentName component = manager.getRunningTasks(1).get(0).topActivity;    
        System.out.println("component.getClassName():" + component.getClassName());
        
        // The comparison is against the fully qualified class name, so a simple class name without
        // its package never matches.
        if (ActivityName.equals(component.getClassName())){    
            return true;    
        }    
        else{    
            return false;    
        }    
    }

    //api接口的名字
    public static String[] apiPaths = {
            "customer/login",
            "customer/findVerifyPassword",
            "customer/doRegister",
            "customer/sendValidateCode",
            "customer/modifyPassword",
            "customer/updateIdentityMessage",
            "customer/identityMessage",
            "customer/findUser",
            "order/submitNewOrder",
            "operation/vehicleOperation",
            "customer/morePayRecords",
            "consumption/doPayment",
            "consumption/payBalance",
            "consumption/activeAccount",
            "vehicle/getBluetoothPwd",
            "operation/devicebluetoothData",
            "couponRule/getCustomerBuyList",
            "customer/withdrawRequestCancelMamber",
            "customer/addWithdraw",
            "customer/getWithdrawList",
            "customer/setServiceIdAndcode",
            "customer/setDrivebookInfo",
            "customer/IDCradIdentityAuthentication",
            "order/getPaymentDetailList",
            "order/confirmPayment"
    };

    /**
     * 判断是不是api接口
     * @param Url
     * @return
     */
    public static boolean isApiPath(String Url){
        // Exact, case-sensitive match against apiPaths: 'customer/login' matches, while a full URL
        // or a path with a query string does not.
        List<String> list = Arrays.asList(apiPaths);
        return list.contains(Url);
    }

    /**
     * Delegates to isApiPath, so both methods give the same answer for every input.
     */
    public static boolean usesAltServer(String Url){
        return isApiPath(Url);
    }
    
     /** 
         * 判断服务是否开启 
         * @return 
         */  
    public static boolean isServiceRunning(String serviceName) {  
            ActivityManager manager = (ActivityManager)BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);  
            // Integer.MAX_VALUE asks for every running service. The loop then compares each
            // service's fully qualified class name with serviceName.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);  
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {  
                if(serviceName.equals(runningServiceInfo.service.getClassName()))  
                    return true;  
            }  
            return false;  
    }

    /**
     * 功能：是否打开了定位服务
     * @return
     * true:gps或网络定位打开了
     * false：gps和网络定位都没打开
     */
    public static final boolean isLocationEnabled() {

        LocationManager locationManager = ((LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE));

        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER),
                gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        LogUtils.log("gps","gpsProvider:"+gpsProvider+",networkProvider:"+networkProvider);
        // Returns true if either provider is on. Both providers are read and logged before the
        // result is returned.
        return gpsProvider || networkProvider;
    }

    /**
     * 打开定位服务
     * @param activity
     * @throws Exception
     */
    public static void openLocationSettings(Activity activity) throws Exception{

        // Tries the location settings screen first. If starting it throws, the general settings
        // screen is tried, and if that also throws, a plain Exception with no message is raised.
        try {

            //请求打开系统设置（开启gps）
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception ex) {
            try {

                activity.startActivity((new Intent(Settings.ACTION_SETTINGS)).setAction(Settings.ACTION_SETTINGS));
            } catch (Exception e) {
                throw new Exception();
            }
        }
    }
 }
