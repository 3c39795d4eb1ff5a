/*
 * Sends miscellaneous requests: a page of promotions, banners, contact details, dashboard stats,
 * an FCM details update and partner coupon verification. All of them read one Retrofit
 * APIInterface proxy created once from RetrofitClient.INSTANCE at class initialisation; if it is
 * null, every method returns without sending and the listener is not called. Three dispatch forms
 * appear. Some methods call StringUtils.enqueueWithLoader with a createCallback result, others
 * call it with an APIHandler.Builder, and updateFCMDetails alone enqueues a built handler
 * directly, with no string resource.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;
import in.soltazo.partnerconnect.rest.request.UpdateFCMRequest;
import in.soltazo.partnerconnect.rest.request.VerifyCouponRequest;
import in.soltazo.partnerconnect.rest.response.BannerResponse;
import in.soltazo.partnerconnect.rest.response.ContactDataItem;
import in.soltazo.partnerconnect.rest.response.PromotionResponse;
import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class UtilService {
    public static final UtilService INSTANCE = new UtilService();
    /**
     * Final and assigned only in the static block, so RetrofitClient must already hold its
     * Retrofit when this class is first used.
     */
    private static final APIInterface retrofitClient;

    private UtilService() {
    }

    static {
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void getAllPromos(Context context, PageNumberRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<PromotionResponse>> call = client != null ? client.getAllPromos(request) : null;
        if (call != null) {
            // Passes 0 to createCallback, as getBanners and fetchDashboardStats also do; most
            // createCallback uses in the other services pass 1.
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 0), call);
        }
    }

    public final void getBanners(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<List<BannerResponse>>> call = client != null ? client.getBanners() : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 0), call);
        }
    }

    public final void getContactDetail(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<List<ContactDataItem>>> call = client != null ? client.getContactDetail() : null;
        if (call != null) {
            // The only method in this class that sets both retry and exit-on-cancel.
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true).exitOnCancel(true), call);
        }
    }

    public final void fetchDashboardStats(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<HomeStatsResponse>> call = client != null ? client.fetchDashboardStats() : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 0), call);
        }
    }

    public final void updateFCMDetails(Context context, UpdateFCMRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        // A raw Call with a directly enqueued handler and displayErrorAs(0), the same form as
        // getCategories and getCategoryFilters in ProductService.
        Call call = client != null ? client.updateFCMDetails(request) : null;
        if (call != null) {
            call.enqueue(new APIHandler.Builder<>(context, listener).displayErrorAs(0).build());
        }
    }

    public final void verifyPartnerCoupon(Context context, VerifyCouponRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<VerifyCouponResponse>> call = client != null ? client.verifyPartnerCoupon(request) : null;
        if (call != null) {
            // Retry is set but not exitOnCancel.
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }
    }
}
