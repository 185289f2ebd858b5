/*
 * Runs the runtime-permission flow for the ID card screen: storage before opening the album,
 * camera before opening the camera. Each request method acts at once when the permission is
 * already held. Otherwise it either asks the screen to show a rationale or requests the permission
 * directly. The system's answer must be passed into onRequestPermissionsResult, which matches it
 * by request code and calls the open, denied or never-ask-again callback on the screen.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthenticationIdCardPermissions {
  private static final String[] STORAGEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] CAMERAPERMISSION = new String[]{"android.permission.CAMERA"};

  /**
   * These request codes tie a result back to its request, so they must differ from each other; the
   * result switch picks its branch by code alone.
   */
  private static final int REQUEST_STORAGEPERMISSION = 5;

  private static final int REQUEST_CAMERAPERMISSION = 4;

  static void requestWriteStoragePermission(AuthenticationIdCard target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGEPERMISSION)) {
      target.openAlbum();
    } else {
      // On the rationale path the screen receives a request object, and the system dialog appears
      // only if the screen later calls proceed on it.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGEPERMISSION)) {
        target.showAlbumRationale(new WriteStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
      }
    }
  }

  static void requestCameraPermission(AuthenticationIdCard target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERAPERMISSION)) {
      target.openCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERAPERMISSION)) {
        target.showCameraRationale(new CameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(AuthenticationIdCard target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openAlbum();
      } else {
        // After a refusal, a false rationale flag means the user chose not to be asked again, so
        // the screen gets the never-ask-again callback instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGEPERMISSION)) {
          target.onAlbumNeverAskAgain();
        } else {
          target.onAlbumPermissionDenied();
        }
      }
      break;
      case REQUEST_CAMERAPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openCamera();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERAPERMISSION)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class WriteStoragePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished screen alive; in that case
     * proceed does nothing.
     */
    private final WeakReference<AuthenticationIdCard> weakTarget;

    private WriteStoragePermissionRequest(AuthenticationIdCard target) {
      this.weakTarget = new WeakReference<AuthenticationIdCard>(target);
    }

    @Override
    public void proceed() {
      AuthenticationIdCard target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  private static final class CameraPermissionRequest implements PermissionRequest {
    private final WeakReference<AuthenticationIdCard> weakTarget;

    private CameraPermissionRequest(AuthenticationIdCard target) {
      this.weakTarget = new WeakReference<AuthenticationIdCard>(target);
    }

    @Override
    public void proceed() {
      AuthenticationIdCard target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
    }
  }
}
