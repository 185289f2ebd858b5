/*
 * Turns a model's request spec into a queued request and routes the outcome back into the model.
 * setModel reads the URL, method, params and request code from the spec, then picks a multipart
 * upload or a plain string request by the model's type. Both kinds share one error listener, and
 * every request goes to this manager's single queue.
 */
package commonlibrary.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.upgrade.request.UpgradeRequestSpec;
import commonlibrary.model.BaseModel;
import commonlibrary.volley.multipart.UploaderRequest;

/**
 * Sends a model's request and hands the reply back to the model.
 */
public class RequestManager {

    public enum REQUEST {
        STRING, UPLOADER
    }

    public interface RequestListener {
        void onRequest();

        void onSuccess(String raw, Map headers, String url, int requestCode);

        void onError(String message, String url, int requestCode);
    }

    private static RequestManager instance;
    private final RequestQueue requestQueue = new RequestQueue();

    /**
     * Lazily creates the one shared instance; the lock keeps two threads from each building a
     * queue.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void setModel(final BaseModel model) {
        UpgradeRequestSpec api = model.createApi();
        final String url = api.getUrl();
        // ModelCall hands the model's request code on in the timeout slot.
        final int requestCode = api.getTimeout();
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Some errors carry no message, so the error's toString is passed instead and the
                // model never gets a null text.
                String message = error.getMessage();
                model.onError(message == null ? error.toString() : message, url, requestCode);
            }
        };
        Request<?> request;
        if (model.getType() == REQUEST.UPLOADER) {
            request = new UploaderRequest(api.getMethod(), url, api.getParams(), new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    String raw;
                    try {
                        // Decodes the body with the charset named in the reply headers, falling
                        // back to the platform default when that charset is unsupported.
                        raw = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    } catch (UnsupportedEncodingException e) {
                        raw = new String(response.data);
                    }
                    model.onSuccess(raw, response.headers, url, requestCode);
                }
            }, errorListener);
        } else {
            request = new StringRequest(api.getMethod(), url, api.getParams(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A string request passes no headers, unlike the upload path, which hands its
                    // reply headers to the model.
                    model.onSuccess(response, null, url, requestCode);
                }
            }, errorListener);
        }
        // Tagging with the request code lets RequestQueue.cancelAll(requestCode) cancel this
        // request later.
        request.setTag(requestCode);
        // onRequest runs before the request is queued, because add can report an auth failure
        // straight away, and the model must see the start before any error.
        model.onRequest();
        requestQueue.add(request);
    }
}
