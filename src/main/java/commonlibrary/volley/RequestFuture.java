/*
 * Blocks a caller until the request it listens to reports a reply or an error. Both listener
 * methods and the timed get share this object's monitor: a listener sets done, stores its value
 * and wakes every waiter, while get loops on done, so a spurious wake-up simply waits again.
 */
package commonlibrary.volley;

import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits on the calling (worker) thread for a request's result.
 */
public class RequestFuture<T> implements Response.Listener<T>, Response.ErrorListener {

    private boolean done;
    private T result;
    private VolleyError error;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    public T get() throws InterruptedException, ExecutionException {
        try {
            // A zero timeout makes the timed get wait without limit, so TimeoutException cannot
            // arise here.
            return get(0, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    public synchronized T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            if (timeout == 0) {
                wait(0);
            } else {
                // Time left is recomputed on each pass from the fixed deadline; e.g. a 500 ms
                // timeout woken after 200 ms waits about 300 ms more.
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                wait(left);
            }
        }
        // The error is checked before the result, so if both listeners ran, the error wins.
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    @Override
    public synchronized void onResponse(T response) {
        done = true;
        result = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        done = true;
        this.error = error;
        notifyAll();
    }
}
