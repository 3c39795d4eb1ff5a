package controls;

/** A player control view whose state m_2 kind 12 refreshes. */
public interface ControlView {
    void updateState(boolean animate);
}
