package app.model;

/**
 * Common base of the mutable geometry records (IntRect, IntSize); it adds no state of its own.
 */
public abstract class BaseRecord {
}
