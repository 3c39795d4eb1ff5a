// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in, sign-up and PIN reset: v2/auth/*, and the session's profile and logout.
 */
final class AuthApi {

    private AuthApi() {
    }

    static void register(StubServer server) {
        server.publicRoute("v2/auth/validate_ptnr_mobile", AuthApi::validateMobile);
        server.publicRoute("v2/auth/generate_reset_pwd_otp", AuthApi::resetOtp);
        server.publicRoute("v2/auth/login_ptnr", AuthApi::login);
        server.publicRoute("v2/auth/create_ptnr_account", AuthApi::createAccount);
        server.publicRoute("v2/auth/reset_ptnr_pin", AuthApi::resetPin);
        server.route("v2/partner/fetch_profile_v1", call -> loginResponse(call.store, call.requirePartner(), null));
        server.route("v2/partner/logout", call -> {
            call.store.closeSession(call.requirePartner().get("mobile").getAsString());
            return null;
        });
    }

    private static String mobile(StubServer.Call call) throws StubServer.ApiError {
        String mobile = call.string("mobile");
        if (!mobile.matches("\\d{10}")) {
            throw new StubServer.ApiError("Please enter a valid 10 digit mobile number");
        }
        return mobile;
    }

    /** Registered numbers sign in with their PIN; a new number gets an OTP to sign up with. */
    private static JsonElement validateMobile(StubServer.Call call) throws StubServer.ApiError {
        String mobile = mobile(call);
        JsonObject partner = call.store.partnerByMobile(mobile);
        JsonObject reply = new JsonObject();
        reply.addProperty("is_registered", partner == null ? 0 : 1);
        reply.addProperty("is_new_user", partner == null);
        reply.addProperty("ptnr_id", partner == null ? 0 : partner.get("ptnr_id").getAsInt());
        reply.addProperty("ptnr_name", partner == null ? "" : partner.get("name").getAsString());
        reply.add("types", call.store.array("partner_types"));
        if (partner == null) {
            call.store.sendOtp(mobile);
        }
        return reply;
    }

    private static JsonElement resetOtp(StubServer.Call call) throws StubServer.ApiError {
        String mobile = mobile(call);
        if (call.store.partnerByMobile(mobile) == null) {
            throw new StubServer.ApiError("This mobile number is not registered");
        }
        call.store.sendOtp(mobile);
        return new com.google.gson.JsonPrimitive("OTP sent to your number");
    }

    private static JsonElement login(StubServer.Call call) throws StubServer.ApiError {
        String mobile = mobile(call);
        JsonObject partner = call.store.partnerByMobile(mobile);
        if (partner == null) {
            throw new StubServer.ApiError("This mobile number is not registered");
        }
        String otp = call.string("otp");
        if (!otp.isEmpty()) {
            if (!call.store.useOtp(mobile, otp)) {
                throw new StubServer.ApiError("Invalid OTP");
            }
        } else if (!partner.get("pin").getAsString().equals(call.string("pin"))) {
            throw new StubServer.ApiError("Invalid PIN. Please try again");
        }
        return loginResponse(call.store, partner, call.store.openSession(partner));
    }

    private static JsonElement createAccount(StubServer.Call call) throws StubServer.ApiError {
        String mobile = mobile(call);
        if (call.store.partnerByMobile(mobile) != null) {
            throw new StubServer.ApiError("This mobile number is already registered");
        }
        if (call.string("name").isEmpty()) {
            throw new StubServer.ApiError("Please enter your name");
        }
        if (!call.string("pin").matches("\\d{4}")) {
            throw new StubServer.ApiError("Please enter a 4 digit PIN");
        }
        if (!call.store.useOtp(mobile, call.string("otp"))) {
            throw new StubServer.ApiError("Invalid OTP");
        }
        JsonObject partner = new JsonObject();
        partner.addProperty("ptnr_id", call.store.nextId("partners", "ptnr_id"));
        partner.addProperty("mobile", mobile);
        partner.addProperty("pin", call.string("pin"));
        for (String field : new String[]{"name", "email", "gender", "address", "city", "state", "zip", "geoloc"}) {
            partner.addProperty(field, call.string(field));
        }
        String typeId = call.string("ptnr_type");
        partner.addProperty("ptnr_type_id", typeId);
        partner.addProperty("ptnr_type", partnerTypeName(call.store, typeId));
        partner.addProperty("has_accepted_tnc", call.string("has_accepted_tnc").equals("1") ? 1 : 0);
        partner.addProperty("kyc_status", 0);
        partner.addProperty("profile_img", "");
        call.store.array("partners").add(partner);
        return loginResponse(call.store, partner, call.store.openSession(partner));
    }

    private static JsonElement resetPin(StubServer.Call call) throws StubServer.ApiError {
        String mobile = mobile(call);
        JsonObject partner = call.store.partnerByMobile(mobile);
        if (partner == null) {
            throw new StubServer.ApiError("This mobile number is not registered");
        }
        if (!call.string("pin").matches("\\d{4}")) {
            throw new StubServer.ApiError("Please enter a 4 digit PIN");
        }
        if (!call.store.useOtp(mobile, call.string("otp"))) {
            throw new StubServer.ApiError("Invalid OTP");
        }
        partner.addProperty("pin", call.string("pin"));
        call.store.closeSession(mobile);
        return loginResponse(call.store, partner, null);
    }

    private static String partnerTypeName(Store store, String typeId) {
        for (JsonElement element : store.array("partner_types")) {
            JsonObject type = element.getAsJsonObject();
            if (type.get("id").getAsString().equals(typeId)) {
                return type.get("name").getAsString();
            }
        }
        return "";
    }

    /** The profile as the app reads it, with the client's settings; token is the new session's. */
    static JsonObject loginResponse(Store store, JsonObject partner, String token) {
        JsonObject profile = partner.deepCopy();
        profile.remove("pin");
        JsonObject client = store.object("client");
        profile.addProperty("client_uuid", client.get("uuid").getAsString());
        profile.addProperty("client_name", client.get("name").getAsString());
        profile.addProperty("client_img", client.get("img").getAsString());
        if (token != null) {
            profile.addProperty("access_token", token);
        }
        JsonObject reply = new JsonObject();
        reply.add("profile", profile);
        reply.add("client_settings", store.object("client_settings"));
        reply.add("client_app_settings", store.object("client_app_settings"));
        return reply;
    }

    static JsonArray copy(JsonArray array) {
        return array.deepCopy();
    }
}
