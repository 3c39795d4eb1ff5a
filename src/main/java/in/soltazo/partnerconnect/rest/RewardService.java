/*
 * Sends reward requests: the reward summary, a partner redemption request, and the detail of a
 * reward order or coupon transaction. Every method reads a Retrofit APIInterface proxy created
 * once from RetrofitClient.INSTANCE at class initialisation; a null proxy means nothing is sent
 * and the listener is never called. Every method passes its Call to StringUtils.enqueueWithLoader
 * with the fetching_data___ string, differing only in the handler it supplies.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.RedemptionItem;
import in.soltazo.partnerconnect.rest.request.order.GetOrderRequest;
import in.soltazo.partnerconnect.rest.request.reward.catalogue.CreatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.request.reward.transactions.CouponTransactionDetailRequest;
import in.soltazo.partnerconnect.rest.response.reward.order_detail.RewardOrderDetail;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderValidationResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class RewardService {
    public static final RewardService INSTANCE = new RewardService();
    /**
     * Final and set only in the static block, so RetrofitClient must already hold its Retrofit
     * when this class is first used; a Retrofit created later is never picked up.
     */
    private static final APIInterface retrofitClient;

    private RewardService() {}

    static {
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void getRewardSummary(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<RewardTransactionsResponse>> call = client != null ? client.getRewardSummary() : null;
        if (call != null) {
            // Uses createCallback with 1 instead of an APIHandler.Builder.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, StringUtils.createCallback(context, listener, 1), call);
        }
    }

    public final void placePartnerRedemptionRequest(Context context, CreatePartnerOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<RewardOrderValidationResponse>> call = client != null ? client.placePartnerRedemptionRequest(request) : null;
        if (call != null) {
            // A bare Builder: neither setCanRetry nor exitOnCancel is called for this request.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, new APIHandler.Builder<>(context, listener), call);
        }
    }

    public final void getPartnerRewardOrderDetail(Context context, GetOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<RewardOrderDetail>> call = client != null ? client.getPartnerRewardOrderDetail(request) : null;
        if (call != null) {
            // exitOnCancel is set without setCanRetry; getCouponTransactionDetail uses the same
            // configuration.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, new APIHandler.Builder<>(context, listener).exitOnCancel(true), call);
        }
    }

    public final void getCouponTransactionDetail(Context context, CouponTransactionDetailRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<RedemptionItem>> call = client != null ? client.getCouponTransactionDetail(request) : null;
        if (call != null) {
            // Same handler flags as getPartnerRewardOrderDetail; only the request and response
            // types differ.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, new APIHandler.Builder<>(context, listener).exitOnCancel(true), call);
        }
    }
}
