// Stand-in for the Baidu location SDK's LocationClient (the SDK is not served). The device is not
// there: the phone's side (the harness) says where it is with setDeviceLocation(...). A started client
// reports that location to its listeners on the main looper when started, when asked, and every scan
// span while started; with no location set it reports a BDLocation of type TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static BDLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = deviceLocation != null ? deviceLocation
                    : new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Where the device is now (bd09ll); reported by every started client from its next report on. */
    public static void setDeviceLocation(double latitude, double longitude, String city, String address) {
        deviceLocation = new BDLocation(BDLocation.TypeGpsLocation, latitude, longitude, city, address);
    }

    /** The device has no fix any more. */
    public static void clearDeviceLocation() {
        deviceLocation = null;
    }

    /** The location set by setDeviceLocation, or null. */
    public static BDLocation getDeviceLocation() {
        return deviceLocation;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }
}
