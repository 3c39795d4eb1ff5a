package connectivity;

/** Requests that restart when the network comes back. */
public interface RequestTracker {
    void restartRequests();
}
