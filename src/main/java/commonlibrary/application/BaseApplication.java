package commonlibrary.application;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import org.litepal.LitePalApplication;

/**
 * The application base: the instance and its context for code without one, and the user's current
 * position as the map screens last located it.
 */
public class BaseApplication extends LitePalApplication {

    private static BaseApplication instance;
    public static boolean debugMode;
    public static LatLng currentLatLng;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
