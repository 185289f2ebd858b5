// Stand-in for PermissionsDispatcher's permissions.dispatcher.PermissionRequest (served by no
// registry): what a rationale screen is handed to go on with the request.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();
}
