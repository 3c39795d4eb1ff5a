package load;

/** Options of an encoding. */
public final class EncodeOptions {
}
