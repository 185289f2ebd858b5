/*
 * Static helpers for a Volley reply: one builds a cache entry from the body and the ETag, and the
 * other picks the charset from Content-Type.
 */
package commonlibrary.volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * Reads a reply's headers: its charset, and a cache entry that lives for the request's cache time.
 */
public class HttpHeaderParser {

    public static Cache.Entry parseCacheHeaders(NetworkResponse response, long cacheTime) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = response.headers.get("ETag");
        // The entry's date comes from the local clock, so cacheTime alone sets its life: with
        // 60000, both the soft and the hard ttl end one minute after parsing.
        entry.serverDate = System.currentTimeMillis();
        entry.softTtl = entry.serverDate + cacheTime;
        entry.ttl = entry.softTtl;
        entry.responseHeaders = response.headers;
        return entry;
    }

    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=");
                // "text/html; charset=GBK" gives GBK, while null headers, no Content-Type or no
                // charset give UTF-8.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return "UTF-8";
    }
}
