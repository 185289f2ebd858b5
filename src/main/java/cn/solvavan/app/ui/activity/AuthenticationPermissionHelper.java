/*
 * Guards the camera and album actions of AuthenticationBody behind runtime permissions, using
 * PermissionsDispatcher utilities. Each open method runs the action if the permission is already
 * held. If a rationale is due, it hands the body a PermissionRequest whose proceed re-issues the
 * request. Otherwise it asks the system directly. The body's permission-result callback must
 * forward here with the same request codes, 11 for camera and 10 for storage. That lets the
 * outcome reach the action, the denied callback or the never-ask-again callback.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthenticationPermissionHelper {
    /**
     * Camera permission array, used both to check and to request under code 11.
     */
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    /**
     * Album access asks for WRITE_EXTERNAL_STORAGE under request code 10.
     */
    private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void openCameraWithPermissionCheck(AuthenticationBody target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.startCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
            target.showCameraRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 11);
        }
    }

    static void openStorageWithPermissionCheck(AuthenticationBody target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.pickFromAlbum();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
            target.showAlbumRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 10);
        }
    }

    /**
     * Expects the request code and results from the activity's own permission callback. Codes
     * other than 10 and 11 are ignored.
     */
    static void onRequestPermissionsResult(AuthenticationBody target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10:
                // verifyPermissions counts as granted only if every entry in grantResults is
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickFromAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                    target.onAlbumNeverAskAgain();
                } else {
                    target.onAlbumDenied();
                }
                break;
            case 11:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the body while a camera rationale is shown. Calling proceed re-sends the request
     * with code 11, so the result lands in case 11.
     */
    private final static class CameraPermissionRequest implements PermissionRequest {

        /**
         * A weak reference, so a pending rationale does not keep a finished activity reachable.
         */
        private final WeakReference<AuthenticationBody> bodyRef;

        private CameraPermissionRequest(AuthenticationBody body) {
            this.bodyRef = new WeakReference<AuthenticationBody>(body);
        }

        @Override
        public void proceed() {
            AuthenticationBody body = bodyRef.get();
            // Does nothing if the activity has already been collected.
            if (body == null) return;
            ActivityCompat.requestPermissions(body, cameraPermissions, 11);
        }
    }

    /**
     * Handed to the body while an album rationale is shown. Calling proceed re-sends the storage
     * request with code 10.
     */
    private final static class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<AuthenticationBody> bodyRef;

        private StoragePermissionRequest(AuthenticationBody body) {
            this.bodyRef = new WeakReference<AuthenticationBody>(body);
        }

        @Override
        public void proceed() {
            AuthenticationBody body = bodyRef.get();
            if (body == null) return;
            ActivityCompat.requestPermissions(body, storagePermissions, 10);
        }
    }
}
