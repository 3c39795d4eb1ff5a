// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * What stands in for the phone network: GET /stub/sms?mobile=... shows the last OTP the server
 * "sent" to that number, as the partner would read it in an SMS.
 */
final class StubDebug {

    private StubDebug() {
    }

    static JsonElement handle(String path, Map<String, String> query, Store store) {
        JsonObject reply = new JsonObject();
        if (path.equals("/stub/sms")) {
            synchronized (store) {
                reply.addProperty("otp", store.lastOtp(query.getOrDefault("mobile", "")));
            }
        }
        return reply;
    }
}
