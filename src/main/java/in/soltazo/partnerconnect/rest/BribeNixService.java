/*
 * Issues three requests through a shared APIInterface proxy built at class load: the list of
 * BribeNix types, the list of flexi form definitions for a caller-supplied request object, and a
 * call to any URL with any body. Each method checks its arguments, gets a Call from the proxy and
 * passes it to StringUtils.executeCall with the loading___ string and a handler. When the proxy or
 * the call is null, nothing is sent and the listener is never called.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

/**
 * All state is static. INSTANCE exists only so callers have an object to invoke the methods on.
 */
public final class BribeNixService {
    
    @NotNull
    public static final BribeNixService INSTANCE = new BribeNixService();
    
    /**
     * Set once in the static block. It stays null for the whole process if RetrofitClient returned
     * no Retrofit at that moment, which makes all three methods do nothing.
     */
    @Nullable
    private static final APIInterface retrofitClient;
    
    private BribeNixService() {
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
     * Needs no request. Unlike most builder-based calls in these services, this builder does not
     * call setCanRetry.
     */
    public final void findAllBribeNixTypes(@NotNull final Context context, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<List<BribeNixType>>> allBribeNixTypes;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = BribeNixService.retrofitClient;
        if (retrofitClient != null) {
            allBribeNixTypes = retrofitClient.findAllBribeNixTypes();
            if (allBribeNixTypes != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, new APIHandler.Builder<>(context, responseCallback), allBribeNixTypes);
                return;
            }
        }
    }
    
    /**
     * The request is typed Object and passed straight to findAllFlexForms, so the body sent is
     * whatever the caller supplies. The handler comes from createHandler with 1.
     */
    public final void findAllFlexForms(@NotNull final Context context, @NotNull final Object request, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<List<FormCoreData>>> allFlexForms;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = BribeNixService.retrofitClient;
        if (retrofitClient != null) {
            allFlexForms = retrofitClient.findAllFlexForms(request);
            if (allFlexForms != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 1), allFlexForms);
                return;
            }
        }
    }
    
    /**
     * Both url and request go to genericAPICall unchanged. The reply is typed
     * GenericResponse<Object>, with no more specific payload type, and the handler comes from
     * createHandler with 0.
     */
    public final void genericAPICall(@NotNull final Context context, @NotNull final String url, @NotNull final Object request, @NotNull final ResponseCallback responseCallback) {
        Call<GenericResponse<Object>> genericAPICall;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(responseCallback, "listener");
        final APIInterface retrofitClient = BribeNixService.retrofitClient;
        if (retrofitClient != null) {
            genericAPICall = retrofitClient.genericAPICall(url, request);
            if (genericAPICall != null) {
                StringUtils.executeCall(in.soltazo.partnerconnect.sukisaathi.R.string.loading___, StringUtils.createHandler(context, responseCallback, 0), genericAPICall);
                return;
            }
        }
    }
}
