package status;

import android.content.Context;

import permissions.PermissionChecker;

/** Decides the status of a permission through a checker. */
public interface StatusPolicy {
    PermissionStatus getStatus(Context context, String permission, PermissionChecker checker);
}
