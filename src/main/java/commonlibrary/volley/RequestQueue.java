/*
 * Runs each added request through a fixed pool of worker threads and posts its outcome back to the
 * main thread. add reads the body and headers first, then records the request in a pending list
 * and hands it to a worker. The worker's perform calls execute, turns every failure into an error
 * response, and posts delivery; the posted step removes the request from pending and skips
 * delivery when it was cancelled. A download's progress is posted through the same main-thread
 * handler.
 */
package commonlibrary.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests over HttpURLConnection on worker threads and delivers their results on the main
 * thread. The body is taken on the calling thread, so an upload's progress reaches the screen there.
 */
public class RequestQueue {

    /** Posts work to the thread that results are delivered on. */
    public interface Delivery {
        void post(Runnable runnable);
    }

    /**
     * At most four requests run at once; more wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own lock, since add and cancelAll may run on any thread while removals run on
     * the main thread.
     */
    private final List<Request<?>> pending = new ArrayList<Request<?>>();
    private final Delivery delivery = new Delivery() {
        @Override
        public void post(Runnable runnable) {
            handler.post(runnable);
        }
    };

    public <T> Request<T> add(final Request<T> request) {
        final byte[] body;
        final Map<String, String> headers;
        try {
            body = request.getBody();
            headers = request.getHeaders();
        } catch (AuthFailureError e) {
            // An auth failure is delivered at once on the calling thread; the request is never
            // sent or counted as pending.
            request.deliverError(e);
            return request;
        }
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request, body, headers);
            }
        });
        return request;
    }

    /** Lets the requests already added finish, then ends the worker threads. */
    public void stop() {
        executor.shutdown();
    }

    public void cancelAll(Object tag) {
        synchronized (pending) {
            for (Request<?> request : pending) {
                // Cancelling only marks the request; one already in flight still runs, and its
                // result is dropped at delivery. A null tag cancels nothing.
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    /** The number of requests sent and not yet delivered. */
    public int getPendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }

    private <T> void perform(final Request<T> request, byte[] body, Map<String, String> headers) {
        Response<T> response;
        try {
            NetworkResponse networkResponse = execute(request, body, headers);
            response = request.parseNetworkResponse(networkResponse);
        } catch (SocketTimeoutException e) {
            response = Response.error(new TimeoutError());
        } catch (IOException e) {
            response = Response.error(new NoConnectionError(e));
        } catch (VolleyError e) {
            // This catches ServerError thrown by execute for a non-2xx status, along with parse
            // errors.
            response = Response.error(e);
        } catch (RuntimeException e) {
            response = Response.error(new VolleyError(e));
        }
        final Response<T> result = response;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    // The request leaves pending only on the main thread, just before delivery, so
                    // getPendingCount covers requests still in flight or waiting to deliver.
                    pending.remove(request);
                }
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            }
        });
    }

    private NetworkResponse execute(Request<?> request, byte[] body, Map<String, String> headers) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        int timeout = request.getRetryPolicy().getCurrentTimeout();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        // Only POST and GET are sent; any other method goes out as GET.
        connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
        if (!request.shouldGzip()) {
            connection.setRequestProperty("Accept-Encoding", "identity");
        }
        if (body != null) {
            String contentType = request.getBodyContentType();
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
        }
        // The request's own headers are set last, so they replace the Content-Type above if they
        // name it.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            // A body is written only for POST; a GET with a body sends none.
            if (body != null && request.getMethod() == Request.Method.POST) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // Keeps the first value of each header under case-insensitive keys; the status line
            // has a null key and is skipped.
            Map<String, String> responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // Error bodies are read whole, while a success body goes to the request's readBody
            // with its length (-1 when unknown) and the main-thread delivery, letting a download
            // write to disk and post progress.
            byte[] data = in == null ? new byte[0]
                    : status >= 400 ? Request.readAll(in) : request.readBody(in, connection.getContentLengthLong(), delivery);
            NetworkResponse networkResponse = new NetworkResponse(status, data, responseHeaders, false);
            // Any status outside 200 to 299 becomes a ServerError that still carries the status,
            // data and headers.
            if (status < 200 || status > 299) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } finally {
            connection.disconnect();
        }
    }
}
