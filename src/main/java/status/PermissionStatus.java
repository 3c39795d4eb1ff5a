package status;

/** A permission check: the plain grant state, the state with app ops, and the result (0 granted). */
public final class PermissionStatus {
    public int selfState;
    public int grantState;
    public int result;
}
