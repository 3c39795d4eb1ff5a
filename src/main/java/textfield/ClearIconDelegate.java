package textfield;

/** A text field's clear icon (m_2 kind 15). */
public interface ClearIconDelegate {
    void setIconVisible(boolean visible);
}
