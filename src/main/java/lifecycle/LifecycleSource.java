package lifecycle;

/** A lifecycle that listeners join (cleanUp adds one). */
public interface LifecycleSource {
    void cleanUp(LifecycleCallbacks listener);
}
