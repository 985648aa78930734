/*
 * A callback that receives the names of the permissions that were denied after a request.
 */
package app.common

interface PermissionCallback {
    fun onPermissionsResult(deniedPermissions: Array<String>)
}
