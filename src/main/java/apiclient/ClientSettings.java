package apiclient;

/** Settings of a Play services API client (DEFAULT_SETTINGS: the defaults). */
public final class ClientSettings {
    public static final ClientSettings DEFAULT_SETTINGS = new ClientSettings();

    private ClientSettings() {
    }
}
