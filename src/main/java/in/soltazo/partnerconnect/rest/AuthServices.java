/*
 * Sends the partner authentication requests through one APIInterface proxy built when the class is
 * first loaded: account creation, OTP request, mobile validation, login, PIN reset, logout and
 * terms acceptance. Every public method follows the same path. It checks its non-null parameters,
 * reads the shared proxy, asks it for a Retrofit Call and hands that call to
 * StringUtils.executeCall with a string resource and a response handler. The handler is either an
 * APIHandler.Builder with setCanRetry(true) or one made by StringUtils.createHandler with 0 or 1.
 * The listener is reached only through that handler, never directly.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.CreatePartnerRequest;
import in.soltazo.partnerconnect.rest.request.GetOTPRequest;
import in.soltazo.partnerconnect.rest.request.LoginRequest;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.rest.response.ValidateMobileResponse;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class AuthServices {
    
    /**
     * Single shared instance. The private constructor stops callers from making others, and none
     * of the methods read instance state.
     */
    @NotNull
    public static final AuthServices INSTANCE = new AuthServices();
    
    /**
     * Retrofit proxy shared by all seven methods. It is set once in the static block and, being
     * final, never changes. It stays null for the life of the process if RetrofitClient had no
     * Retrofit when this class was loaded.
     */
    @Nullable
    private static final APIInterface retrofitClient;
    
    private AuthServices() {
    }
    
    static {
        // Read only once, at class initialisation, so a Retrofit set up later in RetrofitClient is
        // never picked up by this class.
        final Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        if (getRetrofit == null) {
            retrofitClient = null;
        } else {
            retrofitClient = getRetrofit.create(APIInterface.class);
        }
    }
    
    /**
     * Registers a new partner account and expects a LoginResponse. Its setCanRetry(true) builder
     * is the same setup used by getOTP, loginPartner and validatePartnerMobile.
     */
    public final void createPartnerAccount(@NotNull final Context context, @NotNull final CreatePartnerRequest createPartnerRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<LoginResponse>> createPartnerAccount;
        // checkNotNullParameter throws when an argument is null. The exception names the argument
        // "context", "request" or "listener", not the Java parameter name.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(createPartnerRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        // When the proxy, or the call it returns, is null, the method returns without calling the
        // listener, so a caller waiting on it gets no reply.
        if (retrofitClient != null) {
            createPartnerAccount = retrofitClient.createPartnerAccount(createPartnerRequest);
            if (createPartnerAccount != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), createPartnerAccount);
                return;
            }
        }
    }
    
    /**
     * Requests an OTP with a GetOTPRequest. The reply body is typed as a plain String.
     */
    public final void getOTP(@NotNull final Context context, @NotNull final GetOTPRequest getOTPRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<String>> otp;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getOTPRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            otp = retrofitClient.getOTP(getOTPRequest);
            if (otp != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), otp);
                return;
            }
        }
    }
    
    /**
     * Logs the partner in with a LoginRequest. resetPartnerPIN sends the same request type and
     * expects the same reply type, but uses a createHandler handler instead of the retry builder.
     */
    public final void loginPartner(@NotNull final Context context, @NotNull final LoginRequest loginRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<LoginResponse>> loginPartner;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            loginPartner = retrofitClient.loginPartner(loginRequest);
            if (loginPartner != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), loginPartner);
                return;
            }
        }
    }
    
    /**
     * Sends no request body. Its handler comes from createHandler with 0, while resetPartnerPIN
     * and updateTnCStatus pass 1.
     */
    public final void logoutPartner(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<String>> logoutPartner;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            logoutPartner = retrofitClient.logoutPartner();
            if (logoutPartner != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 0), logoutPartner);
                return;
            }
        }
    }
    
    /**
     * Takes a LoginRequest, like loginPartner, and expects a LoginResponse back.
     */
    public final void resetPartnerPIN(@NotNull final Context context, @NotNull final LoginRequest loginRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<LoginResponse>> resetPartnerPIN;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            resetPartnerPIN = retrofitClient.resetPartnerPIN(loginRequest);
            if (resetPartnerPIN != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 1), resetPartnerPIN);
                return;
            }
        }
    }
    
    /**
     * The only method here that passes R.string.updating___ instead of loading___ to executeCall.
     * Its reply body is typed as a plain Object, so nothing more specific is decoded.
     */
    public final void updateTnCStatus(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<Object>> updateTnCStatus;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            updateTnCStatus = retrofitClient.updateTnCStatus();
            if (updateTnCStatus != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.updating___, StringUtils.createHandler(context, responseCallback, 1), updateTnCStatus);
                return;
            }
        }
    }
    
    /**
     * Checks a mobile number using the same GetOTPRequest type as getOTP, and expects a
     * ValidateMobileResponse.
     */
    public final void validatePartnerMobile(@NotNull final Context context, @NotNull final GetOTPRequest getOTPRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<ValidateMobileResponse>> validatePartnerMobile;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getOTPRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = AuthServices.retrofitClient;
        if (retrofitClient != null) {
            validatePartnerMobile = retrofitClient.validatePartnerMobile(getOTPRequest);
            if (validatePartnerMobile != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), validatePartnerMobile);
                return;
            }
        }
    }
}
