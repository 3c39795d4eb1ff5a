// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's REST server: answers the endpoints that the app calls, on the
 * loopback address, working on an in-memory state that starts from a data file (stubs/data.json).
 * Every reply is the app's envelope: {"error_status", "message", "response"}; a refused session is
 * {"error_status": true, "error": {"error_code": 401}}.
 *
 * Usage: java stub.StubServer [port] [data file]   (defaults: 8088, stubs/data.json)
 */
public final class StubServer {

    /** One endpoint: reads the call and returns the "response" payload, or throws ApiError. */
    public interface Route {
        JsonElement handle(Call call) throws ApiError;
    }

    /** A refusal with the server's message; code 401 refuses the session. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(String message) {
            this(message, 0);
        }

        public ApiError(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** What a route gets: the body, the query, the path's last part, the signed-in partner. */
    public static final class Call {
        public final JsonObject body;
        public final Map<String, String> query;
        public final String pathTail;
        public final JsonObject partner;
        public final Store store;

        Call(JsonObject body, Map<String, String> query, String pathTail, JsonObject partner, Store store) {
            this.body = body;
            this.query = query;
            this.pathTail = pathTail;
            this.partner = partner;
            this.store = store;
        }

        public String string(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        }

        public JsonObject requirePartner() throws ApiError {
            if (partner == null) {
                throw new ApiError("Your session has expired. Please sign in again.", 401);
            }
            return partner;
        }
    }

    static final String API = "/api/";

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> publicRoutes = new HashMap<>();
    private final Map<String, java.util.function.Function<Store, String>> pages = new HashMap<>();
    private final Store store;
    private final int port;
    private HttpServer server;

    public StubServer(int port, Path dataFile) throws IOException {
        this.port = port;
        this.store = Store.load(dataFile);
        AuthApi.register(this);
        DashboardApi.register(this);
        CatalogueApi.register(this);
        OrderApi.register(this);
        CouponApi.register(this);
        RewardApi.register(this);
        ProfileApi.register(this);
        FormApi.register(this);
        InvoiceApi.register(this);
        ReferralApi.register(this);
        PromoApi.register(this);
    }

    public Store store() {
        return store;
    }

    /** An endpoint that needs a signed-in partner (x-access-token). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** An endpoint open without a session (sign-in, sign-up, PIN reset). */
    public void publicRoute(String path, Route route) {
        publicRoutes.put(path, route);
    }

    /**
     * A web page that the app opens in its web view (HTML, loaded by the WebView itself: no API key
     * and no session). The function gives the page, or null when there is none (404).
     */
    public void page(String path, java.util.function.Function<Store, String> page) {
        pages.put(path, page);
    }

    /** Starts serving on 127.0.0.1; returns the port (a free one when port was 0). */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    /** The port it serves on (the bound one once started). */
    public int port() {
        return server != null ? server.getAddress().getPort() : port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith("/stub/")) {
                reply(exchange, 200, StubDebug.handle(path, parseQuery(uri.getRawQuery()), store));
                return;
            }
            if (path.startsWith(Uploads.PATH)) {
                Uploads.serve(exchange, store);
                return;
            }
            if (!path.startsWith(API)) {
                reply(exchange, 404, envelope(true, "Not found", JsonNull.INSTANCE, 0));
                return;
            }
            String endpoint = path.substring(API.length());
            String tail = endpoint.substring(endpoint.lastIndexOf('/') + 1);
            if (pages.containsKey(endpoint)) {
                String html;
                synchronized (store) {
                    html = pages.get(endpoint).apply(store);
                }
                replyPage(exchange, html);
                return;
            }
            Route route = publicRoutes.get(endpoint);
            boolean open = route != null;
            if (route == null) {
                route = routes.get(endpoint);
            }
            if (route == null) {
                // Paths that end in an id (details/{id}) are registered with a trailing "*".
                String prefix = endpoint.substring(0, endpoint.lastIndexOf('/') + 1) + "*";
                route = routes.get(prefix);
            }
            if (route == null) {
                reply(exchange, 404, envelope(true, "Unknown endpoint " + endpoint, JsonNull.INSTANCE, 0));
                return;
            }
            if (!store.apiKey().equals(exchange.getRequestHeaders().getFirst("nx-api-key"))) {
                reply(exchange, 403, envelope(true, "Invalid API key", JsonNull.INSTANCE, 0));
                return;
            }
            JsonObject partner = store.partnerByToken(exchange.getRequestHeaders().getFirst("x-access-token"));
            JsonObject body = readBody(exchange);
            Call call = new Call(body, parseQuery(uri.getRawQuery()), tail, partner, store);
            JsonElement response;
            synchronized (store) {
                if (!open) {
                    call.requirePartner();
                }
                response = route.handle(call);
            }
            reply(exchange, 200, envelope(false, "Success", response == null ? JsonNull.INSTANCE : response, 0));
        } catch (ApiError e) {
            reply(exchange, 200, envelope(true, e.getMessage(), JsonNull.INSTANCE, e.code));
        } catch (RuntimeException e) {
            reply(exchange, 500, envelope(true, "Server error: " + e, JsonNull.INSTANCE, 0));
        } finally {
            exchange.close();
        }
    }

    static JsonObject envelope(boolean error, String message, JsonElement response, int errorCode) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error_status", error);
        envelope.addProperty("message", message);
        envelope.add("response", response);
        if (errorCode != 0) {
            JsonObject errorObject = new JsonObject();
            errorObject.addProperty("error_code", errorCode);
            envelope.add("error", errorObject);
        }
        return envelope;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty() || !text.startsWith("{")) {
                return new JsonObject();
            }
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(java.net.URLDecoder.decode(key, StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void replyPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data.json");
        StubServer server = new StubServer(port, data);
        int bound = server.start();
        System.out.println("Stub server on http://127.0.0.1:" + bound + API + " (data " + data + ")");
    }
}
