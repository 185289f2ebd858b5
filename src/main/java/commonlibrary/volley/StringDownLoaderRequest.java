/*
 * Streams a successful reply body to disk and answers with the file's path instead of the data.
 * readBody runs on a worker thread and copies the body in 8 KB chunks, posting each running total
 * to the loading listener through the queue's main-thread delivery. parseNetworkResponse then
 * ignores the bytes and returns getTarget(), which deliverResponse hands to the listener.
 */
package commonlibrary.volley;

import com.android.volley.NetworkResponse;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads the reply body into the file of {@link #getTarget()} (appending when it resumes), reporting
 * progress to its LoadingListener; the reply it delivers is the file's path.
 */
public abstract class StringDownLoaderRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final Response.LoadingListener loadingListener;

    public StringDownLoaderRequest(int method, String url, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener, Response.LoadingListener loadingListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.loadingListener = loadingListener;
    }

    public abstract String getTarget();

    public abstract boolean isResume();

    @Override
    protected byte[] readBody(InputStream in, long length, RequestQueue.Delivery delivery) throws IOException {
        java.io.File file = new java.io.File(getTarget());
        // A resume appends only when the file already holds bytes; otherwise it is truncated and
        // written from the start.
        boolean append = isResume() && file.length() > 0;
        long done = append ? file.length() : 0;
        // The reported total counts what is already on disk; e.g. 1000 bytes kept and a reply of
        // 500 gives 1500. An unknown length stays -1.
        final long total = length < 0 ? -1 : done + length;
        FileOutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Cancellation is checked after each read, so the loop stops within one chunk of a
            // cancel, leaving the bytes written so far in the file.
            while ((n = in.read(buffer)) != -1 && !isCanceled()) {
                out.write(buffer, 0, n);
                done += n;
                // A fresh final copy per chunk lets each posted callback report the count at that
                // moment, not a later one.
                final long current = done;
                if (loadingListener != null) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            // With no known length, the total passed is the bytes so far, so both
                            // arguments match.
                            loadingListener.onLoading(total < 0 ? current : total, current);
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
        return getTarget().getBytes("UTF-8");
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(getTarget(), null);
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
