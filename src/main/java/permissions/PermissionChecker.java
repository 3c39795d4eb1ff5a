package permissions;

import android.content.Context;

/** Checks a permission: the plain grant and the state with app ops. */
public interface PermissionChecker extends PermissionStateProvider {
    int checkSelfPermission(Context context, String permission);
}
