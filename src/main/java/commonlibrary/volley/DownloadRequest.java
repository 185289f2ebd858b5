package commonlibrary.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义文件下载请求
 */
public class DownloadRequest extends StringDownLoaderRequest {

    private boolean isResume;
    private String target;

    /**
     * @param url      Downloading url address.
     * @param listener The listener to get the callback when success download the file.
     * @param errorListener The listener to get the callback when failed download the file.
     * @param loadingListener The listener to get the callback when the downloading progress live.
     */
    public DownloadRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Response.LoadingListener loadingListener) {
        super(Method.GET, url, listener, errorListener, loadingListener);

        // Initial timeout is 2500 ms with up to 5 retries. A backoff multiplier of 1 keeps every
        // retry at 2500 ms.
        setRetryPolicy(new DefaultRetryPolicy(2500, 5, 1f));

        // Gzip is switched off for downloads, so the body is written to the file exactly as
        // received.
        setShouldGzip(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The target must be set before the request runs. new File(null) throws
        // NullPointerException.
        File file = new File(target);
        long length = file.length();

        // Resume from the bytes already on disk
        if (!isResume || length <= 0)
            return super.getHeaders();

        // When resuming, only the Range header is sent and the parent's headers are dropped. With
        // 1024 bytes on disk the header is "bytes=1024-", asking for byte 1024 onward.
        Map<String, String> rangeMap = new HashMap<String, String>();
        rangeMap.put("Range", "bytes=" + length + "-");
        return (rangeMap);
    }

    public String getTarget() {
        return target;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Cancelling keeps the partial file, which a later request with resume enabled can continue.
     */
    public void stopDownload() {
        cancel();
    }
}
