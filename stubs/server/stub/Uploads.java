// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * What stands in for the file storage that the app uploads to: GET uploads/getPreSignedUrl gives
 * a signed URL on this server (/files/...), the app PUTs the file there, and the file is then
 * served at that URL without its signature; the files that the server issues itself (invoice PDFs)
 * are served the same way. Files live in the state's "uploaded_files"
 * (path -> content_type, size, base64 data).
 */
final class Uploads {

    static final String PATH = "/files/";

    private Uploads() {
    }

    /** A signed URL for one PUT of a file named fileName.fileType. */
    static JsonElement preSign(StubServer.Call call, int port) throws StubServer.ApiError {
        call.requirePartner();
        String type = call.query.getOrDefault("fileType", "").trim();
        String name = call.query.getOrDefault("fileName", "").trim();
        if (type.isEmpty() || name.isEmpty() || !type.matches("[A-Za-z0-9]+")) {
            throw new StubServer.ApiError("Please choose a file to upload");
        }
        String path = PATH + UUID.randomUUID() + "/" + name.replaceAll("[^A-Za-z0-9_-]", "_") + "." + type;
        String signature = UUID.randomUUID().toString().replace("-", "");
        JsonObject slot = new JsonObject();
        slot.addProperty("signature", signature);
        slot.addProperty("content_type", (type.equals("pdf") ? "application/" : "image/") + type);
        call.store.object("upload_slots").add(path, slot);
        return new JsonPrimitive("http://127.0.0.1:" + port + path + "?X-Stub-Signature=" + signature);
    }

    /** True when the URL is that of a file uploaded here. */
    static boolean isStored(Store store, String url) {
        int at = url.indexOf(PATH);
        return at >= 0 && url.startsWith("http") && store.object("uploaded_files").has(url.substring(at).split("\\?")[0]);
    }

    /** Stores a file that the server itself issues (an order's invoice PDF) at path (under PATH). */
    static void put(Store store, String path, byte[] bytes, String contentType) {
        JsonObject file = new JsonObject();
        file.addProperty("content_type", contentType);
        file.addProperty("size", bytes.length);
        file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        synchronized (store) {
            store.object("uploaded_files").add(path, file);
        }
    }

    /** PUT of a signed URL stores the file; GET serves a stored file. */
    static void serve(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StubServer.parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        int status;
        byte[] reply = new byte[0];
        String contentType = "text/plain";
        synchronized (store) {
            JsonObject files = store.object("uploaded_files");
            if (exchange.getRequestMethod().equals("PUT")) {
                JsonElement slot = store.object("upload_slots").get(path);
                if (slot == null || !slot.getAsJsonObject().get("signature").getAsString().equals(query.get("X-Stub-Signature"))) {
                    status = 403;
                } else if (body.length == 0) {
                    status = 400;
                } else {
                    JsonObject file = new JsonObject();
                    file.addProperty("content_type", slot.getAsJsonObject().get("content_type").getAsString());
                    file.addProperty("size", body.length);
                    file.addProperty("data", Base64.getEncoder().encodeToString(body));
                    files.add(path, file);
                    store.object("upload_slots").remove(path);
                    status = 200;
                }
            } else if (files.has(path)) {
                JsonObject file = files.getAsJsonObject(path);
                reply = Base64.getDecoder().decode(file.get("data").getAsString());
                contentType = file.get("content_type").getAsString();
                status = 200;
            } else {
                status = 404;
            }
        }
        if (status != 200 && reply.length == 0) {
            reply = ("HTTP " + status).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
