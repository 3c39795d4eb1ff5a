/*
 * Static permission checks through AndroidX: getPermissionState also takes app ops into account,
 * while checkSelfPermission looks only at the plain grant.
 */
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionStates {
    private PermissionStates() {
    }

    /** 0 when granted (app ops included), else negative. */
    public static int getPermissionState(Context context, String permission, boolean condition) {
        // AndroidX PermissionChecker answers PERMISSION_GRANTED (0), PERMISSION_DENIED or
        // PERMISSION_DENIED_APP_OP, the last two negative.
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }

    /** 0 when granted, -1 when not. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
