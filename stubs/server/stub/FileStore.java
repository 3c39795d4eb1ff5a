package stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * What stands in for the storage bucket behind the app's pre-signed upload links: PUT /files/...
 * stores the body, GET /files/... returns it (no API key, as a signed link needs none). The server
 * also puts files here itself (the order invoices it issues).
 */
public final class FileStore {

    static final String PREFIX = "/files/";

    private final Map<String, byte[]> contents = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /** Stores a file under its path below /files/ (for example "invoices/order-3.pdf"). */
    public synchronized void put(String name, byte[] bytes, String type) {
        contents.put(name, bytes);
        types.put(name, type);
    }

    public synchronized byte[] get(String name) {
        return contents.get(name);
    }

    public synchronized boolean has(String name) {
        return contents.containsKey(name);
    }

    void serve(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(PREFIX.length());
        String method = exchange.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (body.length == 0) {
                send(exchange, 400, "Empty upload".getBytes(), "text/plain");
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            put(name, body, type == null ? "application/octet-stream" : type);
            send(exchange, 200, new byte[0], "text/plain");
            return;
        }
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = contents.get(name);
            type = types.get(name);
        }
        if (bytes == null) {
            send(exchange, 404, "Not found".getBytes(), "text/plain");
        } else {
            send(exchange, 200, bytes, type);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
