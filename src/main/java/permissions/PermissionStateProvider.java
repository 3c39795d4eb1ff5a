package permissions;

import android.content.Context;

/** The state of a permission for the app (0 granted). */
public interface PermissionStateProvider {
    int getPermissionState(Context context, String permission, boolean condition);
}
