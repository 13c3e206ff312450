// Stand-in for what PermissionX asks on behalf of: the activity (or fragment) implementing this.
package g1;

public interface PermissionRequest {
}
