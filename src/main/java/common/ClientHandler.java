package common;

/**
 * Handles the calls of one client request.
 */
public final class ClientHandler {
}
