// Stand-in for PermissionX's RequestCallback.
package ja;

import java.util.List;

public interface a_2 {
    void onResult(boolean allGranted, List grantedList, List deniedList);
}
