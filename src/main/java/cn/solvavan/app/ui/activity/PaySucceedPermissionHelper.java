/*
 * Guards the camera and album actions of SolvavanPaySucceedActivity behind runtime permissions,
 * using PermissionsDispatcher utilities. Each open method runs the action if the permission is
 * already held. If a rationale is due, it passes a PermissionRequest whose proceed re-issues the
 * request. Otherwise it asks the system directly. The activity's permission-result callback must
 * forward here so codes 12 (camera) and 13 (storage) map back to the action, the denied callback
 * or the never-ask-again callback.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PaySucceedPermissionHelper {
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    /**
     * Album access here only needs READ_EXTERNAL_STORAGE, requested under code 13.
     */
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    static void openStorageWithPermissionCheck(SolvavanPaySucceedActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.openAlbum();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
            // A rationale is due after an earlier denial without never ask again. The activity
            // decides when to call proceed.
            target.showStorageRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 13);
        }
    }

    static void openCameraWithPermissionCheck(SolvavanPaySucceedActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
            target.showCameraRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 12);
        }
    }

    /**
     * Expects the code and results from the activity's own permission callback. Codes other than
     * 12 and 13 are ignored.
     */
    static void onRequestPermissionsResult(SolvavanPaySucceedActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 12:
                // verifyPermissions counts as granted only if every entry is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            case 13:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed over while a camera rationale is shown. Calling proceed repeats the request with code
     * 12.
     */
    private final static class CameraPermissionRequest implements PermissionRequest {

        /**
         * A weak reference, so a rationale left open does not keep a finished activity reachable.
         */
        private final WeakReference<SolvavanPaySucceedActivity> activityRef;

        private CameraPermissionRequest(SolvavanPaySucceedActivity activity) {
            this.activityRef = new WeakReference<SolvavanPaySucceedActivity>(activity);
        }

        @Override
        public void proceed() {
            SolvavanPaySucceedActivity activity = activityRef.get();
            // Does nothing once the activity has been collected.
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, cameraPermissions, 12);
        }
    }

    /**
     * Handed over while a storage rationale is shown. Calling proceed repeats the request with
     * code 13.
     */
    private final static class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<SolvavanPaySucceedActivity> activityRef;

        private StoragePermissionRequest(SolvavanPaySucceedActivity activity) {
            this.activityRef = new WeakReference<SolvavanPaySucceedActivity>(activity);
        }

        @Override
        public void proceed() {
            SolvavanPaySucceedActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, storagePermissions, 13);
        }
    }
}
