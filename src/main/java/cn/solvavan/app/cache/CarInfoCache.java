/*
 * Persists per-user car state in a private SharedPreferences file: the power-result flag, car
 * status and an AES-encrypted control password sit under keys prefixed with
 * UserPrefs.getUserIdFallback(), so each user id gets its own values, while the return-area JSON
 * uses one key shared by all users. init must run before any other method, because every accessor
 * dereferences the static prefs. Writes use commit, so each setter blocks until the value is
 * written.
 */
package cn.solvavan.app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import commonlibrary.utils.JsonUtils;

import cn.solvavan.app.bean.GetCityCarInfoParBean;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.AesCrypto;

import java.util.ArrayList;
import java.util.List;

public class CarInfoCache {
    private static SharedPreferences prefs;
    private static Context appContext;

    /**
     * Only the first call takes effect; later calls keep the first context and file even if a
     * different context is passed.
     */
    public static void init(Context context) {
        if (prefs == null) {
            appContext = context;
            prefs = appContext.getSharedPreferences(
                    "bage_app_data", Context.MODE_PRIVATE);
        }
    }

    public static void setPowerResultSuccess(int powerResult) {
        prefs.edit()
                .putInt(UserPrefs.getUserIdFallback() + "_IsPowerResultSuccess",
                        powerResult)
                .commit();
    }

    public static int getCarStatus() {
        return prefs.getInt(
                UserPrefs.getUserIdFallback() + "_CarStatus",
                -1);
    }

    public static int getPowerResultSuccess() {
        return prefs.getInt(
                UserPrefs.getUserIdFallback() + "_IsPowerResultSuccess",
                0);
    }

    public static List<GetCityCarInfoParBean.ParkLocationsEntity> getParkLocations() {
        List<GetCityCarInfoParBean.ParkLocationsEntity> data = new ArrayList<>();
        String json = prefs.getString("return_area", "");
        GetCityCarInfoParBean getCityCarInfoParBean = JsonUtils.fromJson(json, GetCityCarInfoParBean.class);
        // With nothing saved the JSON is empty; when JsonUtils.fromJson yields null the caller
        // gets an empty list, otherwise the bean's list is returned as is.
        if (getCityCarInfoParBean != null) {
            data = getCityCarInfoParBean.getParkLocations();
        }
        return data;
    }

    public static String getControlPassword() {
        String password = prefs.getString(
                UserPrefs.getUserIdFallback() + "_ControlPassword",
                null);
        String result = password;
        // A missing or empty stored value returns null without attempting decryption.
        if (TextUtils.isEmpty(password))
            return null;
        try {
            result = AesCrypto.decrypt(password, "YOUR_CONTROL_PASSWORD_KEY");
        } catch (Exception e) {
            // Any decryption failure is logged and reported as null, the same result as having no
            // password.
            e.printStackTrace();
            result = null;
        }
        return result;

    }

    public static void saveReturnArea(String json) {
        prefs.edit().putString
                ("return_area",json).commit();
    }

    public static void setCarStatus(int carStatus) {
        prefs.edit()
                .putInt(UserPrefs.getUserIdFallback() + "_CarStatus",
                        carStatus)
                .commit();
    }

    /**
     * Writes back the defaults the getters return when a key is absent: 0 for power result and -1
     * for car status.
     */
    public static void reset() {
        setPowerResultSuccess(0);
        setCarStatus(-1);
    }
}
