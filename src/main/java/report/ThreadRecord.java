package report;

/**
 * An exception in an event report: type, reason, frames, the exception that caused it, and how
 * many causes were left out.
 */
public final class ThreadRecord {
    public final String type;
    public final String reason;
    public final BinaryList frames;
    public final EventBlob causedBy;
    public final Integer overflowCount;

    public ThreadRecord(String type, String reason, BinaryList frames, EventBlob causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
