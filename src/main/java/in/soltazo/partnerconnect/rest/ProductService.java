/*
 * Issues the product, category, custom-attribute and partner-order requests through one Retrofit
 * APIInterface proxy built once, when the class initialises, from RetrofitClient.INSTANCE. Each
 * method asks the proxy for a Call and hands it to one of two dispatch paths. Most pass the Call
 * to StringUtils.enqueueWithLoader together with a string resource and either an
 * APIHandler.Builder or a StringUtils.createCallback result. getCategories and getCategoryFilters
 * instead build the handler themselves and enqueue it directly, with no string resource. Results
 * reach the caller only through the supplied ResponseCallback.
 */
package in.soltazo.partnerconnect.rest;

import android.content.Context;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;
import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.CreateOrderRequest;
import in.soltazo.partnerconnect.rest.request.FilterRequest;
import in.soltazo.partnerconnect.rest.request.ProductDetailRequest;
import in.soltazo.partnerconnect.rest.request.custom_attr.GetCustomAttributeRequest;
import in.soltazo.partnerconnect.rest.request.order.GetOrderRequest;
import in.soltazo.partnerconnect.rest.request.order.UpdatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.CreateOrderResponse;
import in.soltazo.partnerconnect.rest.response.order.OrderItemResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class ProductService {
    public static final ProductService INSTANCE = new ProductService();
    /**
     * Final and assigned only in the static block, so it is null for the life of the class if
     * RetrofitClient held no Retrofit at that moment; every method below then returns without
     * sending anything or calling the listener.
     */
    private static final APIInterface retrofitClient;

    private ProductService() {}

    static {
        // Static initialisers run in textual order, so INSTANCE is created before this block runs;
        // the empty constructor never reads retrofitClient, so that order has no effect.
        // RetrofitClient must already hold its Retrofit when this class is first touched, because
        // a Retrofit set up later is never picked up.
        Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        retrofitClient = getRetrofit != null ? getRetrofit.create(APIInterface.class) : null;
    }

    public final void getProductDetails(Context context, ProductDetailRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        // The local copy plus null check is the pattern every method shares: with no proxy, call
        // stays null and the method ends silently.
        Call<GenericResponse<ProductResponse>> call = client != null ? client.getProductDetails(request) : null;
        if (call != null) {
            // The Builder is handed over unbuilt, with retry and exit-on-cancel set; unlike
            // getCategories, no build() call is made here.
            StringUtils.enqueueWithLoader(R.string.loading___, new APIHandler.Builder<>(context,
                    listener).setCanRetry(true).exitOnCancel(true), call);
        }
    }

    public final void getCategories(Context context, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call call = client != null ? client.getCategories() : null;
        if (call != null) {
            // Enqueued directly with a built handler and displayErrorAs(0), so no string resource
            // is passed, and neither setCanRetry nor exitOnCancel is called.
            call.enqueue(new APIHandler.Builder<>(context, listener).displayErrorAs(0).build());
        }
    }

    public final void getCustomAttributes(Context context, GetCustomAttributeRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<List<SkuConfigAttrib>>> call = client != null ? client.getCustomAttributes(request) : null;
        if (call != null) {
            // Uses StringUtils.createCallback with 1 in place of an APIHandler.Builder;
            // getPartnerOrderComments uses the same form.
            StringUtils.enqueueWithLoader(R.string.loading___, StringUtils.createCallback(context, listener, 1), call);
        }
    }

    public final void getCategoryFilters(Context context, FilterRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call call = client != null ? client.getCategoryFilters(request) : null;
        if (call != null) {
            // Same direct enqueue as getCategories.
            call.enqueue(new APIHandler.Builder<>(context, listener).displayErrorAs(0).build());
        }
    }

    public final void placePartnerOrder(Context context, CreateOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<CreateOrderResponse>> call = client != null ? client.placePartnerOrder(request) : null;
        if (call != null) {
            // Sets retry but not exitOnCancel, unlike getPartnerOrderDetail, and passes its own
            // placing_order__ string resource.
            StringUtils.enqueueWithLoader(R.string.placing_order__, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }
    }

    public final void getPartnerOrderDetail(Context context, GetOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<OrderItemResponse>> call = client != null ? client.getPartnerOrderDetail(request) : null;
        if (call != null) {
            // Same retry and exit-on-cancel flags as getProductDetails, but passes the
            // fetching_data___ string.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, new APIHandler.Builder<>(context,
                    listener).setCanRetry(true).exitOnCancel(true), call);
        }
    }

    public final void updatePartnerOrder(Context context, UpdatePartnerOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<Object>> call = client != null ? client.updatePartnerOrder(request) : null;
        if (call != null) {
            // The response body is typed as Object, so nothing in this method depends on what the
            // update returns.
            StringUtils.enqueueWithLoader(R.string.fetching_data___, new APIHandler.Builder<>(context, listener).setCanRetry(true), call);
        }
    }

    public final void getPartnerOrderComments(Context context, GetOrderRequest request, ResponseCallback listener) {
        APIInterface client = retrofitClient;
        Call<GenericResponse<List<CommentsResponse>>> call = client != null ? client.getPartnerOrderComments(request) : null;
        if (call != null) {
            StringUtils.enqueueWithLoader(R.string.fetching_data___, StringUtils.createCallback(context, listener, 1), call);
        }
    }
}
