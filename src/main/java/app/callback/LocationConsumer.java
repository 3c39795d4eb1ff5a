package app.callback;

/**
 * Something that a location lookup reports to.
 */
public interface LocationConsumer {
}
