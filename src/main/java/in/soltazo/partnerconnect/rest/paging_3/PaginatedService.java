/*
 * Declares the paged list endpoints (referrals, invoices, comments, products, orders, reward
 * catalogue, reward orders, reward transactions and redemptions) and a companion factory that
 * builds an implementation. Each method POSTs its request object as the body, so the keys come
 * from the @SerializedName annotations on the request classes. The relative path is resolved
 * against the base URL of the Retrofit instance that RetrofitClient supplies. The result comes
 * back through the Continuation wrapped in GenericResponse, so callers get an instance from
 * Companion.create() and call the methods from a coroutine.
 */
package in.soltazo.partnerconnect.rest.paging_3;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.GenericFilterRequest;
import in.soltazo.partnerconnect.rest.request.GetProductRequest;
import in.soltazo.partnerconnect.rest.request.RedemptionHistoryResponse;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;
import in.soltazo.partnerconnect.rest.request.order.PartnerOrdersRequest;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralListRequest;
import in.soltazo.partnerconnect.rest.request.reward.transactions.RewardTransactionsRequest;
import in.soltazo.partnerconnect.rest.response.order.OrderDetailResponse;
import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceCommentsResponse;
import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceListResponse;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralCmntsResponse;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductListResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardCatalogueResponse;
import in.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryResponse;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaginatedService {
    /**
     * Static handle to the single Companion object, so callers can write
     * PaginatedService.Companion.create().
     */
    Companion Companion = PaginatedService.Companion.$$INSTANCE;

    /**
     * The trailing Continuation parameter makes this a Kotlin suspend function: Retrofit runs the
     * call and resumes the caller with the parsed GenericResponse, or throws if the call fails.
     */
    @POST("v1/referral/getAllReferrals")
    public abstract Object getAllReferrals(@Body ReferralListRequest request, Continuation<? super GenericResponse<ReferralResponse>> continuation);
    @POST("v1/uploadInvoice/getInvoiceList")
    public abstract Object getAllInvoiceLists(@Body InvoiceListRequest request, Continuation<? super GenericResponse<InvoiceListResponse>> continuation);
    @POST("v1/referral/getComments")
    public abstract Object getAllComments(@Body ReferralCommentsRequest request, Continuation<? super GenericResponse<ReferralCmntsResponse>> continuation);
    /**
     * The invoice comments endpoint takes InvoiceListRequest as its body, unlike the referral
     * comments endpoint, which has its own request type.
     */
    @POST("v1/uploadInvoice/getComments")
    public abstract Object getAllInvoiceComments(@Body InvoiceListRequest request, Continuation<? super GenericResponse<InvoiceCommentsResponse>> continuation);
    @POST("v2/partner/get_all_products")
    public abstract Object getAllProducts(@Body GetProductRequest request, Continuation<? super GenericResponse<ProductListResponse>> continuation);
    /**
     * GenericFilterRequest is the body for orders, reward catalogue and redemption history alike,
     * so a field added to it is sent to all three endpoints.
     */
    @POST("v2/partner/find_ptnr_ord")
    public abstract Object getPartnerOrders(@Body GenericFilterRequest request, Continuation<? super GenericResponse<OrderDetailResponse>> continuation);
    @POST("v2/partner/get_rwd_cat")
    public abstract Object getPartnerRewardCatalogue(@Body GenericFilterRequest request, Continuation<? super GenericResponse<RewardCatalogueResponse>> continuation);
    @POST("v2/partner/ptnr_rwd_ord")
    public abstract Object getPartnerRewardOrders(@Body PartnerOrdersRequest request, Continuation<? super GenericResponse<RewardOrderHistoryResponse>> continuation);
    @POST("v2/partner/fetch_rwd_transactions")
    public abstract Object getRewardTransactions(@Body RewardTransactionsRequest request, Continuation<? super GenericResponse<RewardTransactionsResponse>> continuation);
    /**
     * Returns RedemptionHistoryResponse, which is declared in the request package rather than the
     * response package.
     */
    @POST("v2/partner/fetch_redeemptions")
    public abstract Object fetchRedeemHistory(@Body GenericFilterRequest request, Continuation<? super GenericResponse<RedemptionHistoryResponse>> continuation);
    /**
     * Holds only the factory, and the private constructor leaves $$INSTANCE as its one instance.
     */
    static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
            super();
        }
        /**
         * Asks the Retrofit instance from RetrofitClient for an implementation of this interface;
         * the cast holds because create is passed this interface's class.
         */
        public final PaginatedService create() {
            Retrofit retrofit = RetrofitClient.INSTANCE.getGetRetrofit();
            Object service = retrofit.create(PaginatedService.class);
            return (PaginatedService) service;
        }
    }
}
