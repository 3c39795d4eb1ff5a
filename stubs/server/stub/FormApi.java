// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Flexi form types, forms, submissions and uploads. The forms are the data
 * file's "flexi_forms" (stubs/data/forms.json); a filled form comes back as the same JSON with each
 * field's "userInput" (lists joined by "&and;") and, for sub-forms, "userInputForms".
 */
final class FormApi {

    /** How list answers are joined in a field's userInput. */
    static final String LIST_SEPARATOR = "&and;";

    private FormApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/findAllFlexiFormTypes", call -> call.store.array("flexi_form_types").deepCopy());
        server.route("v2/partner/findAllFlexiForms", FormApi::findForms);
        // The OTP-validated field's onSubmit / onValidate APIs (named in the form definitions).
        server.route("v2/partner/flexi_form/send_otp", FormApi::sendOtp);
        server.route("v2/partner/flexi_form/validate_otp", FormApi::validateOtp);
        // Image and file fields are uploaded through uploads/getPreSignedUrl (Uploads).
    }

    /** The forms of the type whose typeId is the body's "type". */
    private static JsonElement findForms(StubServer.Call call) throws StubServer.ApiError {
        String typeName = null;
        for (JsonElement element : call.store.array("flexi_form_types")) {
            JsonObject type = element.getAsJsonObject();
            if (type.get("typeId").getAsString().equals(call.string("type"))) {
                typeName = type.get("type").getAsString();
            }
        }
        if (typeName == null) {
            throw new StubServer.ApiError("Unknown form type");
        }
        JsonArray forms = new JsonArray();
        for (JsonElement element : call.store.array("flexi_forms")) {
            if (element.getAsJsonObject().getAsJsonObject("meta").get("formType").getAsString().equals(typeName)) {
                forms.add(element.deepCopy());
            }
        }
        return forms;
    }

    private static JsonElement sendOtp(StubServer.Call call) throws StubServer.ApiError {
        String mobile = call.string("mobile");
        if (!mobile.matches("\\d{10}")) {
            throw new StubServer.ApiError("Please enter a valid 10 digit mobile number");
        }
        call.store.sendOtp(mobile);
        return new JsonPrimitive("OTP sent to " + mobile);
    }

    /** A right OTP verifies the number (the app marks its field verified). */
    private static JsonElement validateOtp(StubServer.Call call) throws StubServer.ApiError {
        call.requirePartner();
        String mobile = call.string("mobile");
        if (!call.store.useOtp(mobile, call.string("otp"))) {
            throw new StubServer.ApiError("Invalid OTP");
        }
        return new JsonPrimitive("Mobile number verified");
    }

    // What the invoice and referral endpoints share: checks and summaries of a filled form.

    /** The filled form of a form_data ({"form": ..., "isEditable": ...}), refused when missing. */
    static JsonObject filledForm(JsonObject body) throws StubServer.ApiError {
        JsonElement formData = body.get("form_data");
        if (formData == null || !formData.isJsonObject() || !formData.getAsJsonObject().has("form")
                || !formData.getAsJsonObject().get("form").isJsonObject()) {
            throw new StubServer.ApiError("The form is missing");
        }
        return formData.getAsJsonObject().getAsJsonObject("form");
    }

    static JsonArray fields(JsonObject form) {
        JsonElement fields = form.get("formData");
        return fields != null && fields.isJsonArray() ? fields.getAsJsonArray() : new JsonArray();
    }

    static String answer(JsonObject field) {
        JsonElement input = field.get("userInput");
        return input == null || input.isJsonNull() ? "" : input.getAsString().trim();
    }

    private static boolean answered(JsonObject field) {
        JsonElement forms = field.get("userInputForms");
        return !answer(field).isEmpty() || (forms != null && forms.isJsonArray() && forms.getAsJsonArray().size() > 0);
    }

    /** Refuses a form whose required fields (and those of its sub-form entries) are not filled. */
    static void checkRequired(JsonObject form) throws StubServer.ApiError {
        for (JsonElement element : fields(form)) {
            JsonObject field = element.getAsJsonObject();
            JsonElement validations = field.get("validations");
            boolean required = validations != null && validations.isJsonObject()
                    && validations.getAsJsonObject().has("isRequired")
                    && validations.getAsJsonObject().get("isRequired").getAsBoolean();
            if (required && !answered(field)) {
                throw new StubServer.ApiError("Please fill " + field.get("label").getAsString());
            }
            JsonElement entries = field.get("userInputForms");
            if (entries != null && entries.isJsonArray()) {
                for (JsonElement entry : entries.getAsJsonArray()) {
                    checkRequired(entry.getAsJsonObject());
                }
            }
        }
    }

    /** {label: answer} of the answered fields marked with the flag (useAsPreview, useAsHeader). */
    static JsonObject summary(JsonObject form, String flag) {
        JsonObject summary = new JsonObject();
        for (JsonElement element : fields(form)) {
            JsonObject field = element.getAsJsonObject();
            JsonElement marked = field.get(flag);
            if (marked != null && !marked.isJsonNull() && marked.getAsBoolean() && !answer(field).isEmpty()) {
                summary.addProperty(field.get("label").getAsString(), answer(field).replace(LIST_SEPARATOR, ", "));
            }
        }
        return summary;
    }

    /** The answer of the field with that key, or "". */
    static String answerOf(JsonObject form, String key) {
        for (JsonElement element : fields(form)) {
            JsonObject field = element.getAsJsonObject();
            if (field.has("key") && field.get("key").getAsString().equals(key)) {
                return answer(field);
            }
        }
        return "";
    }

    /**
     * Keeps a filled flexi form that another endpoint received (a coupon redemption's form_data,
     * say) as a submission of the partner, once its required fields are checked.
     */
    static JsonObject storeSubmission(Store store, JsonObject partner, JsonObject form, String source)
            throws StubServer.ApiError {
        checkRequired(form);
        JsonObject submission = new JsonObject();
        submission.addProperty("id", store.nextId("flexi_form_submissions", "id"));
        submission.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
        submission.addProperty("source", source);
        submission.add("formId", form.getAsJsonObject("meta").get("formId"));
        JsonObject answers = new JsonObject();
        for (JsonElement element : fields(form)) {
            JsonObject field = element.getAsJsonObject();
            answers.addProperty(field.get("key").getAsString(), answer(field));
        }
        submission.add("answers", answers);
        submission.add("form", form.deepCopy());
        submission.addProperty("create_date", now());
        store.array("flexi_form_submissions").add(submission);
        return submission;
    }

    /** The server's time as the app reads it: "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
