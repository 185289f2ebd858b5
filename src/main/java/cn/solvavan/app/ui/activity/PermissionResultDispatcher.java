/*
 * Runtime permission helper for MemberManagementActivity, covering camera and external-storage
 * read access. Each request method runs the action at once if access is granted, shows the
 * activity's rationale if the system says one is due, and otherwise asks the system directly.
 * handlePermissionResult must be fed the activity's permission result, with request code 0 for
 * camera and 1 for storage, and routes to the action, a never-ask-again handler or a denied
 * handler.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionResultDispatcher {
    /**
     * The codes paired with these arrays, 1 for storage and 0 for camera, must match between the
     * request calls here and the switch in handlePermissionResult.
     */
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    static void requestStoragePermission(MemberManagementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.openAlbum();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.showStorageRationale(new PermissionResultDispatcher.StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }

    static void requestCameraPermission(MemberManagementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showCameraRationale(new PermissionResultDispatcher.CameraPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }
    }

    static void handlePermissionResult(MemberManagementActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraNeverAskAgain();
                } else {
                    activity.onCameraPermissionDenied();
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStoragePermissionDenied();
                }
        }

    }

    /**
     * Deferred camera request handed to the rationale UI; holding the activity weakly lets it be
     * collected while the rationale is pending, and proceed then does nothing.
     */
    private static final class CameraPermissionRequest implements PermissionRequest {
        private final WeakReference<MemberManagementActivity> weakTarget;

        private CameraPermissionRequest(MemberManagementActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MemberManagementActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PermissionResultDispatcher.CAMERA_PERMISSIONS, 0);
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<MemberManagementActivity> weakTarget;

        private StoragePermissionRequest(MemberManagementActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MemberManagementActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PermissionResultDispatcher.STORAGE_PERMISSIONS, 1);
        }
    }
}
