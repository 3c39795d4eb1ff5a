package report;

/**
 * The execution part of an event report: threads, exception, application exit info, signal and
 * binaries.
 */
public final class EventPayload {
    public final BinaryList threads;
    public final EventBlob exception;
    public final ExceptionInfo appExitInfo;
    public final SignalInfo signal;
    public final BinaryList binaries;

    public EventPayload(BinaryList threads, EventBlob exception, ExceptionInfo appExitInfo, SignalInfo signal,
            BinaryList binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
