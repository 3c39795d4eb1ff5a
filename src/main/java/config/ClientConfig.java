package config;

/**
 * Settings of a client request; DEFAULT is used when none are given.
 */
public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig();
}
