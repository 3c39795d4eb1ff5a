package dispatch;

/** Runs the actions handed to it (m_2 kind 11). */
public interface Dispatcher {
    void dispatch(Runnable action);
}
