/*
 * Handles permission results for the home fragment. For request code 14, it starts location only
 * when PermissionUtils.verifyPermissions accepts the grant results; denials and all other codes
 * return without action.
 */
package cn.solvavan.app.fragment;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    static void onPermissionResult(BaseHomeRentalFragment fragment, int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startLocation();
                    return;
                }
                return;
            default:
                return;
        }
    }

}
