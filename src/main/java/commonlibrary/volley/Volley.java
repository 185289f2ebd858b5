/*
 * Ignores the context; each call builds a new, separate queue.
 */
package commonlibrary.volley;

import android.content.Context;

/**
 * Makes a request queue.
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
