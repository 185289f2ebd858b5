package app.analytics;

import android.app.Application;

/**
 * Analytics entry point; no analytics service is used, so init records nothing.
 */
public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
