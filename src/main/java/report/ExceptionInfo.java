package report;

/**
 * A part of an event report, carried as it is.
 */
public final class ExceptionInfo {
}
