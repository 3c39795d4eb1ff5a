/*
 * Four process states, each tied to a fixed integer code from 0 to 3, which a() returns.
 */
package app.helpers;

public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);
    
    public final int value;

    ProcessState(int value) {
        this.value = value;
    }

    public final int a() {
        return this.value;
    }
}
