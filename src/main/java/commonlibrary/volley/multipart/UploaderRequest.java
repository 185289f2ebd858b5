/*
 * Volley request that sends a string, a RequestMap entity or a plain map as its body and hands the
 * raw NetworkResponse to the listener. The constructor inspects the post object once: a RequestMap
 * supplies the HttpEntity, and an UpLoaderParam also supplies extra headers and a loading
 * listener, with this request registered as its transfer listener. getBody, getBodyContentType and
 * getParams then branch on that cached entity. Progress reported through transferred is passed on
 * to the loading listener.
 */
package commonlibrary.volley.multipart;

import com.android.volley.AuthFailureError;
import commonlibrary.volley.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import commonlibrary.volley.Request;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.UpLoaderParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public class UploaderRequest extends Request<NetworkResponse> implements RequestMap.ProgressListener{
    private Object mPostBody= null;

    private HttpEntity httpEntity=null;

    private final Response.Listener<NetworkResponse> mListener;

    private UpLoaderParam upLoaderParam;

    private Response.LoadingListener loadListener;
    public UploaderRequest(int method, String url, Object postParams,
                           Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mPostBody = postParams;
        this.mListener = listener;
        // Only RequestMap bodies get an entity, and UpLoaderParam is checked inside this branch,
        // so it is picked up only when it is also a RequestMap.
        if(mPostBody!=null&&mPostBody instanceof RequestMap){
            if (mPostBody instanceof UpLoaderParam) {
                upLoaderParam = (UpLoaderParam)mPostBody;
                loadListener = upLoaderParam.getLoadingListener();
                upLoaderParam.setTransforListerner(this);
            }
            httpEntity = ((RequestMap)mPostBody).getEntity();
        }

    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if(mPostBody!=null&&mPostBody instanceof String){
            String postBody = (String)mPostBody;
            // An empty string sends no body at all rather than zero bytes.
            if (postBody.length() == 0) {
                return null;
            }
            try {
                return postBody.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Impossible for all that encodings aren't supported.
                e.printStackTrace();
            }
        }

        if(httpEntity!=null){
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                httpEntity.writeTo(stream);
            } catch (IOException e) {
                e.printStackTrace();
                // getBody may only throw AuthFailureError, so the IO failure is wrapped in one and
                // the request fails instead of sending a partial body.
                throw new AuthFailureError("Failed to write request body", e);
            }
            return stream.toByteArray();

        }else {
            return super.getBody();
        }
    }

    @Override
    public String getBodyContentType() {
        if (httpEntity != null) {
            return httpEntity.getContentType().getValue();
        } else {
            return super.getBodyContentType();
        }
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> headers = new HashMap<String, String>();

        headers.put("clientId","YOUR_CLIENT_ID");
        // UpLoaderParam headers are added after clientId, so a clientId entry there replaces the
        // default.
        if(upLoaderParam!=null&&upLoaderParam.getHeader()!=null){
            headers.putAll(upLoaderParam.getHeader());
        }
        return headers;
    }
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Form parameters are used only when there is no entity, so an entity body is never mixed
        // with form fields; the Map cast is unchecked.
        if(httpEntity==null&&mPostBody!=null&&mPostBody instanceof Map){
            return (Map<String, String>)mPostBody;
        }else {
            return null;
        }

    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole raw response is passed on, with a cache entry computed from its headers and
        // getCacheTime().
        return Response.success(response,
                HttpHeaderParser.parseCacheHeaders(response, getCacheTime()));
    }

    @Override
    public void transferred(long num, int progress) {
        if ( loadListener!=null) {
            loadListener.onLoading(progress, num);
        }
    }
    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }


}
