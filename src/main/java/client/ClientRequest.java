package client;

import android.accounts.Account;

import common.ClientHandler;
import config.ClientConfig;

/**
 * One request of a client: the account, its handler, two names and its settings.
 */
public final class ClientRequest {
    public final Account account;
    public final ClientHandler handler;
    public final String name;
    public final String scope;
    public final ClientConfig config;

    public ClientRequest(Account account, ClientHandler handler, String name, String scope, ClientConfig config) {
        this.account = account;
        this.handler = handler;
        this.name = name;
        this.scope = scope;
        this.config = config;
    }
}
