/*
 * Subclasses supply parseNetworkResponse and deliverResponse, while the base builds a form body
 * from getParams and reads the reply through readBody. setTag and setRetryPolicy return the
 * request for chaining, and cancel only sets a flag that other code checks through isCanceled.
 */
package commonlibrary.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * A request as RequestQueue sends it: Volley's request shape, with the cache time and the gzip switch
 * of this library, and the body read through {@link #readBody} so that a download can stream it.
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private Object tag;
    /**
     * Volatile, so a cancel made on one thread is seen by the thread that checks isCanceled.
     */
    private volatile boolean canceled;
    /**
     * Gzip stays on unless a caller turns it off.
     */
    private boolean shouldGzip = true;
    private long cacheTime;
    /**
     * Each request gets its own DefaultRetryPolicy, built with Volley's default settings.
     */
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Request<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setShouldGzip(boolean shouldGzip) {
        this.shouldGzip = shouldGzip;
    }

    public boolean shouldGzip() {
        return shouldGzip;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public Request<T> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        // By default no extra headers are sent; the empty map cannot be changed, so an override
        // returns its own map.
        return Collections.emptyMap();
    }

    protected Map<String, String> getParams() throws AuthFailureError {
        // Returning null here means no body, and getBody then returns null.
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // An empty map also gives no body.
        if (params == null || params.size() == 0) {
            return null;
        }
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encoded.length() > 0) {
                    encoded.append('&');
                }
                // For example, a=1 and b="x y" give "a=1&b=x+y"; a null value is sent as empty,
                // and the pairs follow the map's iteration order.
                encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            return encoded.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this is not expected to happen.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the reply body on the network thread. A download overrides it to write to its file.
     */
    protected byte[] readBody(InputStream in, long length, RequestQueue.Delivery delivery) throws IOException {
        // The default ignores length and delivery and holds the whole body in memory.
        return readAll(in);
    }

    /** Reads the whole body into memory. */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads in 8 KB chunks until the end of the stream, and leaves the stream open for the
        // caller to close.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        // With no error listener, the error is dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
