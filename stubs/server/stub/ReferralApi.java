// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Partner referrals: config, types, list, create, edit, by id, comments.
 * The referral types and their forms are the data file's "referral_types"
 * (stubs/data/referrals.json); referrals go to "referrals", their comments to "referral_comments".
 */
final class ReferralApi {

    private ReferralApi() {
    }

    static void register(StubServer server) {
        server.route("v1/referral/getReferralTypeList", ReferralApi::types);
        server.route("v1/referral/getReferralConfig", ReferralApi::config);
        server.route("v1/referral/getAllReferrals", ReferralApi::list);
        server.route("v1/referral/createReferral", call -> save(call, true));
        server.route("v1/referral/editReferral", call -> save(call, false));
        server.route("v1/referral/getReferralById", ReferralApi::byIdForm);
        server.route("v1/referral/getComments", ReferralApi::comments);
        server.route("v1/referral/createComment", ReferralApi::addComment);
    }

    private static JsonElement types(StubServer.Call call) {
        JsonArray types = new JsonArray();
        for (JsonElement element : call.store.array("referral_types")) {
            JsonObject type = new JsonObject();
            type.add("referral_type_id", element.getAsJsonObject().get("referral_type_id"));
            type.add("referral_type_name", element.getAsJsonObject().get("referral_type_name"));
            types.add(type);
        }
        return types;
    }

    private static JsonObject type(Store store, int typeId) throws StubServer.ApiError {
        for (JsonElement element : store.array("referral_types")) {
            if (element.getAsJsonObject().get("referral_type_id").getAsInt() == typeId) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("Unknown referral type");
    }

    private static int intOf(StubServer.Call call, String key) {
        String value = call.string(key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    /** The blank form of a new referral of the body's referral_type_id. */
    private static JsonElement config(StubServer.Call call) throws StubServer.ApiError {
        JsonObject type = type(call.store, intOf(call, "referral_type_id"));
        return formItem(null, type.get("referral_type_id").getAsInt(), type.getAsJsonObject("form"), true);
    }

    private static JsonObject formItem(JsonObject referral, int typeId, JsonObject form, boolean editable) {
        JsonObject formData = new JsonObject();
        formData.add("form", form.deepCopy());
        formData.addProperty("isEditable", editable);
        JsonObject item = new JsonObject();
        if (referral != null) {
            item.add("id", referral.get("id"));
            item.add("referral_id", referral.get("referral_id"));
        }
        item.addProperty("referral_type_id", typeId);
        item.addProperty("is_edit_form", referral != null);
        item.addProperty("save_as_draft", false);
        item.add("form_data", formData);
        return item;
    }

    private static JsonObject byRefId(StubServer.Call call, String referralId) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        for (JsonElement element : call.store.array("referrals")) {
            JsonObject referral = element.getAsJsonObject();
            if (referral.get("referral_id").getAsString().equals(referralId) && referral.get("ptnr_id").getAsInt() == partnerId) {
                return referral;
            }
        }
        throw new StubServer.ApiError("Referral not found");
    }

    private static JsonObject byId(StubServer.Call call, int id) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        for (JsonElement element : call.store.array("referrals")) {
            JsonObject referral = element.getAsJsonObject();
            if (referral.get("id").getAsInt() == id && referral.get("ptnr_id").getAsInt() == partnerId) {
                return referral;
            }
        }
        throw new StubServer.ApiError("Referral not found");
    }

    /** Creates a referral of a type, or saves the edited form of one; every required field is needed. */
    private static JsonElement save(StubServer.Call call, boolean create) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonObject form = FormApi.filledForm(call.body);
        FormApi.checkRequired(form);
        JsonObject referral;
        if (create) {
            JsonObject type = type(call.store, intOf(call, "referral_type_id"));
            referral = new JsonObject();
            int id = call.store.nextId("referrals", "id");
            referral.addProperty("id", id);
            referral.addProperty("referral_id", String.format("REF%05d", id));
            referral.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
            referral.add("referral_type_id", type.get("referral_type_id"));
            referral.add("referral_type_name", type.get("referral_type_name"));
            referral.addProperty("closure_status", "Open");
            referral.add("color_hex", call.store.object("referral_status_colors").get("Open"));
            referral.addProperty("create_date", FormApi.now());
            call.store.array("referrals").add(referral);
        } else {
            referral = byRefId(call, call.string("referral_id"));
        }
        referral.addProperty("update_date", FormApi.now());
        referral.add("header", FormApi.summary(form, "useAsHeader"));
        referral.add("extracted_data", FormApi.summary(form, "useAsPreview"));
        referral.add("form", form.deepCopy());
        return new JsonPrimitive(create ? "Referral created successfully" : "Referral updated successfully");
    }

    /** The partner's referrals created between the dates, of the type (0 for all), newest first. */
    private static JsonElement list(StubServer.Call call) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        String start = call.string("start_date");
        String end = call.string("end_date");
        int typeId = intOf(call, "referral_type_id");
        String search = call.string("search_text").toLowerCase();
        JsonArray rows = new JsonArray();
        JsonArray referrals = call.store.array("referrals");
        for (int i = referrals.size() - 1; i >= 0; i--) {
            JsonObject referral = referrals.get(i).getAsJsonObject();
            String created = referral.get("create_date").getAsString();
            if (referral.get("ptnr_id").getAsInt() == partnerId
                    && (typeId == 0 || referral.get("referral_type_id").getAsInt() == typeId)
                    && (start.isEmpty() || created.compareTo(start) >= 0)
                    && (end.isEmpty() || created.compareTo(end) <= 0)
                    && (search.isEmpty() || referral.toString().toLowerCase().contains(search))) {
                JsonObject row = referral.deepCopy();
                row.remove("form");
                rows.add(row);
            }
        }
        return InvoiceApi.page(rows, call);
    }

    /** The referral of the body's referral_id, its form filled with what was saved, for editing. */
    private static JsonElement byIdForm(StubServer.Call call) throws StubServer.ApiError {
        JsonObject referral = byRefId(call, call.string("referral_id"));
        return formItem(referral, referral.get("referral_type_id").getAsInt(), referral.getAsJsonObject("form"), true);
    }

    /** The comments on the referral with the body's "id", oldest first. */
    private static JsonElement comments(StubServer.Call call) throws StubServer.ApiError {
        JsonObject referral = byId(call, intOf(call, "id"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store.array("referral_comments")) {
            if (element.getAsJsonObject().get("referral_id").getAsInt() == referral.get("id").getAsInt()) {
                rows.add(element.deepCopy());
            }
        }
        return InvoiceApi.page(rows, call);
    }

    private static JsonElement addComment(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonObject referral = byId(call, intOf(call, "id"));
        String text = call.string("comment");
        if (text.isEmpty()) {
            throw new StubServer.ApiError("Please enter a comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.store.nextId("referral_comments", "id"));
        comment.add("referral_id", referral.get("id"));
        comment.addProperty("type", intOf(call, "type"));
        comment.addProperty("comments", text);
        comment.addProperty("image", call.string("image"));
        comment.addProperty("submitted_by", "Partner");
        comment.addProperty("submitted_by_name", partner.get("name").getAsString());
        comment.addProperty("create_date", FormApi.now());
        call.store.array("referral_comments").add(comment);
        referral.addProperty("update_date", FormApi.now());
        return new JsonPrimitive("Comment added successfully");
    }
}
