// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Profile update, profile image upload, KYC forms, history and logs.
 * The KYC forms are the data file's "kyc_types"; what a partner submits goes to
 * "kyc_submissions" (one entry per submission, the latest one per KYC counts), and each KYC's
 * log ("kyc_logs") gets a line for every submission and every comment.
 */
final class ProfileApi {

    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ProfileApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/update_profile", ProfileApi::updateProfile);
        server.route("v2/partner/upload_profile_image_v1", ProfileApi::uploadProfileImage);
        server.route("uploads/getPreSignedUrl", call -> Uploads.preSign(call, server.port()));
        server.route("v2/kyc/getKycForms", ProfileApi::kycForms);
        server.route("v2/kyc/saveKycData", ProfileApi::saveKycData);
        server.route("v2/kyc/getKycHistory", ProfileApi::kycHistory);
        server.route("v2/kyc/getLogs", ProfileApi::kycLogs);
        server.route("v2/kyc/addLogs", ProfileApi::addKycLog);
    }

    /** Name, email, gender and the address picked on the map. */
    private static JsonElement updateProfile(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        if (call.string("name").isEmpty()) {
            throw new StubServer.ApiError("Please enter your name");
        }
        String email = call.string("email");
        if (!email.isEmpty() && !email.matches(EMAIL)) {
            throw new StubServer.ApiError("Please enter a valid email address");
        }
        if (!call.string("geoloc").matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) {
            throw new StubServer.ApiError("Please select your address on the map");
        }
        if (!call.string("zip").matches("\\d{6}")) {
            throw new StubServer.ApiError("Please enter a valid pin code");
        }
        for (String field : new String[]{"name", "email", "address", "city", "state", "zip", "geoloc"}) {
            partner.addProperty(field, call.string(field));
        }
        partner.addProperty("gender", call.string("gender").equals("F") ? "F" : "M");
        return new JsonPrimitive("Profile updated successfully");
    }

    /** The image must be one uploaded to this server (through its pre-signed URL). */
    private static JsonElement uploadProfileImage(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        String url = call.string("imgUrl");
        if (!Uploads.isStored(call.store, url)) {
            throw new StubServer.ApiError("Please upload the image first");
        }
        partner.addProperty("profile_img", url);
        return new JsonPrimitive("Profile image updated successfully");
    }

    /** Each KYC with the partner's latest submission of it (its data, status and dates). */
    private static JsonElement kycForms(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonArray forms = new JsonArray();
        for (JsonElement element : call.store.array("kyc_types")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject latest = null;
            for (JsonObject submission : submissions(call.store, partner, type.get("kyc_id").getAsInt())) {
                latest = submission;
            }
            forms.add(kycItem(call.store, type, latest));
        }
        return forms;
    }

    /** Every submission of one KYC by the partner, oldest first. */
    private static JsonElement kycHistory(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonObject type = kycType(call.store, intOf(call.body, "kyc_id"));
        JsonArray history = new JsonArray();
        for (JsonObject submission : submissions(call.store, partner, type.get("kyc_id").getAsInt())) {
            history.add(kycItem(call.store, type, submission));
        }
        return history;
    }

    /**
     * A filled KYC form: each required field of the KYC's form needs a value. A kyc_data_id of an
     * earlier submission that is not approved replaces it; otherwise a new submission is added.
     * The partner's KYC is pending again until it is checked.
     */
    private static JsonElement saveKycData(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonObject type = kycType(call.store, intOf(call.body, "kyc_id"));
        int kycId = type.get("kyc_id").getAsInt();
        JsonElement formElement = call.body.get("form_data");
        if (formElement == null || !formElement.isJsonObject()) {
            throw new StubServer.ApiError("Please fill in the form");
        }
        JsonObject form = formElement.getAsJsonObject();
        for (JsonElement element : type.getAsJsonObject("form").getAsJsonArray("formData")) {
            JsonObject field = element.getAsJsonObject();
            JsonObject validations = field.getAsJsonObject("validations");
            boolean required = validations != null && validations.has("isRequired") && validations.get("isRequired").getAsBoolean();
            if (required && userInput(form, field.get("fieldId").getAsInt()).isEmpty()) {
                throw new StubServer.ApiError("Please enter " + field.get("label").getAsString());
            }
        }
        String now = LocalDateTime.now().format(DATE);
        int dataId = intOf(call.body, "kyc_data_id");
        JsonObject submission = null;
        for (JsonObject earlier : submissions(call.store, partner, kycId)) {
            if (earlier.get("kyc_data_id").getAsInt() == dataId) {
                submission = earlier;
            }
        }
        if (submission != null && submission.get("status").getAsString().equals("Approved")) {
            throw new StubServer.ApiError("This KYC is already approved");
        }
        if (submission == null) {
            submission = new JsonObject();
            submission.addProperty("kyc_data_id", call.store.nextId("kyc_submissions", "kyc_data_id"));
            submission.addProperty("kyc_id", kycId);
            submission.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
            submission.addProperty("create_date", now);
            call.store.array("kyc_submissions").add(submission);
        }
        submission.add("form", form.deepCopy());
        submission.addProperty("status", "Pending");
        submission.addProperty("update_date", now);
        partner.addProperty("kyc_status", 1);
        addLog(call.store, partner, kycId, submission.get("kyc_data_id").getAsInt(), 1,
                type.get("kyc_type").getAsString() + " submitted for verification");
        JsonObject reply = new JsonObject();
        reply.addProperty("kyc_data_id", submission.get("kyc_data_id").getAsInt());
        reply.addProperty("kyc_id", kycId);
        return reply;
    }

    /** The log of one KYC (of one of its submissions when kyc_data_id is given), oldest first. */
    private static JsonElement kycLogs(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int kycId = kycType(call.store, intOf(call.body, "kyc_id")).get("kyc_id").getAsInt();
        int dataId = intOf(call.body, "kyc_data_id");
        JsonArray logs = new JsonArray();
        for (JsonElement element : call.store.array("kyc_logs")) {
            JsonObject log = element.getAsJsonObject();
            if (log.get("ptnr_id").getAsInt() == partner.get("ptnr_id").getAsInt()
                    && log.get("kyc_id").getAsInt() == kycId
                    && (dataId <= 0 || log.get("kyc_data_id").getAsInt() == dataId)) {
                JsonObject item = log.deepCopy();
                item.remove("ptnr_id");
                logs.add(item);
            }
        }
        return logs;
    }

    /** A comment by the partner on a KYC. */
    private static JsonElement addKycLog(StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        int kycId = kycType(call.store, intOf(call.body, "kyc_id")).get("kyc_id").getAsInt();
        String text = call.string("log_data");
        if (text.isEmpty() || text.equals("null")) {
            throw new StubServer.ApiError("Please enter comment");
        }
        int logType = call.body.has("log_type") ? intOf(call.body, "log_type") : 1;
        addLog(call.store, partner, kycId, intOf(call.body, "kyc_data_id"), logType, text);
        return new JsonPrimitive("Comment added");
    }

    private static void addLog(Store store, JsonObject partner, int kycId, int dataId, int logType, String value) {
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId("kyc_logs", "id"));
        log.addProperty("kyc_id", kycId);
        log.addProperty("kyc_data_id", dataId);
        log.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
        log.addProperty("log_type", logType);
        log.addProperty("value", value);
        log.addProperty("submitted_by", "partner");
        log.addProperty("submitted_by_id", partner.get("ptnr_id").getAsInt());
        log.addProperty("submitted_by_name", partner.get("name").getAsString());
        log.addProperty("create_date", LocalDateTime.now().format(DATE));
        store.array("kyc_logs").add(log);
    }

    /** A KYC as the app lists it: the KYC's form, or the submitted one with its status. */
    private static JsonObject kycItem(Store store, JsonObject type, JsonObject submission) {
        JsonObject item = new JsonObject();
        item.addProperty("kyc_id", type.get("kyc_id").getAsInt());
        item.addProperty("kyc_type", type.get("kyc_type").getAsString());
        item.addProperty("is_required", type.get("is_required").getAsInt());
        String status = submission == null ? "Not Submitted" : submission.get("status").getAsString();
        item.addProperty("status", status);
        item.add("status_color", store.object("kyc_status_colors").get(status));
        item.addProperty("isEditable", !status.equals("Approved"));
        JsonObject extracted = new JsonObject();
        if (submission == null) {
            item.add("form", type.get("form").deepCopy());
        } else {
            JsonObject form = submission.getAsJsonObject("form").deepCopy();
            item.add("form", form);
            item.addProperty("kyc_data_id", submission.get("kyc_data_id").getAsInt());
            item.addProperty("create_date", submission.get("create_date").getAsString());
            item.addProperty("update_date", submission.get("update_date").getAsString());
            for (JsonElement element : form.getAsJsonArray("formData")) {
                JsonObject field = element.getAsJsonObject();
                JsonElement input = field.get("userInput");
                // The documents' images are what the app lists under a KYC ("View image" links).
                boolean image = field.has("type") && field.get("type").getAsString().equals("imageUpload");
                if (image && input != null && !input.isJsonNull() && !input.getAsString().isEmpty()) {
                    extracted.addProperty(field.get("label").getAsString(), input.getAsString());
                }
            }
        }
        item.add("extracted_data", extracted);
        return item;
    }

    private static JsonObject kycType(Store store, int kycId) throws StubServer.ApiError {
        for (JsonElement element : store.array("kyc_types")) {
            if (element.getAsJsonObject().get("kyc_id").getAsInt() == kycId) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("KYC not found");
    }

    private static Iterable<JsonObject> submissions(Store store, JsonObject partner, int kycId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : store.array("kyc_submissions")) {
            JsonObject submission = element.getAsJsonObject();
            if (submission.get("ptnr_id").getAsInt() == partner.get("ptnr_id").getAsInt()
                    && submission.get("kyc_id").getAsInt() == kycId) {
                out.add(submission);
            }
        }
        return out;
    }

    private static String userInput(JsonObject form, int fieldId) {
        JsonArray fields = form.getAsJsonArray("formData");
        if (fields == null) {
            return "";
        }
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            if (field.has("fieldId") && field.get("fieldId").getAsInt() == fieldId) {
                JsonElement input = field.get("userInput");
                return input == null || input.isJsonNull() ? "" : input.getAsString().trim();
            }
        }
        return "";
    }

    private static int intOf(JsonObject body, String key) {
        JsonElement value = body.get(key);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
