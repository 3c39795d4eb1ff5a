package tracking;

/** A pending flag and the observer told when it is cleared (m_2 kind 10). */
public final class StateTracker {
    public interface Observer {
        void update();
    }

    public final Object lock = new Object();
    public boolean pending;
    public final Observer observer;

    public StateTracker(Observer observer) {
        this.observer = observer;
    }
}
