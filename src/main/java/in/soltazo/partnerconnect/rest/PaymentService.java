/*
 * Manages a partner's payment details: adding them, fetching the stored bank data and the list of
 * UPI providers, removing a detail, and validating a UPI id. All five methods share one
 * APIInterface proxy created in the static block, build a Retrofit Call from it and pass that call
 * to StringUtils.executeCall with a string resource and a handler. addPartnerPaymentDetail uses an
 * APIHandler.Builder with setCanRetry(true). The others use StringUtils.createHandler, passing 0
 * for the two fetches and 1 for remove and validate. If the proxy or the call is null, the method
 * returns and the listener hears nothing.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.models.UpiHandle;
import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.CreatePaymentRequest;
import in.soltazo.partnerconnect.rest.request.RemovePaymentDetailRequest;
import in.soltazo.partnerconnect.rest.request.ValidateUPIRequest;
import in.soltazo.partnerconnect.rest.response.PartnerBankData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.rest.response.UPIValidationResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class PaymentService {
    
    @NotNull
    public static final PaymentService INSTANCE = new PaymentService();
    
    /**
     * Resolved once, when the class loads. Later changes in RetrofitClient have no effect on it,
     * and a null value here disables all five methods.
     */
    @Nullable
    private static final APIInterface retrofitClient;
    
    private PaymentService() {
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
     * Sends a CreatePaymentRequest and expects the saved PartnerPaymentDetails back. It is the
     * only method here with a retry-enabled builder.
     */
    public final void addPartnerPaymentDetail(@NotNull final Context context, @NotNull final CreatePaymentRequest createPaymentRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<PartnerPaymentDetails>> addPartnerPaymentDetail;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(createPaymentRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        // The static field is copied into a local before the null check, and the call is made on
        // that checked local.
        final APIInterface retrofitClient = PaymentService.retrofitClient;
        if (retrofitClient != null) {
            addPartnerPaymentDetail = retrofitClient.addPartnerPaymentDetail(createPaymentRequest);
            if (addPartnerPaymentDetail != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback).setCanRetry(true), addPartnerPaymentDetail);
                return;
            }
        }
    }
    
    /**
     * Sends no request body and expects PartnerBankData. The handler comes from createHandler with
     * 0.
     */
    public final void fetchPartnerPaymentDetail(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<PartnerBankData>> fetchPartnerPaymentDetail;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = PaymentService.retrofitClient;
        if (retrofitClient != null) {
            fetchPartnerPaymentDetail = retrofitClient.fetchPartnerPaymentDetail();
            if (fetchPartnerPaymentDetail != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 0), fetchPartnerPaymentDetail);
                return;
            }
        }
    }
    
    /**
     * Expects a list of UpiHandle entries. It uses the same handler setup as
     * fetchPartnerPaymentDetail.
     */
    public final void fetchUpiProvider(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<List<UpiHandle>>> fetchUpiProvider;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = PaymentService.retrofitClient;
        if (retrofitClient != null) {
            fetchUpiProvider = retrofitClient.fetchUpiProvider();
            if (fetchUpiProvider != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 0), fetchUpiProvider);
                return;
            }
        }
    }
    
    /**
     * Sends a RemovePaymentDetailRequest and expects a GenericResponse<String>. The handler comes
     * from createHandler with 1, the same as validateUPIId.
     */
    public final void removePartnerPaymentDetail(@NotNull final Context context, @NotNull final RemovePaymentDetailRequest removePaymentDetailRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<String>> removePartnerPaymentDetail;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(removePaymentDetailRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = PaymentService.retrofitClient;
        if (retrofitClient != null) {
            removePartnerPaymentDetail = retrofitClient.removePartnerPaymentDetail(removePaymentDetailRequest);
            if (removePartnerPaymentDetail != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 1), removePartnerPaymentDetail);
                return;
            }
        }
    }
    
    /**
     * The only method in these services that passes validating_upi___ as the string resource. It
     * expects an UPIValidationResponse.
     */
    public final void validateUPIId(@NotNull final Context context, @NotNull final ValidateUPIRequest validateUPIRequest, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<UPIValidationResponse>> validateUPIId;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(validateUPIRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = PaymentService.retrofitClient;
        if (retrofitClient != null) {
            validateUPIId = retrofitClient.validateUPIId(validateUPIRequest);
            if (validateUPIId != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.validating_upi___, StringUtils.createHandler(context, responseCallback, 1), validateUPIId);
                return;
            }
        }
    }
}
