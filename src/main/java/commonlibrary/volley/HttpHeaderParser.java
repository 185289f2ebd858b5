package commonlibrary.volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * Volley's header parsing, with the request's own cache time as the entry's lifetime when it has one.
 */
public class HttpHeaderParser {

    public static Cache.Entry parseCacheHeaders(NetworkResponse response, long cacheTime) {
        Cache.Entry entry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response);
        if (entry != null && cacheTime > 0) {
            entry.softTtl = System.currentTimeMillis() + cacheTime;
            entry.ttl = entry.softTtl;
        }
        return entry;
    }

    public static String parseCharset(Map<String, String> headers) {
        return com.android.volley.toolbox.HttpHeaderParser.parseCharset(headers, "UTF-8");
    }
}
