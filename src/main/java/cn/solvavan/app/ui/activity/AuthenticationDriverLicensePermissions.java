/*
 * Runtime permission helper for the driver-licence screen: one path for the camera (request code
 * 6) and one for storage (request code 7). Each check method opens the camera or album at once if
 * access is granted. If the platform says a rationale should be shown, it hands the activity a
 * PermissionRequest to call later. Otherwise it asks the system directly. onPermissionResult maps
 * the same codes back to open, denied or never-ask-again callbacks on the activity.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthenticationDriverLicensePermissions {
    /**
     * Used for request code 6, both in the first request and in the result check.
     */
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};

    static void checkCameraPermission(AuthenticationDriverLicense activity) {
        if(PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.openCamera();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.showCameraRationale(new AuthenticationDriverLicensePermissions.CameraPermissionRequest(activity));
        } else {
            // Code 6 must match the case in onPermissionResult and the code in
            // CameraPermissionRequest, or the result reaches no branch.
            ActivityCompat.requestPermissions(activity, cameraPermissions, 6);
        }

    }

    /**
     * Codes other than 6 and 7 fall through the switch and are ignored.
     */
    static void onPermissionResult(AuthenticationDriverLicense activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 6:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                    activity.onCameraNeverAskAgain();
                } else {
                    activity.onCameraDenied();
                }
                break;
            case 7:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openAlbum();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onAlbumNeverAskAgain();
                } else {
                    activity.onAlbumDenied();
                }
                break;
        }

    }

    /**
     * Used for request code 7 by both the check and the result paths.
     */
    private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private final static class StoragePermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale does not keep a finished activity in memory.
         */
        private final WeakReference<AuthenticationDriverLicense> licenseRef;

        private StoragePermissionRequest(AuthenticationDriverLicense license) {
            this.licenseRef = new WeakReference<>(license);
        }

        @Override
        public void proceed() {
            AuthenticationDriverLicense license = this.licenseRef.get();
            // If the activity has already been collected, proceeding does nothing.
            if(license == null) {
                return;
            }
            ActivityCompat.requestPermissions(license, AuthenticationDriverLicensePermissions.storagePermissions, 7);
        }
    }

    private final static class CameraPermissionRequest implements PermissionRequest {
        private final WeakReference<AuthenticationDriverLicense> licenseRef;

        private CameraPermissionRequest(AuthenticationDriverLicense license) {
            this.licenseRef = new WeakReference<>(license);
        }

        @Override
        public void proceed() {
            AuthenticationDriverLicense license = this.licenseRef.get();
            if(license == null) {
                return;
            }
            ActivityCompat.requestPermissions(license, AuthenticationDriverLicensePermissions.cameraPermissions, 6);
        }
    }

    static void checkStoragePermission(AuthenticationDriverLicense activity) {
        if(PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openAlbum();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showAlbumRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 7);
        }
    }
}
