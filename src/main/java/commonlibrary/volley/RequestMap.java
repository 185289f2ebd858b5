/*
 * Collects text fields and files for a request and serializes them as a multipart body whose
 * writes are counted for progress. The text map doubles as the form params of a string request.
 * getEntity builds the multipart body from both maps at call time, so puts made afterwards are not
 * in it, and its writeTo reports the bytes written to the progress listener set at that moment.
 */
package commonlibrary.volley;

import android.app.Activity;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A request's params: text fields, and files for an upload, which go as a multipart body.
 */
public class RequestMap {

    /** Reports how much of the body is written: the bytes so far and the body's total length. */
    public interface ProgressListener {
        void transferred(long num, int progress);
    }

    /**
     * These maps reject null keys and values, which is why both put methods drop a null key, value
     * or file instead of storing it; a repeated key replaces the earlier entry.
     */
    protected final ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();
    protected final ConcurrentHashMap<String, File> fileParams = new ConcurrentHashMap<String, File>();
    private Activity netActivity;
    private ProgressListener progressListener;

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
    }

    public ConcurrentHashMap<String, String> getUrlParams() {
        return urlParams;
    }

    /** The activity whose progress dialog shows while the request runs. */
    public void setShowNetDialog(Activity activity) {
        this.netActivity = activity;
    }

    public Activity getNetActivity() {
        return netActivity;
    }

    public void setTransforListerner(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Text fields go in as UTF-8 plain-text parts, then each file as a binary part named by its
     * file name.
     */
    public HttpEntity getEntity() {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(Charset.forName("UTF-8"));
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            builder.addTextBody(param.getKey(), param.getValue(), ContentType.create("text/plain", "UTF-8"));
        }
        for (Map.Entry<String, File> file : fileParams.entrySet()) {
            builder.addBinaryBody(file.getKey(), file.getValue(), ContentType.DEFAULT_BINARY, file.getValue().getName());
        }
        final HttpEntity entity = builder.build();
        return new HttpEntityWrapper(entity) {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                // The total is read once per write of the body, before any byte is sent.
                final long total = entity.getContentLength();
                entity.writeTo(new FilterOutputStream(out) {
                    private long written;

                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        // Writing the whole array to the wrapped stream avoids
                        // FilterOutputStream's default, which pushes each byte through write(int)
                        // one at a time.
                        out.write(b, off, len);
                        written += len;
                        if (progressListener != null) {
                            // The listener sees the running sum; e.g. chunks of 4096, 4096 and
                            // 1808 bytes of a 10000-byte body report 4096, 8192 and 10000, each
                            // with a total of 10000.
                            progressListener.transferred(written, (int) total);
                        }
                    }
                });
            }
        };
    }
}
