/*
 * Sends the partner profile requests: fetching the profile, updating it and uploading its image.
 * All three go through a Retrofit APIInterface proxy that the static block creates once from
 * RetrofitClient.INSTANCE. Each method builds its Call from that proxy and hands it to
 * StringUtils.enqueueWithLoader with the loading___ string and a callback from
 * StringUtils.createCallback. If the proxy is null, nothing is sent and the listener is never
 * called.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.CreatePartnerRequest;
import in.soltazo.partnerconnect.rest.request.ImageUploadRequest;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class ProfileService {
    public static final ProfileService INSTANCE = new ProfileService();
    /**
     * Assigned once at class initialisation; a null value here disables all three methods for the
     * lifetime of the class.
     */
    private static final APIInterface retrofitClient;

    private ProfileService() {}

    static {
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void fetchPartnerProfile(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<LoginResponse>> call = client != null ? client.fetchPartnerProfile() : null;
        if (call != null) {
            // This is the only method here that passes 0 to createCallback; the update and upload
            // requests pass 1.
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 0), call);
        }
    }

    public final void updatePartnerProfile(Context context, CreatePartnerRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<String>> call = client != null ? client.updatePartnerProfile(request) : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 1), call);
        }
    }

    public final void uploadProfileImage(Context context, ImageUploadRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        // Same dispatch as updatePartnerProfile; only the APIInterface method and request type
        // differ.
        Call<GenericResponse<String>> call = client != null ? client.uploadProfileImage(request) : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 1), call);
        }
    }
}
