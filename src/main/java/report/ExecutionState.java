package report;

/**
 * The app's state in an event report: its execution, custom attributes, internal keys, whether it
 * was in the background, and the UI orientation.
 */
public final class ExecutionState {
    public final ExecutionInfo execution;
    public final BinaryList customAttributes;
    public final BinaryList internalKeys;
    public final Boolean background;
    public final Integer uiOrientation;

    public ExecutionState(ExecutionInfo execution, BinaryList customAttributes, BinaryList internalKeys, Boolean background,
            Integer uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
