package loaders;

/** A remote address as a load model. */
public final class RemoteUrl {
    public final String url;

    public RemoteUrl(String url) {
        this.url = url;
    }
}
