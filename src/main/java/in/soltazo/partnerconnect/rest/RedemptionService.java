/*
 * Sends cash-withdrawal and coupon-redemption requests through a Retrofit APIInterface proxy
 * created once from RetrofitClient.INSTANCE at class initialisation. Both methods hand their Call
 * to StringUtils.enqueueWithLoader with the loading___ string and a plain APIHandler.Builder that
 * carries no flags.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.RedeemCouponRequest;
import in.soltazo.partnerconnect.rest.request.WithdrawCashRequest;
import in.soltazo.partnerconnect.sukisaathi.R;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class RedemptionService {
    public static final RedemptionService INSTANCE = new RedemptionService();
    /**
     * Null when RetrofitClient had no Retrofit at class load; both methods then return without
     * sending a request or calling the listener.
     */
    private static final APIInterface retrofitClient;

    private RedemptionService() {}

    static {
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void withdrawAmount(Context context, WithdrawCashRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<String>> call = client != null ? client.withdrawAmount(request) : null;
        if (call != null) {
            // Neither setCanRetry nor exitOnCancel is called, unlike most order requests in the
            // other services; redeemCoupon uses the same bare Builder.
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener), call);
        }
    }

    public final void redeemCoupon(Context context, RedeemCouponRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<String>> call = client != null ? client.redeemCoupon(request) : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context, listener), call);
        }
    }
}
