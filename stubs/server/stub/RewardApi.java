// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reward catalogue, reward orders, wallet transactions and balance redemption.
 *
 * The partner's wallet (stubs/data/rewards.json "reward_wallets", one per ptnr_id) holds confirmed,
 * pending and redeemed points and cash. A reward order (redeemption_req) takes its points off the
 * confirmed points and a withdrawal (redeem_balance_v2) its amount off the confirmed cash; each
 * adds a transaction ("reward_transactions") that fetch_rwd_transactions lists. An order or a
 * withdrawal past the balance is refused.
 *
 * Other areas credit the wallet with {@link #credit} (a redeemed coupon: source 4, its redemption's id).
 */
final class RewardApi {

    static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    static final int PAGE_SIZE = 10;

    /** Transaction kinds: type 1 credit, 2 debit; points_type 1 points, 2 cash. */
    static final int CREDIT = 1;
    static final int DEBIT = 2;
    static final int POINTS = 1;
    static final int CASH = 2;
    /** Transaction sources, as the wallet list opens them: 3 reward order, 4 coupon, 5 withdrawal. */
    static final int SOURCE_REWARD_ORDER = 3;
    static final int SOURCE_WITHDRAWAL = 5;

    private RewardApi() {
    }

    static void register(StubServer server) {
        // The client's wallet limits (stubs/data/rewards.json) reach the app in client_settings.
        JsonObject settings = server.store().object("client_settings");
        if (!settings.has("wallet_config")) {
            settings.add("wallet_config", server.store().object("reward_wallet_config"));
        }
        server.route("v2/partner/get_rwd_cat", RewardApi::catalogue);
        server.route("v2/partner/get_rwd_summary", RewardApi::summary);
        server.route("v2/partner/redeemption_req", RewardApi::placeOrder);
        server.route("v2/partner/ptnr_rwd_ord", RewardApi::orders);
        server.route("v2/partner_admin/ptnr_rwd_ord_by_id", RewardApi::orderDetail);
        server.route("v2/partner/fetch_rwd_transactions", RewardApi::transactions);
        server.route("v2/partner/redeem_balance_v2", RewardApi::withdraw);
        server.route("v2/partner/fetch_coupon_transaction_detail", RewardApi::couponTransaction);
    }

    // ---- the wallet -------------------------------------------------------------------------

    /** The partner's wallet, made empty the first time a partner without one is seen. */
    static JsonObject wallet(Store store, JsonObject partner) {
        int partnerId = partner.get("ptnr_id").getAsInt();
        for (JsonElement element : store.array("reward_wallets")) {
            JsonObject wallet = element.getAsJsonObject();
            if (wallet.get("ptnr_id").getAsInt() == partnerId) {
                return wallet;
            }
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("ptnr_id", partnerId);
        for (String field : new String[]{"conf_points", "pen_points", "redeemed_points"}) {
            wallet.addProperty(field, 0);
        }
        for (String field : new String[]{"conf_cash", "pen_cash", "redeemed_cash"}) {
            wallet.addProperty(field, 0.0);
        }
        store.array("reward_wallets").add(wallet);
        return wallet;
    }

    /**
     * The wallet as the app reads it (HomeStatsSummary / RewardBalanceSummary): pen_points,
     * conf_points, redeemed_points, pen_cash, conf_cash, redeemed_cash, last_updated.
     */
    static JsonObject balanceSummary(Store store, JsonObject partner) {
        JsonObject summary = wallet(store, partner).deepCopy();
        summary.remove("ptnr_id");
        if (!summary.has("last_updated")) {
            summary.addProperty("last_updated", now());
        }
        return summary;
    }

    /**
     * Adds points (pointsType 1) or cash (2) to the partner's confirmed balance, with its
     * transaction; for other areas (a redeemed coupon: source 4 and its redemption's id).
     */
    static JsonObject credit(Store store, JsonObject partner, int pointsType, double value, int source,
                             int sourceId, String comments) {
        JsonObject wallet = wallet(store, partner);
        String field = pointsType == CASH ? "conf_cash" : "conf_points";
        add(wallet, field, value);
        wallet.addProperty("last_updated", now());
        return addTransaction(store, partner, CREDIT, pointsType, value, source, sourceId, "Credited", comments);
    }

    private static JsonObject debit(Store store, JsonObject partner, int pointsType, double value, int source,
                                    int sourceId, String statusName, String comments) {
        JsonObject wallet = wallet(store, partner);
        if (pointsType == CASH) {
            add(wallet, "conf_cash", -value);
            add(wallet, "redeemed_cash", value);
        } else {
            add(wallet, "conf_points", -value);
            add(wallet, "redeemed_points", value);
        }
        wallet.addProperty("last_updated", now());
        return addTransaction(store, partner, DEBIT, pointsType, value, source, sourceId, statusName, comments);
    }

    private static void add(JsonObject wallet, String field, double value) {
        double current = wallet.has(field) ? wallet.get(field).getAsDouble() : 0;
        double result = current + value;
        if (field.endsWith("_points")) {
            wallet.addProperty(field, (int) Math.round(result));
        } else {
            wallet.addProperty(field, result);
        }
    }

    private static JsonObject addTransaction(Store store, JsonObject partner, int type, int pointsType, double value,
                                             int source, int sourceId, String statusName, String comments) {
        int id = store.nextId("reward_transactions", "id");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
        transaction.addProperty("id", id);
        transaction.addProperty("trans_id", "RWD" + id);
        transaction.addProperty("type", type);
        transaction.addProperty("points_type", pointsType);
        transaction.addProperty("points", (int) Math.round(value));
        transaction.addProperty("source", source);
        transaction.addProperty("source_id", sourceId);
        transaction.addProperty("status", type == CREDIT ? 3 : 2);
        transaction.addProperty("status_name", statusName);
        transaction.addProperty("comments", comments);
        transaction.addProperty("date_created", now());
        transaction.addProperty("last_updated", now());
        transaction.addProperty("active", 1);
        store.array("reward_transactions").add(transaction);
        return transaction;
    }

    // ---- routes -----------------------------------------------------------------------------

    /** get_rwd_cat: the catalogue, ten a page, matching search_text. */
    private static JsonElement catalogue(StubServer.Call call) throws StubServer.ApiError {
        call.requirePartner();
        String search = call.string("search_text").toLowerCase(Locale.ROOT);
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement element : call.store.array("reward_products")) {
            String name = element.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
            if (search.isEmpty() || name.contains(search)) {
                matching.add(element);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_records", matching.size());
        reply.add("data", page(matching, pageNo(call)));
        return reply;
    }

    /** get_rwd_summary: the balance and the latest transactions. */
    private static JsonElement summary(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        List<JsonElement> mine = partnersTransactions(call.store, partner, null, null);
        JsonObject reply = new JsonObject();
        reply.add("sum", balanceSummary(call.store, partner));
        reply.add("transactions", page(mine, 1));
        return reply;
    }

    /** fetch_rwd_transactions: the partner's transactions in the date range, newest first, paged. */
    private static JsonElement transactions(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        List<JsonElement> mine = partnersTransactions(call.store, partner, call.string("start_date"), call.string("end_date"));
        JsonObject reply = new JsonObject();
        reply.add("sum", balanceSummary(call.store, partner));
        reply.add("transactions", page(mine, pageNo(call)));
        return reply;
    }

    /**
     * redeemption_req: a reward order. Each line is checked against the product (known, in stock,
     * within its per-order quantity); an invalid line is answered with is_invalid and its error.
     * An order worth more points than the confirmed balance is refused, and so is a cash voucher
     * (type 3) to no saved payment account of the partner. Otherwise the points are taken off, the
     * stock goes down, and the order (with its payment_details) and its transaction are stored.
     */
    private static JsonElement placeOrder(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        Store store = call.store;
        JsonArray lines = call.body.has("order_details") && call.body.get("order_details").isJsonArray()
                ? call.body.getAsJsonArray("order_details") : new JsonArray();
        if (lines.size() == 0) {
            throw new StubServer.ApiError("Please select a reward to redeem");
        }
        JsonArray validity = new JsonArray();
        boolean invalid = false;
        int totalPoints = 0;
        double totalCash = 0;
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            int skuId = line.has("sku_id") ? line.get("sku_id").getAsInt() : 0;
            int qty = line.has("qty") ? (int) line.get("qty").getAsDouble() : 0;
            JsonObject product = product(store, skuId);
            String error = product == null ? "This reward is no longer available" : lineError(product, qty);
            JsonObject result = new JsonObject();
            result.addProperty("id", skuId);
            result.addProperty("qty", qty);
            result.addProperty("is_invalid", error != null);
            result.addProperty("error", error == null ? "" : error);
            validity.add(result);
            if (error != null) {
                invalid = true;
            } else {
                products.add(product);
                totalPoints += product.get("points").getAsInt() * qty;
                totalCash += product.get("cash_value").getAsDouble() * qty;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("is_invalid", invalid);
        reply.addProperty("invalid_level", invalid ? "item" : "");
        reply.add("data", validity);
        if (invalid) {
            return reply;
        }
        int balance = wallet(store, partner).get("conf_points").getAsInt();
        if (totalPoints > balance) {
            throw new StubServer.ApiError("You do not have enough points to redeem this order. Required "
                    + totalPoints + " points, available " + balance + " points.");
        }
        int type = call.body.has("type") ? call.body.get("type").getAsInt() : 1;
        JsonObject payment = call.body.has("payment_details") && call.body.get("payment_details").isJsonObject()
                ? call.body.getAsJsonObject("payment_details") : null;
        if (type == 3 && account(store, partner, payment) == null) {
            throw new StubServer.ApiError("Please select a bank account or UPI id for the payout");
        }

        int orderId = store.nextId("reward_orders", "id");
        JsonObject order = new JsonObject();
        order.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
        order.addProperty("id", orderId);
        order.addProperty("order_id", "RWO" + orderId);
        order.addProperty("name", lines.size() == 1 ? products.get(0).get("name").getAsString()
                : products.get(0).get("name").getAsString() + " and " + (lines.size() - 1) + " more");
        order.addProperty("type", type);
        order.addProperty("redeemption_type", type == 3 ? 3 : 1);
        order.addProperty("status", 1);
        order.addProperty("status_name", type == 3 ? "Payout Pending" : "Order Placed");
        order.addProperty("reward_points", totalPoints);
        order.addProperty("amount", totalCash);
        order.addProperty("comment", "");
        order.addProperty("date_created", now());
        order.addProperty("last_updated", now());
        if (payment != null) {
            order.add("payment_details", payment);
        }
        JsonArray orderLines = new JsonArray();
        for (int i = 0; i < products.size(); i++) {
            JsonObject product = products.get(i);
            int qty = (int) lines.get(i).getAsJsonObject().get("qty").getAsDouble();
            product.addProperty("avail_units", product.get("avail_units").getAsInt() - qty);
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("id", i + 1);
            orderLine.addProperty("sku_id", String.valueOf(product.get("id").getAsInt()));
            orderLine.addProperty("name", product.get("name").getAsString());
            orderLine.addProperty("disp_name", product.get("name").getAsString());
            orderLine.addProperty("quantity", qty);
            orderLine.addProperty("earned_points", product.get("points").getAsInt() * qty);
            orderLine.addProperty("reward_points", product.get("points").getAsInt());
            orderLine.addProperty("imgs", product.get("img").getAsString());
            orderLine.addProperty("create_date", now());
            orderLines.add(orderLine);
        }
        order.add("ord_line", orderLines);
        order.add("comments", new JsonArray());
        store.array("reward_orders").add(order);
        debit(store, partner, POINTS, totalPoints, SOURCE_REWARD_ORDER, orderId, "Redeemed",
                "Reward order " + order.get("order_id").getAsString() + ": " + order.get("name").getAsString());
        return reply;
    }

    /** ptnr_rwd_ord: the partner's reward orders in the date range, newest first, paged. */
    private static JsonElement orders(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int status = call.body.has("filter_by_status") ? call.body.get("filter_by_status").getAsInt() : 0;
        String search = call.string("search_text").toLowerCase(Locale.ROOT);
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement element : newestFirst(call.store.array("reward_orders"))) {
            JsonObject order = element.getAsJsonObject();
            if (!ownedBy(order, partner) || !inRange(order, call.string("start_date"), call.string("end_date"))
                    || (status != 0 && order.get("status").getAsInt() != status)
                    || (!search.isEmpty() && !(order.get("name").getAsString() + " " + order.get("order_id").getAsString())
                            .toLowerCase(Locale.ROOT).contains(search))) {
                continue;
            }
            fillOrderDates(order);
            JsonObject item = order.deepCopy();
            for (String field : new String[]{"ptnr_id", "ord_line", "comments", "payment_details"}) {
                item.remove(field);
            }
            mine.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_orders", mine.size());
        reply.add("orders", page(mine, pageNo(call)));
        return reply;
    }

    /** ptnr_rwd_ord_by_id: one of the partner's reward orders, with its lines and comments. */
    private static JsonElement orderDetail(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int id = call.body.has("ord_id") ? call.body.get("ord_id").getAsInt() : 0;
        for (JsonElement element : call.store.array("reward_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("id").getAsInt() == id && ownedBy(order, partner)) {
                fillOrderDates(order);
                JsonObject data = order.deepCopy();
                for (String field : new String[]{"ptnr_id", "ord_line", "comments", "payment_details", "last_updated"}) {
                    data.remove(field);
                }
                data.addProperty("ord_last_updated", order.get("last_updated").getAsString());
                JsonObject reply = new JsonObject();
                reply.add("order_data", data);
                reply.add("ord_line", order.get("ord_line"));
                reply.add("comments", order.get("comments"));
                return reply;
            }
        }
        throw new StubServer.ApiError("Reward order not found");
    }

    /**
     * redeem_balance_v2: a withdrawal of part of the confirmed cash to the chosen bank account or
     * UPI id (one of the partner's saved ones, kept with its transaction), within the client's wallet limits.
     */
    private static JsonElement withdraw(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        Store store = call.store;
        double amount = call.body.has("amount") ? call.body.get("amount").getAsDouble() : 0;
        if (amount <= 0) {
            throw new StubServer.ApiError("Please enter a valid amount");
        }
        JsonObject config = store.object("client_settings").has("wallet_config")
                ? store.object("client_settings").getAsJsonObject("wallet_config") : new JsonObject();
        double min = config.has("min_transaction_limit") ? config.get("min_transaction_limit").getAsDouble() : 0;
        double max = config.has("max_transaction_limit") ? config.get("max_transaction_limit").getAsDouble() : Double.MAX_VALUE;
        if (amount < min) {
            throw new StubServer.ApiError("You can not withdraw less than \u20B9" + money(min));
        }
        if (amount > max) {
            throw new StubServer.ApiError("You can not withdraw more than \u20B9" + money(max));
        }
        JsonObject account = account(store, partner, call.body);
        if (account == null) {
            throw new StubServer.ApiError("Please select a bank account or UPI id");
        }
        double balance = wallet(store, partner).get("conf_cash").getAsDouble();
        if (amount > balance) {
            throw new StubServer.ApiError("Insufficient wallet balance. Available \u20B9" + money(balance));
        }
        boolean upi = account.get("type").getAsInt() == 2;
        JsonObject transaction = debit(store, partner, CASH, amount, SOURCE_WITHDRAWAL, 0, "Processing",
                "Withdrawal of \u20B9" + money(amount) + " to your " + (upi ? "UPI id" : "bank account"));
        transaction.addProperty("source_id", transaction.get("id").getAsInt());
        transaction.addProperty(upi ? "upi_detail_id" : "bank_detail_id", account.get("id").getAsInt());
        return new JsonPrimitive("Your withdrawal request of \u20B9" + money(amount)
                + " has been placed successfully. Transaction #" + transaction.get("trans_id").getAsString());
    }

    /**
     * fetch_coupon_transaction_detail: the partner's coupon redemption by its id, which the app sends
     * as "coupon_id" (a redemption history row's id, a coupon transaction's source_id): one that
     * redeem_coupon_v2 stored ("coupon_redemptions") or a seeded one ("reward_coupon_txns").
     */
    private static JsonElement couponTransaction(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int id = intOf(call.body, "coupon_id");
        List<JsonElement> redemptions = new ArrayList<>();
        call.store.array("coupon_redemptions").forEach(redemptions::add);
        call.store.array("reward_coupon_txns").forEach(redemptions::add);
        for (JsonElement element : redemptions) {
            JsonObject detail = element.getAsJsonObject();
            if (intOf(detail, "id") == id && ownedBy(detail, partner)) {
                JsonObject reply = detail.deepCopy();
                reply.remove("ptnr_id");
                fillDate(reply, "create_date");
                if (!reply.has("last_updated")) {
                    reply.add("last_updated", reply.get("create_date"));
                }
                return reply;
            }
        }
        throw new StubServer.ApiError("Transaction details not found");
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String lineError(JsonObject product, int qty) {
        int min = product.get("min_qty_per_ord").getAsInt();
        int max = product.get("max_qty_per_ord").getAsInt();
        int stock = product.get("avail_units").getAsInt();
        if (stock <= 0) {
            return product.get("name").getAsString() + " is out of stock";
        }
        if (qty <= 0 || qty < min) {
            return "Can not order less than " + Math.max(min, 1) + " quantity";
        }
        if (max > 0 && qty > max) {
            return "Can not order more than " + max + " quantity";
        }
        if (qty > stock) {
            return "Only " + stock + " left in stock";
        }
        return null;
    }

    private static JsonObject product(Store store, int id) {
        for (JsonElement element : store.array("reward_products")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The partner's saved payment account that the details choose (upi_detail_id, else bank_detail_id), or null. */
    private static JsonObject account(Store store, JsonObject partner, JsonObject details) {
        int upiId = details == null ? 0 : intOf(details, "upi_detail_id");
        int bankId = details == null ? 0 : intOf(details, "bank_detail_id");
        return CouponApi.account(store, partner.get("ptnr_id").getAsInt(), upiId != 0 ? 2 : 1, upiId != 0 ? upiId : bankId);
    }

    private static int intOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static boolean ownedBy(JsonObject record, JsonObject partner) {
        return record.has("ptnr_id") && record.get("ptnr_id").getAsInt() == partner.get("ptnr_id").getAsInt();
    }

    private static List<JsonElement> partnersTransactions(Store store, JsonObject partner, String start, String end) {
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement element : newestFirst(store.array("reward_transactions"))) {
            JsonObject transaction = element.getAsJsonObject();
            if (ownedBy(transaction, partner) && inRange(transaction, start, end)) {
                JsonObject item = transaction.deepCopy();
                item.remove("ptnr_id");
                mine.add(item);
            }
        }
        return mine;
    }

    /** Records by date_created, newest first (the seeded ones get theirs from days_ago). */
    private static List<JsonElement> newestFirst(JsonArray records) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement element : records) {
            fillDate(element.getAsJsonObject(), "date_created");
            list.add(element);
        }
        list.sort((a, b) -> {
            int byDate = b.getAsJsonObject().get("date_created").getAsString()
                    .compareTo(a.getAsJsonObject().get("date_created").getAsString());
            return byDate != 0 ? byDate : Integer.compare(b.getAsJsonObject().get("id").getAsInt(),
                    a.getAsJsonObject().get("id").getAsInt());
        });
        return list;
    }

    /** A seeded order: its update, lines and comments dated with the order itself. */
    private static void fillOrderDates(JsonObject order) {
        fillDate(order, "date_created");
        JsonElement created = order.get("date_created");
        if (!order.has("last_updated")) {
            order.add("last_updated", created);
        }
        for (String list : new String[]{"ord_line", "comments"}) {
            for (JsonElement element : order.has(list) ? order.getAsJsonArray(list) : new JsonArray()) {
                JsonObject record = element.getAsJsonObject();
                if (!record.has("create_date") || record.get("create_date").getAsString().isEmpty()) {
                    record.add("create_date", created);
                }
            }
        }
    }

    /** Seeded records carry "days_ago": their date is that many days before the server started. */
    private static void fillDate(JsonObject record, String field) {
        if (!record.has(field) && record.has("days_ago")) {
            long millis = System.currentTimeMillis() - record.get("days_ago").getAsLong() * 24L * 3600_000L;
            record.addProperty(field, format(new Date(millis)));
            record.remove("days_ago");
        }
        if (!record.has(field)) {
            record.addProperty(field, now());
        }
    }

    private static boolean inRange(JsonObject record, String start, String end) {
        String date = record.get("date_created").getAsString();
        return (start == null || start.isEmpty() || !before(date, start))
                && (end == null || end.isEmpty() || !before(end, date));
    }

    private static boolean before(String a, String b) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH);
            return format.parse(a).before(format.parse(b));
        } catch (ParseException e) {
            return a.compareTo(b) < 0;
        }
    }

    private static int pageNo(StubServer.Call call) {
        return Math.max(1, intOf(call.body, "page_no"));
    }

    private static JsonArray page(List<JsonElement> all, int pageNo) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ENGLISH, "%.2f", value);
    }

    static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(date);
    }
}
