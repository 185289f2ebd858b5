package commonlibrary.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson conversions; an empty or null string reads as null.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
