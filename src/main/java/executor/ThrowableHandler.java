package executor;

/** Gets a failure that nothing else handled. */
public interface ThrowableHandler {
    void onError(Throwable error);
}
