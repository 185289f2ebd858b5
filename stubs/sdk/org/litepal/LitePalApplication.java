// Stand-in for LitePal's org.litepal.LitePalApplication (LitePal is served by no registry).
// It holds the application context that DataSupport opens its database with: an Application that
// extends it sets the context when it is made, or initialize(Context) sets it.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Application context is null. Extend LitePalApplication or call initialize(Context).");
        }
        return sContext;
    }
}
