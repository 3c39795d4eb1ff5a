package lifecycle;

/** Told when its owner starts. */
public interface LifecycleCallbacks {
    void onStart();
}
