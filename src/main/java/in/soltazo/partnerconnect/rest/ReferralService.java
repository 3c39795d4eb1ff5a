/*
 * Sends referral requests: listing referral types, loading a referral form, submitting it and
 * adding comments. A Retrofit APIInterface proxy is built once from RetrofitClient.INSTANCE when
 * the class initialises. getBribeNix and submitReferralForm use the isNew flag to choose between
 * two endpoints that take the same ReferralRequest and share a response type, so the dispatch
 * after the branch is the same either way. If the proxy is null, every method returns without
 * sending and the listener is not called.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest;
import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralTypeResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class ReferralService {
    public static final ReferralService INSTANCE = new ReferralService();
    private static final APIInterface retrofitClient;

    private ReferralService() {
    }

    static {
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        // Final and set only here, so a Retrofit that RetrofitClient creates after this class
        // loads is never used by these methods.
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void getReferralType(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<List<ReferralTypeResponse>>> call = client != null ? client.getReferralType() : null;
        if (call != null) {
            // Uses createCallback with 1 instead of an APIHandler.Builder with flags.
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 1), call);
        }
    }

    public final void getBribeNix(Context context, boolean isNew, ReferralRequest request, ResponseCallback listener) {
        // With isNew true the method calls getReferralConfig, and with false it calls
        // getReferralById. Both return GenericResponse<PartnerFormDataItem>, so one variable
        // covers either branch, and call stays null only when the proxy is null.
        Call<GenericResponse<PartnerFormDataItem>> call = null;
        if (isNew) {
            APIInterface client = retrofitClient;
            if (client != null) {
                call = client.getReferralConfig(request);
            }
        } else {
            APIInterface client = retrofitClient;
            if (client != null) {
                call = client.getReferralById(request);
            }
        }

        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }
    }

    public final void submitReferralForm(Context context, boolean isNew, ReferralRequest request, ResponseCallback listener) {
        // With isNew true the method calls createNewReferral, and with false it calls
        // editReferral. Both take the same request object and return a String response, and the
        // retry-enabled dispatch after the branch is shared.
        Call<GenericResponse<String>> call = null;
        if (isNew) {
            APIInterface client = retrofitClient;
            if (client != null) {
                call = client.createNewReferral(request);
            }
        } else {
            APIInterface client = retrofitClient;
            if (client != null) {
                call = client.editReferral(request);
            }
        }

        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }
    }

    public final void addComments(Context context, ReferralCommentsRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<String>> call = client != null ? client.addComments(request) : null;
        if (call != null) {
            // Same retry-enabled Builder as the form methods, with exitOnCancel left unset.
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }

    }
}
