package apiclient;

/** Options of a Play services API client; NO_OPTIONS when the API takes none. */
public final class ClientOptions {
    public static final ClientOptions NO_OPTIONS = new ClientOptions();

    private ClientOptions() {
    }
}
