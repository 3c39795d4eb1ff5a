// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Promotions and the pages the app opens: v2/partner/get_all_promos, the
 * web view's pages (terms_and_conditions), and the partner's push token (update_fcm_details).
 */
final class PromoApi {

    /** Promotions per page of get_all_promos. */
    static final int PAGE_SIZE = 10;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PromoApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/get_all_promos", PromoApi::promotions);
        server.route("v2/partner/update_fcm_details", PromoApi::updateFcmDetails);
        // The web pages of the data file, by path: the terms and conditions, the pages that
        // promotions link to.
        for (String name : server.store().object("web_pages").keySet()) {
            server.page(name, store -> page(store, name));
        }
    }

    /**
     * The promotions running now (started, not ended), the latest first, one page of PAGE_SIZE
     * ("page_no" from 1), with the count of all running ones.
     */
    private static JsonElement promotions(StubServer.Call call) throws StubServer.ApiError {
        int page = call.body.has("page_no") ? call.body.get("page_no").getAsInt() : 1;
        if (page < 1) {
            throw new StubServer.ApiError("Invalid page number");
        }
        String now = LocalDateTime.now().format(DATE);
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement element : call.store.array("promotions")) {
            JsonObject promo = element.getAsJsonObject();
            if (promo.get("start_date").getAsString().compareTo(now) <= 0
                    && promo.get("end_date").getAsString().compareTo(now) >= 0) {
                running.add(promo);
            }
        }
        running.sort(Comparator.comparing((JsonObject promo) -> promo.get("start_date").getAsString()).reversed());
        JsonArray promos = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(running.size(), page * PAGE_SIZE); i++) {
            promos.add(running.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("promos", promos);
        reply.addProperty("totalPromos", running.size());
        return reply;
    }

    /** Keeps the partner's Firebase messaging token, where the server's pushes go. */
    private static JsonElement updateFcmDetails(StubServer.Call call) throws StubServer.ApiError {
        String token = call.string("fcm_token");
        if (token.isEmpty()) {
            throw new StubServer.ApiError("FCM token is required");
        }
        call.requirePartner().addProperty("fcm_token", token);
        return new JsonPrimitive("FCM details updated");
    }

    private static String page(Store store, String name) {
        JsonElement html = store.object("web_pages").get(name);
        return html == null ? null : html.getAsString();
    }
}
