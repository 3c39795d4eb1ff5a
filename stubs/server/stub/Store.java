// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state: the data file's JSON, changed in memory as calls come in (the file itself is
 * never written). Sessions and one-time passwords live here too.
 */
public final class Store {

    private final JsonObject root;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Hears each SMS that the server sends (the mobile, the text): the start hands them to the phone. */
    public volatile java.util.function.BiConsumer<String, String> smsListener;

    private Store(JsonObject root) {
        this.root = root;
    }

    /**
     * The data file, with the top-level entries of each file in the "data" folder beside it
     * (stubs/data/*.json: one per area) added.
     */
    static Store load(Path dataFile) throws IOException {
        JsonObject root = read(dataFile);
        Path parts = dataFile.resolveSibling("data");
        if (Files.isDirectory(parts)) {
            try (java.util.stream.Stream<Path> files = Files.list(parts)) {
                for (Path part : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                    for (Map.Entry<String, JsonElement> entry : read(part).entrySet()) {
                        root.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return new Store(root);
    }

    private static JsonObject read(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public String apiKey() {
        return root.get("api_key").getAsString();
    }

    /** A top-level array of the data (partners, products, ...), made empty when the file has none. */
    public JsonArray array(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The next id for records of the array: one more than the largest "id_field". */
    public int nextId(String arrayName, String idField) {
        int max = 0;
        for (JsonElement element : array(arrayName)) {
            JsonElement id = element.getAsJsonObject().get(idField);
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    public JsonObject partnerByMobile(String mobile) {
        for (JsonElement element : array("partners")) {
            JsonObject partner = element.getAsJsonObject();
            if (partner.get("mobile").getAsString().equals(mobile)) {
                return partner;
            }
        }
        return null;
    }

    public JsonObject partnerByToken(String token) {
        String mobile = token == null ? null : sessions.get(token);
        return mobile == null ? null : partnerByMobile(mobile);
    }

    /** A new session token for the partner. */
    public String openSession(JsonObject partner) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, partner.get("mobile").getAsString());
        return token;
    }

    public void closeSession(String mobile) {
        sessions.values().removeIf(mobile::equals);
    }

    /** "Sends" a new 4-digit one-time password to the mobile: kept as the last SMS it got. */
    public String sendOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        if (smsListener != null) {
            smsListener.accept(mobile, otp + " is your OTP");
        }
        return otp;
    }

    /** The last OTP sent to the mobile, or null. */
    public String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** True once per OTP: a matching code is used up. */
    public boolean useOtp(String mobile, String otp) {
        String sent = otps.get(mobile);
        if (sent != null && sent.equals(otp)) {
            otps.remove(mobile);
            return true;
        }
        return false;
    }
}
