/*
 * Runs the runtime permission flow for LoadingActivity's location and phone-state permissions.
 * Each requestXWithCheck call goes straight to the activity's action when the permission is
 * already granted. Otherwise it asks the activity to show a rationale, passing a request object
 * that can resume later, or it asks the system directly. The result comes back through
 * onRequestPermissionsResult, which must receive the same request codes, 2 for phone state and 3
 * for location. From there it reaches the granted, denied or never-ask-again callback.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};
    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private static final class PhoneStatePermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale request does not keep the activity alive. If
         * the activity has been collected, proceed() does nothing.
         */
        private final WeakReference<LoadingActivity> activityRef;

        private PhoneStatePermissionRequest(LoadingActivity loadingActivity) {
            this.activityRef = new WeakReference<>(loadingActivity);
        }

        @Override
        public void proceed() {
            LoadingActivity loadingActivity = this.activityRef.get();
            if (loadingActivity != null) {
                // Uses the same code 2 that onRequestPermissionsResult expects for phone state.
                ActivityCompat.requestPermissions(loadingActivity, LocationPermissionHelper.phoneStatePermissions, 2);
            }
        }
    }

    private static final class LocationPermissionRequest implements PermissionRequest {
        private final WeakReference<LoadingActivity> activityRef;

        private LocationPermissionRequest(LoadingActivity loadingActivity) {
            this.activityRef = new WeakReference<>(loadingActivity);
        }

        @Override
        public void proceed() {
            LoadingActivity loadingActivity = this.activityRef.get();
            if (loadingActivity != null) {
                // Uses the same code 3 that onRequestPermissionsResult expects for location.
                ActivityCompat.requestPermissions(loadingActivity, LocationPermissionHelper.locationPermissions, 3);
            }
        }
    }

    static void requestLocationWithCheck(LoadingActivity loadingActivity) {
        // Order matters: an existing grant skips the prompt, and the rationale check comes before
        // a direct system request.
        if (PermissionUtils.hasSelfPermissions(loadingActivity, locationPermissions)) {
            loadingActivity.requestLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(loadingActivity, locationPermissions)) {
            loadingActivity.showLocationRationale(new LocationPermissionRequest(loadingActivity));
        } else {
            ActivityCompat.requestPermissions(loadingActivity, locationPermissions, 3);
        }
    }

    static void requestPhoneStateWithCheck(LoadingActivity loadingActivity) {
        if (PermissionUtils.hasSelfPermissions(loadingActivity, phoneStatePermissions)) {
            loadingActivity.requestPhoneState();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(loadingActivity, phoneStatePermissions)) {
            loadingActivity.showPhoneRationale(new PhoneStatePermissionRequest(loadingActivity));
        } else {
            ActivityCompat.requestPermissions(loadingActivity, phoneStatePermissions, 2);
        }
    }

    static void onRequestPermissionsResult(LoadingActivity loadingActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // After a refusal, a false rationale flag is treated as never ask again, and a
                // true one as a plain denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    loadingActivity.requestPhoneState();
                    return;
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(loadingActivity, phoneStatePermissions)) {
                    loadingActivity.onPhoneDenied();
                    return;
                } else {
                    loadingActivity.onPhoneNeverAskAgain();
                    return;
                }
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    loadingActivity.requestLocation();
                    return;
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(loadingActivity, locationPermissions)) {
                    loadingActivity.onLocationDenied();
                    return;
                } else {
                    loadingActivity.onLocationNeverAskAgain();
                    return;
                }
            // Unknown request codes are ignored, so results for other requests pass through
            // without any callback.
            default:
                return;
        }
    }
}
