package commonlibrary.volley;

import java.util.HashMap;
import java.util.Map;

/**
 * The params of an upload: files and fields, extra headers, and the listener of its progress.
 */
public class UpLoaderParam extends RequestMap {

    private Response.LoadingListener loadingListener;
    private final Map<String, String> header = new HashMap<String, String>();
    private boolean isAes;

    public void setLoadingListener(Response.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public Response.LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setIsAes(boolean isAes) {
        this.isAes = isAes;
    }

    public void setHeaderParam(String key, String value) {
        header.put(key, value);
    }

    public Map<String, String> getHeader() {
        return header;
    }
}
