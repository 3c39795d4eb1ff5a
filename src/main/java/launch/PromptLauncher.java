package launch;

/** A prompt whose showing is handed to a dispatcher (m_2 kind 11). */
public final class PromptLauncher {
    public Object dispatcher;

    public PromptLauncher(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
