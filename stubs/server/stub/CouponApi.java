// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Coupon verification and redemption, redemption history, payment accounts and UPI.
 * State (stubs/data/coupons.json): "partner_coupons" (a coupon's "redeemed_by" is the partner that spent
 * it, 0 while unspent), "coupon_redemptions", "payment_accounts" (type 1 bank, 2 UPI, per
 * ptnr_id) and "upi_providers".
 */
final class CouponApi {

    /** Coupon type of cash coupons (paid out to a payment account); others earn points. */
    static final int CASH = 2;
    static final int PAGE_SIZE = 10;
    static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private CouponApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/verify_ptnr_coupon", CouponApi::verify);
        server.route("v2/partner/redeem_coupon_v2", CouponApi::redeem);
        server.route("v2/partner/fetch_redeemptions", CouponApi::history);
        server.route("v2/partner/fetch_ptnr_pymt_account_details", call -> accounts(call.store, call.requirePartner()));
        server.route("v2/partner/add_ptnr_payment_account_details", CouponApi::addAccount);
        server.route("v2/partner/remove_ptnr_payment_account_details", CouponApi::removeAccount);
        server.route("v2/partner/fetch_upi_providers", call -> call.store.array("upi_providers").deepCopy());
    }

    private static int partnerId(StubServer.Call call) throws StubServer.ApiError {
        return call.requirePartner().get("ptnr_id").getAsInt();
    }

    /** The coupon of the code, if it can still be redeemed; otherwise the refusal. */
    private static JsonObject redeemable(Store store, String code) throws StubServer.ApiError {
        if (code.isEmpty()) {
            throw new StubServer.ApiError("Please enter a coupon code");
        }
        JsonObject coupon = null;
        for (JsonElement element : store.array("partner_coupons")) {
            if (element.getAsJsonObject().get("coupon_code").getAsString().equalsIgnoreCase(code)) {
                coupon = element.getAsJsonObject();
            }
        }
        if (coupon == null || coupon.get("active").getAsInt() != 1) {
            throw new StubServer.ApiError("Invalid coupon code " + code);
        }
        if (coupon.get("redeemed_by").getAsInt() != 0) {
            throw new StubServer.ApiError("Coupon " + code + " has already been redeemed");
        }
        if (coupon.get("expiry_date").getAsString().compareTo(now()) < 0) {
            throw new StubServer.ApiError("Coupon " + code + " has expired");
        }
        return coupon;
    }

    /** The coupon as the app reads it (coupon_details), without the server's bookkeeping. */
    private static JsonObject details(JsonObject coupon) {
        JsonObject details = coupon.deepCopy();
        details.remove("redeemed_by");
        return details;
    }

    /** A valid unspent code: its details, with the partner's payment accounts to pay it out to. */
    private static JsonElement verify(StubServer.Call call) throws StubServer.ApiError {
        JsonObject coupon = redeemable(call.store, call.string("coupon_code"));
        JsonObject reply = accounts(call.store, call.requirePartner());
        reply.add("coupon_details", details(coupon));
        return reply;
    }

    /** Spends every code of the request, or none: a cash coupon is paid to the partner's chosen account. */
    private static JsonElement redeem(StubServer.Call call) throws StubServer.ApiError {
        int partnerId = partnerId(call);
        List<JsonObject> coupons = new ArrayList<>();
        JsonElement codes = call.body.get("coupon_code");
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) {
            throw new StubServer.ApiError("Please enter a coupon code");
        }
        for (JsonElement code : codes.getAsJsonArray()) {
            JsonObject coupon = redeemable(call.store, code.getAsString().trim());
            if (coupons.contains(coupon)) {
                throw new StubServer.ApiError("Coupon " + code.getAsString() + " is listed twice");
            }
            coupons.add(coupon);
        }
        if (call.string("geoloc").isEmpty()) {
            throw new StubServer.ApiError("Location not found. Please try after some time.");
        }
        int upiId = intOf(call.body, "upi_detail_id");
        int bankId = intOf(call.body, "bank_detail_id");
        boolean cash = false;
        for (JsonObject coupon : coupons) {
            cash |= coupon.get("cp_type").getAsInt() == CASH;
        }
        if (cash && account(call.store, partnerId, upiId != 0 ? 2 : 1, upiId != 0 ? upiId : bankId) == null) {
            throw new StubServer.ApiError("Please select a payment method to receive the amount");
        }
        JsonArray forms = redemptionForms(call.body);
        JsonArray submissions = new JsonArray();
        for (JsonElement form : forms) {
            submissions.add(FormApi.storeSubmission(call.store, call.requirePartner(), form.getAsJsonObject(),
                    "redeem_coupon_v2").get("id"));
        }
        JsonArray redemptions = call.store.array("coupon_redemptions");
        for (JsonObject coupon : coupons) {
            coupon.addProperty("redeemed_by", partnerId);
            int id = call.store.nextId("coupon_redemptions", "id");
            boolean paid = coupon.get("cp_type").getAsInt() == CASH;
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("ptnr_id", partnerId);
            record.addProperty("coupon_id", coupon.get("id").getAsInt());
            for (String field : new String[]{"coupon_code", "title", "cp_type", "amount", "sku_factory_id", "disp_name"}) {
                record.add(field, coupon.get(field));
            }
            record.addProperty("type", coupon.get("cp_type").getAsInt());
            record.addProperty("trans_id", String.format("CPN%06d", id));
            record.addProperty("raz_ref_pay_id", "");
            record.addProperty("create_date", now());
            record.addProperty("last_updated", now());
            // A cash payout waits for the bank; points are credited at once.
            record.addProperty("status", paid ? 1 : 2);
            record.addProperty("status_name", paid ? "Pending" : "Success");
            record.addProperty("comments", "");
            record.addProperty("active", 1);
            for (String field : new String[]{"geoloc", "address", "city", "state"}) {
                record.addProperty(field, call.string(field));
            }
            record.addProperty("pincode", call.string("zip"));
            record.addProperty("upi_detail_id", paid ? upiId : 0);
            record.addProperty("bank_detail_id", paid && upiId == 0 ? bankId : 0);
            record.add("form_submissions", submissions.deepCopy());
            redemptions.add(record);
            if (!paid) {
                RewardApi.credit(call.store, call.requirePartner(), 1, coupon.get("amount").getAsDouble(), 4,
                        id, "Coupon " + coupon.get("coupon_code").getAsString());
            }
        }
        return new JsonPrimitive(coupons.size() == 1 ? "Coupon redeemed successfully" : "Coupons redeemed successfully");
    }

    /**
     * The flexi forms filled for the redemption (form_data: the forms as a JSON string), each checked
     * for its required fields before any coupon is spent; none when form_data is absent.
     */
    private static JsonArray redemptionForms(JsonObject body) throws StubServer.ApiError {
        JsonElement formData = body.get("form_data");
        if (formData == null || formData.isJsonNull()) {
            return new JsonArray();
        }
        JsonElement forms;
        try {
            forms = formData.isJsonPrimitive() ? JsonParser.parseString(formData.getAsString()) : formData;
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("The forms could not be read");
        }
        if (!forms.isJsonArray()) {
            throw new StubServer.ApiError("The forms could not be read");
        }
        for (JsonElement form : forms.getAsJsonArray()) {
            if (!form.isJsonObject() || !form.getAsJsonObject().has("meta")) {
                throw new StubServer.ApiError("The forms could not be read");
            }
            FormApi.checkRequired(form.getAsJsonObject());
        }
        return forms.getAsJsonArray();
    }

    /** The partner's redemptions within the dates (and matching the search text), newest first, ten a page. */
    private static JsonElement history(StubServer.Call call) throws StubServer.ApiError {
        int partnerId = partnerId(call);
        String start = call.string("start_date");
        String end = call.string("end_date");
        String search = call.string("search_text").toLowerCase(Locale.ROOT);
        int status = intOf(call.body, "filter_by_status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.store.array("coupon_redemptions")) {
            JsonObject record = element.getAsJsonObject();
            String date = record.get("create_date").getAsString();
            if (record.get("ptnr_id").getAsInt() == partnerId
                    && (start.isEmpty() || date.compareTo(start) >= 0)
                    && (end.isEmpty() || date.compareTo(end) <= 0)
                    && (status == 0 || record.get("status").getAsInt() == status)
                    && (search.isEmpty() || record.get("coupon_code").getAsString().toLowerCase(Locale.ROOT).contains(search)
                        || record.get("title").getAsString().toLowerCase(Locale.ROOT).contains(search))) {
                found.add(0, record);
            }
        }
        int page = Math.max(1, intOf(call.body, "page_no"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            items.add(found.get(i).deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("coupons", items);
        reply.addProperty("total_records", found.size());
        return reply;
    }

    /** The partner's payment accounts: upi_details and bank_details. */
    static JsonObject accounts(Store store, JsonObject partner) {
        JsonArray upi = new JsonArray();
        JsonArray bank = new JsonArray();
        for (JsonElement element : store.array("payment_accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("ptnr_id").getAsInt() == partner.get("ptnr_id").getAsInt()) {
                JsonObject shown = account.deepCopy();
                shown.remove("ptnr_id");
                (account.get("type").getAsInt() == 2 ? upi : bank).add(shown);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("upi_details", upi);
        reply.add("bank_details", bank);
        return reply;
    }

    static JsonObject account(Store store, int partnerId, int type, int id) {
        for (JsonElement element : store.array("payment_accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("ptnr_id").getAsInt() == partnerId && account.get("type").getAsInt() == type
                    && account.get("id").getAsInt() == id) {
                return account;
            }
        }
        return null;
    }

    private static JsonElement addAccount(StubServer.Call call) throws StubServer.ApiError {
        int partnerId = partnerId(call);
        boolean upi = call.body.has("upi_details") && call.body.get("upi_details").isJsonObject();
        JsonObject given = call.body.getAsJsonObject(upi ? "upi_details" : "bank_details");
        if (given == null) {
            throw new StubServer.ApiError("Please enter the payment details");
        }
        int type = upi ? 2 : 1;
        JsonObject account = new JsonObject();
        account.addProperty("id", call.store.nextId("payment_accounts", "id"));
        account.addProperty("ptnr_id", partnerId);
        account.addProperty("type", type);
        for (String field : new String[]{"account_name", "upi_id", "bank_name", "account_number", "account_type", "branch_details", "ifsc_code"}) {
            JsonElement value = given.get(field);
            account.addProperty(field, value == null || value.isJsonNull() ? "" : value.getAsString().trim());
        }
        if (account.get("account_name").getAsString().isEmpty()) {
            throw new StubServer.ApiError("Please enter the beneficiary name");
        }
        String key = upi ? "upi_id" : "account_number";
        if (upi) {
            checkUpi(call.store, account.get("upi_id").getAsString());
        } else {
            if (!account.get("account_number").getAsString().matches("\\d{9,18}")) {
                throw new StubServer.ApiError("Please enter a valid account number");
            }
            if (!account.get("ifsc_code").getAsString().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                throw new StubServer.ApiError("Please enter a valid IFSC code");
            }
        }
        int count = 0;
        for (JsonElement element : call.store.array("payment_accounts")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("ptnr_id").getAsInt() == partnerId && other.get("type").getAsInt() == type) {
                count++;
                if (other.get(key).getAsString().equalsIgnoreCase(account.get(key).getAsString())) {
                    throw new StubServer.ApiError(upi ? "This UPI ID is already added" : "This bank account is already added");
                }
            }
        }
        JsonElement max = call.store.object("client_app_settings").get(upi ? "max_upi_count" : "max_bank_count");
        if (max != null && count >= max.getAsInt()) {
            throw new StubServer.ApiError(upi ? "You can not add more UPI IDs" : "You can not add more bank accounts");
        }
        call.store.array("payment_accounts").add(account);
        JsonObject shown = account.deepCopy();
        shown.remove("ptnr_id");
        return shown;
    }

    private static JsonElement removeAccount(StubServer.Call call) throws StubServer.ApiError {
        // The app names the kind the other way round here: payment mode 1 is UPI (type 2), 2 a bank account (type 1).
        int type = intOf(call.body, "payment_mode") == 2 ? 1 : 2;
        JsonObject account = account(call.store, partnerId(call), type, intOf(call.body, "payment_mode_id"));
        if (account == null) {
            throw new StubServer.ApiError("Payment detail not found");
        }
        call.store.array("payment_accounts").remove(account);
        return new JsonPrimitive("Payment detail removed successfully");
    }

    /** A UPI ID is name@handle, with a handle of one of the UPI providers. */
    private static void checkUpi(Store store, String upiId) throws StubServer.ApiError {
        if (!upiId.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")) {
            throw new StubServer.ApiError("Please enter a valid UPI ID");
        }
        String handle = upiId.substring(upiId.indexOf('@'));
        for (JsonElement element : store.array("upi_providers")) {
            if (element.getAsJsonObject().get("upi_suffix").getAsString().equalsIgnoreCase(handle)) {
                return;
            }
        }
        throw new StubServer.ApiError("Unknown UPI handle " + handle);
    }

    private static int intOf(JsonObject body, String key) {
        JsonElement value = body.get(key);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }
}
