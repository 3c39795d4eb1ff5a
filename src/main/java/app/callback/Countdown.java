package app.callback;

/**
 * Receives the seconds left of a resend countdown (CountdownTask), once a second and finally 0.
 * It is called on the timer's thread.
 */
public interface Countdown {
    void postResult(int remaining);
}
