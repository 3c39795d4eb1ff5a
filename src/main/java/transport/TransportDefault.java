package transport;

/** A transport's default value; kind says which. */
public final class TransportDefault {
    public final int kind;

    public TransportDefault(int kind) {
        this.kind = kind;
    }
}
