/*
 * Registers itself with the system location service for GPS updates and forwards every fix to a
 * NetErrorListener; status and provider callbacks do nothing. start and stop each look up the
 * service from the application context, and stop unregisters this same object.
 */
package core.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import commonlibrary.application.BaseApplication;

/**
 * Listens to the GPS provider between start() and stop() and hands each fix to its listener.
 */
public class GpsHelper implements LocationListener {

    private final NetErrorListener listener;

    public GpsHelper(NetErrorListener listener) {
        this.listener = listener;
    }

    public void start() {
        LocationManager manager = (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks for a fix at most every second with no minimum distance, delivered on the main
            // thread; a missing permission or GPS provider is caught and printed, so no updates
            // are registered.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        LocationManager manager = (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onReceiverGps(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
