/*
 * Sends invoice requests through an APIInterface proxy built in the static block: creating or
 * editing an invoice, fetching the invoice configuration, and fetching one invoice's details. Each
 * method builds a Retrofit Call and passes it to StringUtils.executeCall with the loading___
 * string and an APIHandler.Builder that has setCanRetry(true). If the proxy is null, no call is
 * made and the listener is never called.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;
import in.soltazo.partnerconnect.rest.request.invoice.UploadInvoiceRequest;
import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceDetailResponse;
import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class InvoiceService {
    @NotNull
    public static final InvoiceService INSTANCE;
    @Nullable
    private static final APIInterface retrofitClient;

    static {
        // The instance is created before the proxy is resolved. This order is harmless only
        // because the private constructor reads no static state.
        final InvoiceService invoiceService = new InvoiceService();
        INSTANCE = invoiceService;
        final Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        // Stays null if RetrofitClient has no Retrofit yet. Because the field is final, it then
        // remains null for the life of the process.
        APIInterface apiInterface = null;
        if (getRetrofit != null) {
            apiInterface = getRetrofit.create(APIInterface.class);
        }
        retrofitClient = apiInterface;
    }

    private InvoiceService() {
    }

    // isCreate selects between creating a new invoice and editing an existing one
    public final void createInvoiceForm(@NotNull final Context context, @NotNull final UploadInvoiceRequest uploadInvoiceRequest, final boolean isCreate, @NotNull final ResponseCallback responseCallback) {
        // Starts as null, so a null proxy in either branch leaves nothing to execute and the
        // listener is never called.
        Call<GenericResponse<String>> call = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInvoiceRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        // Both endpoints take the same UploadInvoiceRequest and return GenericResponse<String>, so
        // one call variable and one handler serve both branches.
        if (isCreate) {
            final APIInterface retrofitClient = InvoiceService.retrofitClient;
            if (retrofitClient != null) {
                call = retrofitClient.createInvoice(uploadInvoiceRequest);
            }
        } else {
            final APIInterface retrofitClient2 = InvoiceService.retrofitClient;
            if (retrofitClient2 != null) {
                call = retrofitClient2.editInvoice(uploadInvoiceRequest);
            }
        }
        if (call != null) {
            StringUtils.executeCall(R.string.loading___, new APIHandler.Builder<GenericResponse<String>>(context, responseCallback).setCanRetry(true), call);
        }
    }

    /**
     * Fetches the invoice configuration through getInvoiceConfig for the given InvoiceListRequest,
     * expecting a PartnerFormDataItem back.
     */
    public final void getBribeNix(@NotNull final Context context, @NotNull final InvoiceListRequest invoiceListRequest, @NotNull final ResponseCallback responseCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(invoiceListRequest, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = InvoiceService.retrofitClient;
        if (retrofitClient != null) {
            final Call<GenericResponse<PartnerFormDataItem>> invoiceConfig = retrofitClient.getInvoiceConfig(invoiceListRequest);
            if (invoiceConfig != null) {
                StringUtils.executeCall(R.string.loading___, new APIHandler.Builder<GenericResponse<PartnerFormDataItem>>(context, responseCallback).setCanRetry(true), invoiceConfig);
            }
        }
    }

    /**
     * invoiceId is passed on as it is. An empty string passes the null check and is sent
     * unchanged.
     */
    public final void getInvoiceDetail(@NotNull final Context context, @NotNull final String invoiceId, @NotNull final ResponseCallback responseCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = InvoiceService.retrofitClient;
        if (retrofitClient != null) {
            final Call<GenericResponse<InvoiceDetailResponse>> invoiceDetail = retrofitClient.getInvoiceDetail(invoiceId);
            if (invoiceDetail != null) {
                StringUtils.executeCall(R.string.loading___, new APIHandler.Builder<GenericResponse<InvoiceDetailResponse>>(context, responseCallback).setCanRetry(true), invoiceDetail);
            }
        }
    }
}
