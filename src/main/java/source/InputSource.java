package source;

/** A source of input that a receiver registration listens for. */
public interface InputSource {
}
