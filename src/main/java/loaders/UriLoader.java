package loaders;

/** A Uri loader over another loader (kind 0: file descriptors, 1: streams). */
public final class UriLoader implements DataLoader {
    public final DataLoader delegate;
    public final int kind;

    public UriLoader(DataLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
