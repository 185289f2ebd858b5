package commonlibrary.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request whose reply is a string, posting the params of a RequestMap (or a plain map) as its form.
 */
public class StringRequest extends Request<String> {

    private final Object params;
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Object params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    /**
     * The params to send; {@code copy} asks for a copy that the caller may change.
     */
    public Map getParams(boolean copy) {
        Map map = null;
        if (params instanceof RequestMap) {
            map = ((RequestMap) params).getUrlParams();
        } else if (params instanceof Map) {
            map = (Map) params;
        }
        return copy && map != null ? new java.util.HashMap(map) : map;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return getParams(false);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response, getCacheTime()));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
