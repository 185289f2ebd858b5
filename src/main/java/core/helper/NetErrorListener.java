package core.helper;

import android.location.Location;

/**
 * Told of each GPS fix while a GpsHelper runs.
 */
public interface NetErrorListener {
    void onReceiverGps(Location location);
}
