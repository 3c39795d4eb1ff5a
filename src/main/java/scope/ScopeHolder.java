package scope;

/**
 * The current scope of a locked pair of holders.
 */
public final class ScopeHolder {
    public Object scope;
}
