// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The home dashboard, its menu and the app-wide calls: stats, banners, contact details, T&C, FCM token.
 *
 * The stats are worked out from the state the other areas keep: the partner's wallet
 * ("reward_wallets", one per ptnr_id: conf_/pen_/redeemed_ points and cash) and the coupons the
 * partner redeemed ("coupon_redemptions": a status 2 redemption has paid its amount).
 */
final class DashboardApi {

    /** A redemption that has paid out (1 is pending, 2 success). */
    static final int REDEEMED = 2;

    private DashboardApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/fetch_dashboard_stats_v2", DashboardApi::stats);
        server.route("v2/partner/get_all_banners", call -> AuthApi.copy(call.store.array("dashboard_banners")));
        server.route("v2/partner/getClientContactDetails", call -> AuthApi.copy(call.store.array("client_contacts")));
        server.route("v2/partner/updatetncStatus", call -> {
            call.requirePartner().addProperty("has_accepted_tnc", 1);
            return new JsonPrimitive("Terms and conditions accepted");
        });
    }

    /** summary: the partner's wallet; overview: coupons redeemed and what they earned. */
    private static JsonElement stats(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int partnerId = partner.get("ptnr_id").getAsInt();
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"conf_points", "pen_points", "redeemed_points", "conf_cash", "pen_cash", "redeemed_cash"}) {
            summary.addProperty(field, 0);
        }
        summary.addProperty("last_updated", "");
        for (JsonElement element : call.store.array("reward_wallets")) {
            JsonObject wallet = element.getAsJsonObject();
            if (wallet.get("ptnr_id").getAsInt() == partnerId) {
                for (String field : wallet.keySet()) {
                    if (summary.has(field)) {
                        summary.add(field, wallet.get(field));
                    }
                }
            }
        }
        int count = 0;
        double earnings = 0;
        for (JsonElement element : call.store.array("coupon_redemptions")) {
            JsonObject redemption = element.getAsJsonObject();
            if (redemption.get("ptnr_id").getAsInt() == partnerId) {
                count++;
                if (redemption.get("status").getAsInt() == REDEEMED) {
                    earnings += redemption.get("amount").getAsDouble();
                }
            }
        }
        JsonArray overview = new JsonArray();
        overview.add(item("Coupons Redeemed", "total_count", count));
        overview.add(item("Total Earnings", "total_earnings", earnings));
        JsonObject reply = new JsonObject();
        reply.add("summary", summary);
        reply.add("overview", overview);
        return reply;
    }

    private static JsonObject item(String header, String key, double value) {
        JsonObject item = new JsonObject();
        item.addProperty("header", header);
        item.addProperty("key", key);
        item.addProperty("data", value);
        return item;
    }
}
