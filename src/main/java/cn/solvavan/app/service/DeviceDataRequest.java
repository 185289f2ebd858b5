/*
 * Supplies the HTTP headers for the device data post that WService makes. It sends a fixed client
 * id, a JSON content type and an app flag. It also copies username, token and timestamp from the
 * request's own params, which come from getParams(false) of the base StringRequest.
 */
package cn.solvavan.app.service;

import com.android.volley.AuthFailureError;
import commonlibrary.volley.Response;
import commonlibrary.volley.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class DeviceDataRequest extends StringRequest {
    final WService service;

    DeviceDataRequest(WService service, int method, String url, Object tag, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, tag, listener, errorListener);
        this.service = service;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("clientId", "YOUR_CLIENT_ID");
        headers.put("Content-Type", "application/json");
        headers.put("appFlag", "1");

        Map params = getParams(false);

        // A null or empty params map leaves only the three fixed headers. Only the three named
        // keys are copied, and any other param stays out of the headers.
        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();

            for (String key : keys) {
                if ("username".equals(key)) {
                    // Each value is cast to String, so a non-String value under one of these keys
                    // throws ClassCastException.
                    headers.put("username", (String) params.get(key));
                } else if ("token".equals(key)) {
                    headers.put("token", (String) params.get(key));
                } else if ("timestamp".equals(key)) {
                    headers.put("timestamp", (String) params.get(key));
                }
            }
        }

        return headers;
    }
}
