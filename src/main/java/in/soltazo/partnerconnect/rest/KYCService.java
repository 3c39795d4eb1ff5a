/*
 * Sends KYC requests through an APIInterface proxy resolved once at class load: listing KYC forms,
 * submitting them, reading KYC history and logs, and adding a log entry. Each method checks its
 * arguments, asks the proxy for a Retrofit Call and hands it to StringUtils.executeCall with the
 * loading___ string and a handler. Submission, history and logs use an APIHandler.Builder with
 * setCanRetry(true), and only logs adds exitOnCancel(true). Form listing and log creation use
 * StringUtils.createHandler with 0 and 1. When the proxy or the call is null, the method returns
 * and the listener is never called.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.kyc.CreateKYCLogRequest;
import in.soltazo.partnerconnect.rest.request.kyc.SubmitKYCRequest;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.rest.response.kyc.KYCLogItem;
import in.soltazo.partnerconnect.rest.response.kyc.SubmitKYCResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class KYCService {
    
    /**
     * Shared instance. The methods keep no per-instance state, so every caller goes through this
     * one object.
     */
    @NotNull
    public static final KYCService INSTANCE = new KYCService();
    
    /**
     * Null for the whole process if RetrofitClient had no Retrofit at class initialisation, which
     * turns every method here into a no-op.
     */
    @Nullable
    private static final APIInterface retrofitClient;
    
    private KYCService() {
    }
    
    static {
        final Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        if (getRetrofit == null) {
            retrofitClient = null;
        } else {
            retrofitClient = getRetrofit.create(APIInterface.class);
        }
    }
    
    /**
     * Posts one log entry described by a CreateKYCLogRequest. The reply body is an untyped Object,
     * and the handler comes from createHandler with 1.
     */
    public final void addKycLogs(@NotNull final Context context, @NotNull final CreateKYCLogRequest createKYCLogRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<Object>> addKycLogs;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(createKYCLogRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = KYCService.retrofitClient;
        if (retrofitClient != null) {
            addKycLogs = retrofitClient.addKycLogs(createKYCLogRequest);
            if (addKycLogs != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 1), addKycLogs);
                return;
            }
        }
    }
    
    /**
     * Needs no request and expects a list of KYCDataItem. The handler comes from createHandler
     * with 0.
     */
    public final void getKYCForms(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<List<KYCDataItem>>> kycForms;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = KYCService.retrofitClient;
        if (retrofitClient != null) {
            kycForms = retrofitClient.getKYCForms();
            if (kycForms != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 0), kycForms);
                return;
            }
        }
    }
    
    /**
     * Requests history with a SubmitKYCRequest, the same type submitKYCForms sends, and expects
     * the same KYCDataItem list type as getKYCForms.
     */
    public final void getKycHistory(@NotNull final Context context, @NotNull final SubmitKYCRequest submitKYCRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<List<KYCDataItem>>> kycHistory;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitKYCRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = KYCService.retrofitClient;
        if (retrofitClient != null) {
            kycHistory = retrofitClient.getKycHistory(submitKYCRequest);
            if (kycHistory != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), kycHistory);
                return;
            }
        }
    }
    
    /**
     * The only method in these services whose builder also sets exitOnCancel(true). It expects a
     * list of KYCLogItem.
     */
    public final void getKycLogs(@NotNull final Context context, @NotNull final SubmitKYCRequest request, @NotNull final ResponseCallback listener) {
        Call<GenericResponse<List<KYCLogItem>>> kycLogs;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final APIInterface retrofitClient = KYCService.retrofitClient;
        if (retrofitClient != null) {
            kycLogs = retrofitClient.getKycLogs(request);
            if (kycLogs != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true).exitOnCancel(true), kycLogs);
                return;
            }
        }
    }
    
    /**
     * Sends the filled forms in a SubmitKYCRequest and expects a SubmitKYCResponse. It uses the
     * same retry-enabled builder as getKycHistory.
     */
    public final void submitKYCForms(@NotNull final Context context, @NotNull final SubmitKYCRequest submitKYCRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<SubmitKYCResponse>> submitKYCForms;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitKYCRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = KYCService.retrofitClient;
        if (retrofitClient != null) {
            submitKYCForms = retrofitClient.submitKYCForms(submitKYCRequest);
            if (submitKYCForms != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), submitKYCForms);
                return;
            }
        }
    }
}
