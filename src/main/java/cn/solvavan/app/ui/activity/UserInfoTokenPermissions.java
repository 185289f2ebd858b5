/*
 * Runs the runtime-permission flow for the user info screen: read-storage before showing the
 * album, camera before opening the camera. Each request method acts at once if the permission is
 * held. Otherwise it gives the screen a rationale request or asks the system directly.
 * onRequestPermissionsResult must receive the system's answer; it matches the request code and
 * calls the show, open, denied or never-ask-again callback.
 */
package cn.solvavan.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoTokenPermissions {
  private static final String[] STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] CAMERAPERMISSION = new String[]{"android.permission.CAMERA"};

  /**
   * Codes 9 and 8 must stay distinct, since the result switch chooses a branch by code alone;
   * unknown codes fall to default and are ignored.
   */
  private static final int REQUEST_STORAGEPERMISSION = 9;

  private static final int REQUEST_CAMERAPERMISSION = 8;

  //相册权限
  static void requestStoragePermission(UserInfoTokenActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGEPERMISSION)) {
      target.showAlbum();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGEPERMISSION)) {
        // Nothing is requested on this path until the screen calls proceed on the object it is
        // given.
        target.showStorageRationale(new ReadStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
      }
    }
  }

  //相机权限
  static void requestCameraPermission(UserInfoTokenActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERAPERMISSION)) {
      target.openCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERAPERMISSION)) {
        target.showCameraRationale(new UserInfoCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(UserInfoTokenActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showAlbum();
      } else {
        // If a refused permission's rationale flag is now false, the user blocked further prompts,
        // so the never-ask-again callback runs instead of the denial one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGEPERMISSION)) {
          target.onStorageNeverAskAgain();
        } else {
          target.onStoragePermissionDenied();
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

  private static final class ReadStoragePermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets the screen be collected while a rationale waits; if it has been,
     * proceed returns without requesting.
     */
    private final WeakReference<UserInfoTokenActivity> weakTarget;

    private ReadStoragePermissionRequest(UserInfoTokenActivity target) {
      this.weakTarget = new WeakReference<UserInfoTokenActivity>(target);
    }

    @Override
    public void proceed() {
      UserInfoTokenActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  private static final class UserInfoCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<UserInfoTokenActivity> weakTarget;

    private UserInfoCameraPermissionRequest(UserInfoTokenActivity target) {
      this.weakTarget = new WeakReference<UserInfoTokenActivity>(target);
    }

    @Override
    public void proceed() {
      UserInfoTokenActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
    }
  }
}
