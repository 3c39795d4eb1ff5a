/*
 * Declares the Retrofit contract for the partner app's backend: each method binds one HTTP
 * endpoint to a typed Call, which runs through the Retrofit instance that RetrofitClient builds.
 * Request objects are written as JSON bodies by the Gson converter. Nearly every reply is read
 * into GenericResponse<T>: its inherited fields carry the error flag and message, and getT holds
 * the payload. Paths have no leading slash, so they resolve under the base URL's own path. A Call
 * does nothing until it is executed or enqueued, and one Call instance can run only once, so a
 * retry needs clone().
 */
package in.soltazo.partnerconnect.rest.base;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;
import in.soltazo.partnerconnect.models.UpiHandle;
import in.soltazo.partnerconnect.rest.request.CreateOrderRequest;
import in.soltazo.partnerconnect.rest.request.CreatePartnerRequest;
import in.soltazo.partnerconnect.rest.request.CreatePaymentRequest;
import in.soltazo.partnerconnect.rest.request.FilterRequest;
import in.soltazo.partnerconnect.rest.request.GetOTPRequest;
import in.soltazo.partnerconnect.rest.request.ImageUploadRequest;
import in.soltazo.partnerconnect.rest.request.LoginRequest;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;
import in.soltazo.partnerconnect.rest.request.ProductDetailRequest;
import in.soltazo.partnerconnect.rest.request.RedeemCouponRequest;
import in.soltazo.partnerconnect.rest.request.RedemptionItem;
import in.soltazo.partnerconnect.rest.request.RemovePaymentDetailRequest;
import in.soltazo.partnerconnect.rest.request.UpdateFCMRequest;
import in.soltazo.partnerconnect.rest.request.ValidateUPIRequest;
import in.soltazo.partnerconnect.rest.request.VerifyCouponRequest;
import in.soltazo.partnerconnect.rest.request.WithdrawCashRequest;
import in.soltazo.partnerconnect.rest.request.custom_attr.GetCustomAttributeRequest;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;
import in.soltazo.partnerconnect.rest.request.invoice.UploadInvoiceRequest;
import in.soltazo.partnerconnect.rest.request.kyc.CreateKYCLogRequest;
import in.soltazo.partnerconnect.rest.request.kyc.SubmitKYCRequest;
import in.soltazo.partnerconnect.rest.request.order.GetOrderRequest;
import in.soltazo.partnerconnect.rest.request.order.UpdatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest;
import in.soltazo.partnerconnect.rest.request.reward.catalogue.CreatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.request.reward.transactions.CouponTransactionDetailRequest;
import in.soltazo.partnerconnect.rest.response.BannerResponse;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.ContactDataItem;
import in.soltazo.partnerconnect.rest.response.CreateOrderResponse;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.rest.response.PartnerBankData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.rest.response.PromotionResponse;
import in.soltazo.partnerconnect.rest.response.UPIValidationResponse;
import in.soltazo.partnerconnect.rest.response.ValidateMobileResponse;
import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;
import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;
import in.soltazo.partnerconnect.rest.response.filter.FilterResponse;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsResponse;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.rest.response.kyc.KYCLogItem;
import in.soltazo.partnerconnect.rest.response.kyc.SubmitKYCResponse;
import in.soltazo.partnerconnect.rest.response.order.OrderItemResponse;
import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceDetailResponse;
import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralTypeResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.rest.response.reward.order_detail.RewardOrderDetail;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderValidationResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create generates the implementation of this interface. Headers, timeouts and the base
 * URL all come from the client it was built with, not from these declarations.
 */
public interface APIInterface {

    @POST("v2/partner/validate_upi")
    Call<GenericResponse<UPIValidationResponse>> validateUPIId(@Body ValidateUPIRequest param);

    @POST("v2/partner/add_ptnr_payment_account_details")
    Call<GenericResponse<PartnerPaymentDetails>> addPartnerPaymentDetail(@Body CreatePaymentRequest param);

    /**
     * The payload is typed as String, so the JSON under "response" must be a primitive or null. An
     * object there makes Gson fail the conversion, and that error reaches the caller through the
     * Call's failure path.
     */
    @POST("v2/partner/remove_ptnr_payment_account_details")
    Call<GenericResponse<String>> removePartnerPaymentDetail(@Body RemovePaymentDetailRequest param);

    /**
     * A POST with no parameters makes Retrofit send an empty request body. The server therefore
     * has to identify the partner from headers such as the x-access-token that RetrofitClient
     * adds.
     */
    @POST("v2/partner/fetch_ptnr_pymt_account_details")
    Call<GenericResponse<PartnerBankData>> fetchPartnerPaymentDetail();

    //Auth APIs
    @POST("v2/auth/validate_ptnr_mobile")
    Call<GenericResponse<ValidateMobileResponse>> validatePartnerMobile(@Body GetOTPRequest param);

    /**
     * Takes the same GetOTPRequest as validatePartnerMobile, so one request object can be sent to
     * either endpoint.
     */
    @POST("v2/auth/generate_reset_pwd_otp")
    Call<GenericResponse<String>> getOTP(@Body GetOTPRequest param);

    /**
     * CreatePartnerRequest is also the body of updatePartnerProfile. The reply is LoginResponse,
     * the same type that loginPartner, resetPartnerPIN and fetchPartnerProfile return.
     */
    @POST("v2/auth/create_ptnr_account")
    Call<GenericResponse<LoginResponse>> createPartnerAccount(@Body CreatePartnerRequest param);

    /**
     * Every referral call under v1/referral that takes a body uses ReferralRequest: config,
     * create, edit and fetch-by-id. Only the path decides which operation the server performs.
     */
    @POST("v1/referral/getReferralConfig")
    Call<GenericResponse<PartnerFormDataItem>> getReferralConfig(@Body ReferralRequest param);

    @POST("v1/referral/getReferralTypeList")
    Call<GenericResponse<List<ReferralTypeResponse>>> getReferralType();

    /**
     * Returns the same PartnerFormDataItem type as getReferralConfig and getReferralById, so
     * invoice and referral forms are parsed into one model.
     */
    @POST("v1/uploadInvoice/getInvoiceConfig")
    Call<GenericResponse<PartnerFormDataItem>> getInvoiceConfig(@Body InvoiceListRequest param);

    @POST("v2/auth/login_ptnr")
    Call<GenericResponse<LoginResponse>> loginPartner(@Body LoginRequest request);

    @POST("v2/partner/fetch_profile_v1")
    Call<GenericResponse<LoginResponse>> fetchPartnerProfile();

    @POST("v2/partner/update_profile")
    Call<GenericResponse<String>> updatePartnerProfile(@Body CreatePartnerRequest request);

    @POST("v2/partner/upload_profile_image_v1")
    Call<GenericResponse<String>> uploadProfileImage(@Body ImageUploadRequest param);

    /**
     * LoginRequest serves both this call and loginPartner, and both return LoginResponse.
     */
    @POST("v2/auth/reset_ptnr_pin")
    Call<GenericResponse<LoginResponse>> resetPartnerPIN(@Body LoginRequest param);

    @POST("v2/partner/logout")
    Call<GenericResponse<String>> logoutPartner();

    @POST("v2/partner/get_all_banners")
    Call<GenericResponse<List<BannerResponse>>> getBanners();

    @POST("v2/partner/get_all_promos")
    Call<GenericResponse<PromotionResponse>> getAllPromos(@Body PageNumberRequest param);

    @POST("v2/partner/redeem_coupon_v2")
    Call<GenericResponse<String>> redeemCoupon(@Body RedeemCouponRequest param);

    @POST("v2/partner/fetch_dashboard_stats_v2")
    Call<GenericResponse<HomeStatsResponse>> fetchDashboardStats();

    @POST("v1/referral/createComment")
    Call<GenericResponse<String>> addComments(@Body ReferralCommentsRequest param);

    @POST("v1/referral/createReferral")
    Call<GenericResponse<String>> createNewReferral(@Body ReferralRequest param);

    @POST("v1/referral/editReferral")
    Call<GenericResponse<String>> editReferral(@Body ReferralRequest param);

    @POST("v1/referral/getReferralById")
    Call<GenericResponse<PartnerFormDataItem>> getReferralById(@Body ReferralRequest param);

    @POST("v1/uploadInvoice/createInvoice_v1")
    Call<GenericResponse<String>> createInvoice(@Body UploadInvoiceRequest param);

    @POST("v1/uploadInvoice/editInvoice_v1")
    Call<GenericResponse<String>> editInvoice(@Body UploadInvoiceRequest param);

    /**
     * getKycHistory, getKycLogs and submitKYCForms all take SubmitKYCRequest and differ only in
     * path and reply type.
     */
    @POST("v2/kyc/getKycHistory")
    Call<GenericResponse<List<KYCDataItem>>> getKycHistory(@Body SubmitKYCRequest param);

    /**
     * An Object payload makes Gson map whatever JSON arrives into maps, lists, strings, doubles or
     * booleans. For example, {"id":5} becomes a map holding 5.0.
     */
    @POST("v2/kyc/addLogs")
    Call<GenericResponse<Object>> addKycLogs(@Body CreateKYCLogRequest param);

    @POST("v2/kyc/getLogs")
    Call<GenericResponse<List<KYCLogItem>>> getKycLogs(@Body SubmitKYCRequest param);

    /**
     * The id goes into the path instead of a body. Retrofit URL-encodes the value, so a "/" inside
     * it is escaped rather than starting a new path segment.
     */
    @GET("v1/uploadInvoice/details/{endpoint}")
    Call<GenericResponse<InvoiceDetailResponse>> getInvoiceDetail(@Path("endpoint") String endpoint);

    @POST("v2/partner/get_product_details")
    Call<GenericResponse<ProductResponse>> getProductDetails(@Body ProductDetailRequest param);

    @POST("v2/partner/get_ptnr_ord_comments")
    Call<GenericResponse<List<CommentsResponse>>> getPartnerOrderComments(@Body GetOrderRequest param);

    @POST("v2/partner/update_ord_invoice")
    Call<GenericResponse<Object>> updatePartnerOrder(@Body UpdatePartnerOrderRequest param);

    @POST("v2/partner/place_order")
    Call<GenericResponse<CreateOrderResponse>> placePartnerOrder(@Body CreateOrderRequest param);

    @POST("v2/partner/redeemption_req")
    Call<GenericResponse<RewardOrderValidationResponse>> placePartnerRedemptionRequest(@Body CreatePartnerOrderRequest param);


    @POST("v2/partner/get_custom_attributes")
    Call<GenericResponse<List<SkuConfigAttrib>>> getCustomAttributes(@Body GetCustomAttributeRequest param);

    /**
     * GetOrderRequest is shared by the order comments, order detail and reward order detail calls.
     */
    @POST("v2/partner/find_ptnr_ord_by_id")
    Call<GenericResponse<OrderItemResponse>> getPartnerOrderDetail(@Body GetOrderRequest param);

    /**
     * Unlike its neighbours, this path sits under v2/partner_admin, yet it still goes through the
     * same client and headers.
     */
    @POST("v2/partner_admin/ptnr_rwd_ord_by_id")
    Call<GenericResponse<RewardOrderDetail>> getPartnerRewardOrderDetail(@Body GetOrderRequest param);

    @POST("v2/partner/get_all_category_filters")
    Call<GenericResponse<FilterResponse>> getCategoryFilters(@Body FilterRequest param);

    @POST("v2/partner/update_fcm_details")
    Call<GenericResponse<String>> updateFCMDetails(@Body UpdateFCMRequest param);

    @POST("v2/partner/getClientContactDetails")
    Call<GenericResponse<List<ContactDataItem>>> getContactDetail();

    @POST("v2/partner/findAllFlexiFormTypes")
    Call<GenericResponse<List<BribeNixType>>> findAllBribeNixTypes();

    /**
     * The body is a plain Object, which Gson writes using its runtime class, so a map or any model
     * can be sent.
     */
    @POST("v2/partner/findAllFlexiForms")
    Call<GenericResponse<List<FormCoreData>>> findAllFlexForms(@Body Object param);

    @POST("v2/partner/get_prod_categories")
    Call<GenericResponse<List<CategoryResponse>>> getCategories();

    /**
     * File type and name travel as encoded query parameters. The single string under "response" is
     * the reply.
     */
    @GET("uploads/getPreSignedUrl")
    Call<GenericResponse<String>> getPreSignedUrl(@Query("fileType") String fileType,@Query("fileName") String fileName);

    @PUT("")
    Call<ResponseBody> getSignedUrl(@Url String url, @Body RequestBody body,@Header("Content-Type") String content_type);

    @POST("v2/partner/get_rwd_summary")
    Call<GenericResponse<RewardTransactionsResponse>> getRewardSummary();

    @POST("v2/partner/fetch_coupon_transaction_detail")
    Call<GenericResponse<RedemptionItem>> getCouponTransactionDetail(@Body CouponTransactionDetailRequest param);

    @POST("v2/partner/redeem_balance_v2")
    Call<GenericResponse<String>> withdrawAmount(@Body WithdrawCashRequest param);

    @POST("v2/partner/verify_ptnr_coupon")
    Call<GenericResponse<VerifyCouponResponse>> verifyPartnerCoupon(@Body VerifyCouponRequest param);

    @POST("v2/kyc/getKycForms")
    Call<GenericResponse<List<KYCDataItem>>> getKYCForms();

    @POST("v2/kyc/saveKycData")
    Call<GenericResponse<SubmitKYCResponse>> submitKYCForms(@Body SubmitKYCRequest param);

    @POST("v2/partner/updatetncStatus")
    Call<GenericResponse<Object>> updateTnCStatus();

    @POST("v2/partner/fetch_upi_providers")
    Call<GenericResponse<List<UpiHandle>>> fetchUpiProvider();

    @POST
    Call<GenericResponse<Object>> genericAPICall(@Url String params, @Body Object param);
}
