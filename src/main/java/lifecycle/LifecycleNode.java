package lifecycle;

/** Lets go of a listener added to a lifecycle. */
public interface LifecycleNode {
    void onRecycle(LifecycleCallbacks listener);
}
