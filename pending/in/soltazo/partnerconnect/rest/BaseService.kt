/*
 * Wraps each partner REST endpoint in a method that checks connectivity, usually starts a progress
 * loader, enqueues a Retrofit call on one shared APIInterface proxy and returns a LiveData that
 * later receives a single GenericResponse. Every callback maps results the same way. A parsed body
 * is passed on with its errorCode set to the HTTP status. A missing body becomes a new error
 * response whose message comes from the error body read as BaseResponse, or else from the HTTP
 * reason phrase. A transport failure becomes an error response holding the throwable's message.
 * Callers must observe the returned LiveData, since it holds nothing when the method returns. Four
 * methods post an error response when offline, and the rest return a LiveData that stays empty in
 * that case.
 */
package `in`.soltazo.partnerconnect.rest

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.models.UpiHandle
import `in`.soltazo.partnerconnect.rest.base.APIInterface
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.base.RetrofitClient
import `in`.soltazo.partnerconnect.rest.request.CreatePartnerRequest
import `in`.soltazo.partnerconnect.rest.request.CreatePaymentRequest
import `in`.soltazo.partnerconnect.rest.request.PageNumberRequest
import `in`.soltazo.partnerconnect.rest.request.RedeemCouponRequest
import `in`.soltazo.partnerconnect.rest.request.RedeemHistoryRequest
import `in`.soltazo.partnerconnect.rest.request.RedemptionHistoryResponse
import `in`.soltazo.partnerconnect.rest.request.RemovePaymentDetailRequest
import `in`.soltazo.partnerconnect.rest.request.UpdateFCMRequest
import `in`.soltazo.partnerconnect.rest.request.ValidateUPIRequest
import `in`.soltazo.partnerconnect.rest.request.VerifyCouponRequest
import `in`.soltazo.partnerconnect.rest.request.WithdrawCashRequest
import `in`.soltazo.partnerconnect.rest.response.BannerResponse
import `in`.soltazo.partnerconnect.rest.response.LoginResponse
import `in`.soltazo.partnerconnect.rest.response.PartnerBankData
import `in`.soltazo.partnerconnect.rest.response.PartnerPaymentDetails
import `in`.soltazo.partnerconnect.rest.response.PromotionResponse
import `in`.soltazo.partnerconnect.rest.response.UPIValidationResponse
import `in`.soltazo.partnerconnect.rest.response.VerifyCouponResponse
import `in`.soltazo.partnerconnect.rest.response.home_stats.HomeStatsResponse
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.utils.ProgressLoader
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Being a Kotlin object, there is one instance per process. The only state kept across calls is
 * retrofitClient, and each method builds its own MutableLiveData, so results from two calls never
 * mix even when they overlap.
 */
object BaseService {

    /**
     * Built once, when BaseService is first accessed, from RetrofitClient.getRetrofit. Because
     * getRetrofit may yield null, this field is nullable; then every retrofitClient?.x() below
     * gives a null Call, enqueue is skipped, and the returned LiveData never gets a value.
     */
    private val retrofitClient = RetrofitClient.getRetrofit?.create(APIInterface::class.java)

    /**
     * Posts a new payment detail for the partner and returns the server's PartnerPaymentDetails.
     * Its callback shape is the template the other methods repeat with only the payload type
     * changed.
     */
    fun addPartnerPaymentDetail(context: Context, request: CreatePaymentRequest)
            : LiveData<GenericResponse<PartnerPaymentDetails>> {

        // Created per call and handed back at once. On every path that reaches the server, the
        // callback below assigns it exactly once: onFailure once, or one branch of onResponse.
        val liveData = MutableLiveData<GenericResponse<PartnerPaymentDetails>>()

        // When not connected, the method returns before any loader or request. This LiveData is
        // left without a value, so an observer waiting for a result gets no callback at all.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        // Shows the loading dialog with the generic loading text before the request is created, so
        // it is visible for the whole round trip.
        ProgressLoader.start(context, context.getString(R.string.loading___))

        // Only builds the Retrofit Call. Nothing is sent until enqueue, which runs the request off
        // the calling thread and reports back through the callback object.
        val call = retrofitClient?.addPartnerPaymentDetail(request)

        // Retrofit runs exactly one of onFailure or onResponse for an enqueued call. Both assign
        // liveData.value, which is setValue and must run on the main thread, so these callbacks
        // have to be delivered there.
        call?.enqueue(object : Callback<GenericResponse<PartnerPaymentDetails>> {
            override fun onFailure(call: Call<GenericResponse<PartnerPaymentDetails>>, t: Throwable) {
                val genericResponse = GenericResponse<PartnerPaymentDetails>()
                genericResponse.errorStatus = true
                // Reached when no usable HTTP response came back, such as a timeout, a dropped
                // connection or a body the converter could not parse. errorCode keeps its default
                // because there is no status, and message is null when the throwable carries none.
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<PartnerPaymentDetails>>,
                response: Response<GenericResponse<PartnerPaymentDetails>>
            ) {
                // body() is null for any non-2xx status and for a 2xx whose body converts to null,
                // such as a 204. Only a parsed object from a successful status takes this branch.
                if (response.body() != null) {
                    // Overwrites any errorCode in the JSON with the HTTP status, for example 200.
                    // The server's own errorStatus and message are kept, so a 200 whose JSON says
                    // errorStatus true still reaches observers as a server-reported failure.
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // There is no parsed body here, so the result is built by hand. errorStatus is
                    // forced true so that observers can tell it from a success even when no
                    // message can be recovered.
                    val genericResponse = GenericResponse<PartnerPaymentDetails>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    // errorBody() holds the raw payload of the non-2xx response, for example a 400
                    // whose JSON carries a message field.
                    if (response.errorBody() != null) {
                        try {
                            // Reads the error payload as BaseResponse only to take its message.
                            // string() consumes the OkHttp body, so it can be read just this once.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Falls back to the HTTP reason phrase when the payload is not JSON of
                            // that shape or parsing throws. For a 404 this is typically "Not
                            // Found", and it can be empty on HTTP/2, which has no reason phrase.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        // Without an error body, the reason phrase is the only text available;
                        // errorCode still carries the status set above.
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        // Returned before the request finishes. The value arrives later through the callback, so
        // reading liveData.value right after this call gives null.
        return liveData
    }

    /**
     * Loads the home statistics as HomeStatsResponse. Both of its callbacks call
     * ProgressLoader.stop() before publishing, so the dialog is closed by the time observers
     * receive the result.
     */
    fun fetchDashboardStats(context: Context): LiveData<GenericResponse<HomeStatsResponse>> {

        val liveData = MutableLiveData<GenericResponse<HomeStatsResponse>>()
        // Offline, this returns an empty LiveData. No loader has been started at this point, so
        // there is nothing to stop.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))
        // Takes no request body; the statistics are selected entirely by what
        // APIInterface.fetchDashboardStats sends.
        val call = retrofitClient?.fetchDashboardStats()

        call?.enqueue(object : Callback<GenericResponse<HomeStatsResponse>> {
            override fun onFailure(call: Call<GenericResponse<HomeStatsResponse>>, t: Throwable) {
                // Stopped before setValue, which notifies active observers synchronously, so
                // observers already run with the dialog closed.
                ProgressLoader.stop()
                val genericResponse = GenericResponse<HomeStatsResponse>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                // Same failure mapping as the other methods: errorStatus true, the throwable's
                // message, and no HTTP code.
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<HomeStatsResponse>>,
                response: Response<GenericResponse<HomeStatsResponse>>
            ) {
                // Keeps the same order on the response path: the loader closes first, then
                // whichever branch below runs publishes the value.
                ProgressLoader.stop()
                if (response.body() != null) {
                    // The HTTP status, such as 200, replaces any errorCode the JSON held before
                    // the body is published unchanged.
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    val genericResponse = GenericResponse<HomeStatsResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The error payload is parsed as BaseResponse; a payload that is not
                            // valid JSON throws and lands in the catch below.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // The reason phrase is used when the payload cannot yield a message,
                            // for example a 500 with an HTML page.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Reads the partner's stored payment data as PartnerBankData. This is one of the four methods
     * that publish an error when offline, so observers always receive a value.
     */
    fun fetchPartnerPaymentDetail(context: Context): LiveData<GenericResponse<PartnerBankData>> {

        val liveData = MutableLiveData<GenericResponse<PartnerBankData>>()

        // Offline, the LiveData is filled synchronously with an error that carries the localized
        // connectivity message. An observer added after the return still gets it, because LiveData
        // delivers the latest value to a new active observer.
        if (!MyApplication.isConnected(context, true)) {
            val genericResponse = GenericResponse<PartnerBankData>()
            genericResponse.errorStatus = true
            genericResponse.message = context.getString(R.string.please_enable_data_or_wifi_connection)
            liveData.value = genericResponse
            return liveData
        }

        // The loader starts only on the online path, after the offline early return has been ruled
        // out.
        ProgressLoader.start(context, context.getString(R.string.loading___))
        // A GET-style call with no request object; the partner is identified by whatever
        // APIInterface attaches.
        val call = retrofitClient?.fetchPartnerPaymentDetail()

        call?.enqueue(object : Callback<GenericResponse<PartnerBankData>> {
            override fun onFailure(call: Call<GenericResponse<PartnerBankData>>, t: Throwable) {
                val genericResponse = GenericResponse<PartnerBankData>()
                genericResponse.errorStatus = true
                // A transport failure gives errorStatus true with the throwable's text; errorCode
                // is not touched.
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<PartnerBankData>>,
                response: Response<GenericResponse<PartnerBankData>>
            ) {
                // A successful parse is published as is, apart from errorCode below, including
                // whatever PartnerBankData the server sent.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // For a non-2xx status such as 401, this error result is built with errorCode
                    // 401 and errorStatus true.
                    val genericResponse = GenericResponse<PartnerBankData>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Tries to take the server's message from the error payload before
                            // falling back.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // If parsing throws, response.message() is used, so the observer still
                            // gets some text unless the reason phrase is empty.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        // There is no error body, so the message is just the reason phrase for the
                        // status.
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Loads the partner profile as a LoginResponse. Like fetchPartnerPaymentDetail, it answers an
     * offline check with an immediate error value instead of leaving the LiveData empty.
     */
    fun fetchPartnerProfile(context: Context): LiveData<GenericResponse<LoginResponse>> {

        val liveData = MutableLiveData<GenericResponse<LoginResponse>>()

        // Offline result: errorStatus true and the connectivity message set synchronously, before
        // the LiveData is returned.
        if (!MyApplication.isConnected(context, true)) {
            val genericResponse = GenericResponse<LoginResponse>()
            genericResponse.errorStatus = true
            genericResponse.message = context.getString(R.string.please_enable_data_or_wifi_connection)
            genericResponse.t = null
            liveData.value = genericResponse
            return liveData
        }

        // Loader shown only once connectivity has been confirmed.
        ProgressLoader.start(context, context.getString(R.string.loading___))
        val call = retrofitClient?.fetchPartnerProfile()

        call?.enqueue(object : Callback<GenericResponse<LoginResponse>> {
            override fun onFailure(call: Call<GenericResponse<LoginResponse>>, t: Throwable) {
                val genericResponse = GenericResponse<LoginResponse>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<LoginResponse>>,
                response: Response<GenericResponse<LoginResponse>>
            ) {
                // A parsed profile body is forwarded after its errorCode is replaced by the HTTP
                // status.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Hand-built error for a missing body, with the status in errorCode.
                    val genericResponse = GenericResponse<LoginResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The error payload is decoded as BaseResponse for its message field.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Fallback to the reason phrase if decoding fails.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        // The reason phrase is used when no error payload exists.
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Fetches redemption history for the criteria in RedeemHistoryRequest and returns
     * RedemptionHistoryResponse, following the shared callback mapping.
     */
    fun fetchRedeemHistory(
        context: Context,
        request: RedeemHistoryRequest
    ): LiveData<GenericResponse<RedemptionHistoryResponse>> {

        val liveData = MutableLiveData<GenericResponse<RedemptionHistoryResponse>>()

        // Offline gives an empty LiveData and no loader, so callers relying on an observer
        // callback see nothing for this attempt.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The request object is passed to APIInterface unchanged; this method adds no paging or
        // filtering of its own.
        val call = retrofitClient?.fetchRedeemHistory(request)

        call?.enqueue(object : Callback<GenericResponse<RedemptionHistoryResponse>> {
            override fun onFailure(
                call: Call<GenericResponse<RedemptionHistoryResponse>>,
                t: Throwable
            ) {
                val genericResponse = GenericResponse<RedemptionHistoryResponse>()
                genericResponse.errorStatus = true
                // A failure carries only the throwable's message; errorCode stays at the default
                // of a new GenericResponse.
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<RedemptionHistoryResponse>>,
                response: Response<GenericResponse<RedemptionHistoryResponse>>
            ) {
                // A page of history comes through here even when it is empty, because only a null
                // body takes the else path.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // A non-2xx status becomes an error result with that status in errorCode.
                    val genericResponse = GenericResponse<RedemptionHistoryResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The server's message is taken from the error payload when it parses
                            // as BaseResponse.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Parsing failures fall back to the reason phrase.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Fetches the list of UPI handles offered to the partner; the payload type is a
     * List<UpiHandle> inside GenericResponse.
     */
    fun fetchUpiProvider(context: Context): LiveData<GenericResponse<List<UpiHandle>>> {
        val liveData = MutableLiveData<GenericResponse<List<UpiHandle>>>()

        // Offline returns an empty LiveData without showing the loader.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))
        // No request body is sent; the list is whatever the endpoint returns.
        val call = retrofitClient?.fetchUpiProvider()

        call?.enqueue(
            object : Callback<GenericResponse<List<UpiHandle>>> {
                override fun onFailure(
                    call: Call<GenericResponse<List<UpiHandle>>>,
                    t: Throwable
                ) {
                    val genericResponse = GenericResponse<List<UpiHandle>>()
                    genericResponse.errorStatus = true
                    // A network or conversion failure yields errorStatus true and the throwable's
                    // message.
                    genericResponse.message = t.message
                    liveData.value = genericResponse
                }

                override fun onResponse(
                    call: Call<GenericResponse<List<UpiHandle>>>,
                    response: Response<GenericResponse<List<UpiHandle>>>
                ) {
                    // A parsed body is published even when its list is empty, so observers must
                    // handle an empty list themselves.
                    if (response.body() != null) {
                        response.body()?.errorCode = response.code()
                        liveData.value = response.body()
                    } else {
                        // Error result for a missing body, with the HTTP status copied in.
                        val genericResponse = GenericResponse<List<UpiHandle>>()
                        genericResponse.errorCode = response.code()
                        genericResponse.errorStatus = true
                        if (response.errorBody() != null) {
                            try {
                                // The message is read from the error payload parsed as
                                // BaseResponse.
                                val baseResponse = Gson().fromJson(
                                    response.errorBody()?.string(),
                                    BaseResponse::class.java
                                )
                                genericResponse.message = baseResponse.message
                                liveData.value = genericResponse
                            } catch (e: Exception) {
                                // The reason phrase is the fallback when the payload cannot be
                                // parsed.
                                genericResponse.message = response.message()
                                liveData.value = genericResponse
                            }
                        } else {
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    }
                }
            }
        )
        return liveData
    }

    /**
     * Sends [request] to the endpoint at [url].
     */
    fun genericAPICall(
        context: Context,
        url: String,
        request: Any
    ): LiveData<GenericResponse<Any>> {

        // url and request go straight to APIInterface.genericAPICall, and the data comes back
        // typed as Any, so observers must interpret the payload's shape themselves.
        val liveData = MutableLiveData<GenericResponse<Any>>()

        // Offline gives an empty LiveData; no request or loader is started.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The url string is not checked here, so an empty or malformed url fails inside Retrofit
        // and reaches onFailure or an error status.
        val call = retrofitClient?.genericAPICall(url, request)

        call?.enqueue(object : Callback<GenericResponse<Any>> {
            override fun onFailure(call: Call<GenericResponse<Any>>, t: Throwable) {
                val genericResponse = GenericResponse<Any>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<Any>>,
                response: Response<GenericResponse<Any>>
            ) {
                // A parsed body is published with errorCode set to the status, the same as the
                // typed methods.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Built when the body is null, for example after a 422, giving errorCode 422
                    // and errorStatus true.
                    val genericResponse = GenericResponse<Any>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Pulls the message out of the error payload as BaseResponse.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Reason phrase fallback when the payload is not parseable.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Uploads the multipart [request] to the endpoint at [url].
     */
    fun genericMultiPartAPICall(
        context: Context,
        url: String,
        request: MultipartBody.Part
    ): LiveData<GenericResponse<Any>> {

        // The multipart variant of genericAPICall: a single MultipartBody.Part is sent to the
        // given url, and the result is typed Any.
        val liveData = MutableLiveData<GenericResponse<Any>>()

        // Offline returns an empty LiveData before anything is uploaded.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))

        // Each call sends exactly one part; a caller with several files makes several calls.
        val call = retrofitClient?.genericMultiPartAPICall(url, request)

        call?.enqueue(object : Callback<GenericResponse<Any>> {
            override fun onFailure(call: Call<GenericResponse<Any>>, t: Throwable) {
                val genericResponse = GenericResponse<Any>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<Any>>,
                response: Response<GenericResponse<Any>>
            ) {
                // A successful upload response is forwarded with the HTTP status in errorCode.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // A missing body after, say, a 413 gives an error result with errorCode 413.
                    val genericResponse = GenericResponse<Any>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The server's message is read from the error payload when present.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // The reason phrase is used if the payload cannot be parsed.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Fetches one page of promotions. pageNo is wrapped into a PageNumberRequest here, so callers
     * pass only the number.
     */
    fun getAllPromos(context: Context, pageNo: Int): LiveData<GenericResponse<PromotionResponse>> {

        val liveData = MutableLiveData<GenericResponse<PromotionResponse>>()

        // Offline publishes the connectivity error synchronously, like fetchPartnerProfile.
        if (!MyApplication.isConnected(context, true)) {
            val genericResponse = GenericResponse<PromotionResponse>()
            genericResponse.errorStatus = true
            genericResponse.message = context.getString(R.string.please_enable_data_or_wifi_connection)
            genericResponse.t = null
            liveData.value = genericResponse
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))

        // For example, pageNo 3 gives pageNumber 3. There is no range check, so 0 or a negative
        // number is sent to the server as is.
        val request = PageNumberRequest()
        request.pageNumber = pageNo

        // The built request is the only input the endpoint receives from this method.
        val call = retrofitClient?.getAllPromos(request)

        call?.enqueue(object : Callback<GenericResponse<PromotionResponse>> {
            override fun onFailure(call: Call<GenericResponse<PromotionResponse>>, t: Throwable) {
                val genericResponse = GenericResponse<PromotionResponse>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<PromotionResponse>>,
                response: Response<GenericResponse<PromotionResponse>>
            ) {
                // The page body is published with errorCode set to the HTTP status.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a non-2xx status, with the status in errorCode.
                    val genericResponse = GenericResponse<PromotionResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Tries the error payload first for a readable message.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Falls back to the reason phrase on any parsing exception.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Fetches the banner list. No progress loader is started anywhere in this method.
     */
    fun getBanners(context: Context): LiveData<GenericResponse<List<BannerResponse>>> {
        val liveData = MutableLiveData<GenericResponse<List<BannerResponse>>>()

        // Offline returns an empty LiveData, so no banner result is emitted for this call.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        // The call is enqueued without showing any dialog, so the screen stays interactive while
        // banners load.
        val call = retrofitClient?.getBanners()
        call?.enqueue(
            object : Callback<GenericResponse<List<BannerResponse>>> {
                override fun onFailure(
                    call: Call<GenericResponse<List<BannerResponse>>>,
                    t: Throwable
                ) {
                    val genericResponse = GenericResponse<List<BannerResponse>>()
                    genericResponse.errorStatus = true
                    genericResponse.message = t.message
                    // A failure gives errorStatus true and the throwable's message.
                    liveData.value = genericResponse
                }

                override fun onResponse(
                    call: Call<GenericResponse<List<BannerResponse>>>,
                    response: Response<GenericResponse<List<BannerResponse>>>
                ) {
                    // A parsed list, even an empty one, is forwarded with the HTTP status in
                    // errorCode.
                    if (response.body() != null) {
                        response.body()?.errorCode = response.code()
                        liveData.value = response.body()
                    } else {
                        // Error result built for a null body.
                        val genericResponse = GenericResponse<List<BannerResponse>>()
                        genericResponse.errorCode = response.code()
                        genericResponse.errorStatus = true
                        if (response.errorBody() != null) {
                            try {
                                // The message is taken from the error payload as BaseResponse.
                                val baseResponse = Gson().fromJson(
                                    response.errorBody()?.string(),
                                    BaseResponse::class.java
                                )
                                genericResponse.message = baseResponse.message
                                liveData.value = genericResponse
                            } catch (e: Exception) {
                                // Fallback to the reason phrase if that fails.
                                genericResponse.message = response.message()
                                liveData.value = genericResponse
                            }
                        } else {
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    }
                }
            }
        )
        return liveData
    }

    /**
     * Submits a coupon redemption; the server's answer is a String payload inside GenericResponse.
     */
    fun redeemCoupon(context: Context, request: RedeemCouponRequest): LiveData<GenericResponse<String>> {
        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline returns an empty LiveData, so no redemption is attempted and no result is
        // emitted.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        // The loader is started before the call, on the online path only.
        ProgressLoader.start(context, context.getString(R.string.loading___))

        // RedeemCouponRequest is forwarded unchanged.
        val call = retrofitClient?.redeemCoupon(request)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed body, including one whose errorStatus is true, is published after
                // errorCode is set to the status.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a missing body.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The error payload is decoded for its message.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // The reason phrase is used if decoding throws.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Asks the server to delete a stored payment detail identified by RemovePaymentDetailRequest,
     * with a String payload in the result.
     */
    fun removePartnerPaymentDetail(
        context: Context,
        request: RemovePaymentDetailRequest
    ): LiveData<GenericResponse<String>> {
        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline returns an empty LiveData and sends nothing.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The request object goes to APIInterface unchanged.
        val call = retrofitClient?.removePartnerPaymentDetail(request)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed body is forwarded with the HTTP status in errorCode.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a null body, with errorStatus forced true.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The error payload is parsed for a server message.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // The reason phrase is the fallback.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Sends the stored FCM token and marks it as updated once the server accepts it.
     */
    fun updateFCMDetails(
        context: Context
    ): LiveData<GenericResponse<String>> {
        // Sends no loader. On a successful reply it also sets the stored FCM-updated flag, which
        // makes this the only method here that writes to sharedPrefs.
        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline returns an empty LiveData; the token is not sent and the flag is left unchanged.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        val request = UpdateFCMRequest()
        // Falls back to "" when sharedPrefs() or getFCMToken() is null, so the request always
        // carries a non-null fcmToken.
        request.fcmToken = MyApplication.sharedPrefs()?.getFCMToken() ?: ""

        // The built UpdateFCMRequest is the entire payload.
        val call = retrofitClient?.updateFCMDetails(request)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // Only a parsed body can lead to the flag being set; error statuses and failures
                // leave it as it was.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    // setValue notifies observers synchronously before the flag below is written,
                    // so an observer that reads the flag during that dispatch still sees the old
                    // value.
                    liveData.value = response.body()
                    // The flag is set only when errorStatus is exactly false; a null errorStatus
                    // does not count as success.
                    if (response.body()?.errorStatus == false) {
                        MyApplication.sharedPrefs()?.setFcmUpdated(true)
                    }
                } else {
                    // Error result for a missing body; the flag is not touched on this path.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The message is read from the error payload as BaseResponse.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // The reason phrase is the fallback message.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Uploads a KYC document: the type and number travel as text parts next to the file part.
     */
    fun updateKYC(
        context: Context,
        kycDocType: String,
        kycDocNumber: String,
        part: MultipartBody.Part
    ): LiveData<GenericResponse<String>> {
        val liveData = MutableLiveData<GenericResponse<String>>()
        // Offline returns an empty LiveData before any parts are built.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))
        // Wraps kycDocType as a text RequestBody labelled multipart/form-data. With no charset in
        // the type, OkHttp encodes the string as UTF-8.
        val reqDocType = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(), kycDocType
        )
        // Same wrapping for kycDocNumber, so both text fields are sent as parts.
        val reqDocNumber = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(), kycDocNumber
        )
        // The two text bodies and the file part are passed in this order to
        // APIInterface.updateKYC.
        val call = retrofitClient?.updateKYC(reqDocType, reqDocNumber, part)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed reply is published with the HTTP status in errorCode.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a missing body.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The server's message is taken from the error payload.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Reason phrase fallback on parsing failure.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Sends the edited partner profile as CreatePartnerRequest and returns a String payload.
     */
    fun updatePartnerProfile(
        context: Context,
        request: CreatePartnerRequest
    ): LiveData<GenericResponse<String>> {

        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline returns an empty LiveData without sending the update.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))
        // The request object is forwarded unchanged.
        val call = retrofitClient?.updatePartnerProfile(request)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed body is forwarded with errorCode set to the status.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a null body.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Decodes the error payload for its message.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Falls back to the reason phrase if decoding fails.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Uploads a new profile image as one multipart part. This is one of the methods that publish
     * an error when offline.
     */
    fun uploadProfileImage(context: Context, part: MultipartBody.Part): LiveData<GenericResponse<String>> {
        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline, an error with the connectivity message is set synchronously so observers always
        // receive a value.
        if (!MyApplication.isConnected(context, true)) {
            val genericResponse = GenericResponse<String>()
            genericResponse.errorStatus = true
            genericResponse.message = context.getString(R.string.please_enable_data_or_wifi_connection)
            genericResponse.t = ""
            liveData.value = genericResponse
            return liveData
        }

        // The loader is started only after connectivity has been confirmed.
        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The part is passed through as built by the caller.
        val call = retrofitClient?.uploadProfileImage(part)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed reply is published with the HTTP status in errorCode.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a null body, for example after a 413.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Reads the server message from the error payload.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Reason phrase fallback.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Checks a UPI id with the server and returns UPIValidationResponse; the loader shows a
     * validation-specific text instead of the generic one.
     */
    fun validateUPIId(
        context: Context,
        request: ValidateUPIRequest
    ): LiveData<GenericResponse<UPIValidationResponse>> {
        val liveData = MutableLiveData<GenericResponse<UPIValidationResponse>>()

        // Offline returns an empty LiveData and skips validation.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }
        // Uses the validating-UPI string resource for the dialog text.
        ProgressLoader.start(context, context.getString(R.string.validating_upi___))
        // ValidateUPIRequest is forwarded as given.
        val call = retrofitClient?.validateUPIId(request)

        call?.enqueue(object : Callback<GenericResponse<UPIValidationResponse>> {
            override fun onFailure(
                call: Call<GenericResponse<UPIValidationResponse>>,
                t: Throwable
            ) {
                val genericResponse = GenericResponse<UPIValidationResponse>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<UPIValidationResponse>>,
                response: Response<GenericResponse<UPIValidationResponse>>
            ) {
                // A parsed validation result is published with the HTTP status in errorCode;
                // whether the id is valid is up to the payload.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a missing body.
                    val genericResponse = GenericResponse<UPIValidationResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The error payload is decoded for its message.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Falls back to the reason phrase.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Checks a coupon through VerifyCouponRequest and returns VerifyCouponResponse, using the
     * shared callback mapping.
     */
    fun verifyPartnerCoupon(
        context: Context,
        request: VerifyCouponRequest
    )
            : LiveData<GenericResponse<VerifyCouponResponse>> {
        val liveData = MutableLiveData<GenericResponse<VerifyCouponResponse>>()

        // Offline returns an empty LiveData, so no verification result is emitted.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }
        // The loader is shown with the generic loading text.
        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The request is forwarded unchanged.
        val call = retrofitClient?.verifyPartnerCoupon(request)

        call?.enqueue(object : Callback<GenericResponse<VerifyCouponResponse>> {
            override fun onFailure(
                call: Call<GenericResponse<VerifyCouponResponse>>,
                t: Throwable
            ) {
                val genericResponse = GenericResponse<VerifyCouponResponse>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<VerifyCouponResponse>>,
                response: Response<GenericResponse<VerifyCouponResponse>>
            ) {
                // A parsed body is published with errorCode set to the HTTP status.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result for a null body.
                    val genericResponse = GenericResponse<VerifyCouponResponse>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // Reads the server message from the error payload.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Reason phrase fallback on any parsing exception.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        return liveData
    }

    /**
     * Submits a cash withdrawal described by WithdrawCashRequest; the reply is a String payload.
     */
    fun withdrawAmount(context: Context, request: WithdrawCashRequest): LiveData<GenericResponse<String>> {
        val liveData = MutableLiveData<GenericResponse<String>>()

        // Offline returns an empty LiveData and no withdrawal request is sent.
        if (!MyApplication.isConnected(context, true)) {
            return liveData
        }

        ProgressLoader.start(context, context.getString(R.string.loading___))

        // The request object goes to APIInterface unchanged.
        val call = retrofitClient?.withdrawAmount(request)

        call?.enqueue(object : Callback<GenericResponse<String>> {
            override fun onFailure(call: Call<GenericResponse<String>>, t: Throwable) {
                val genericResponse = GenericResponse<String>()
                genericResponse.errorStatus = true
                genericResponse.message = t.message
                liveData.value = genericResponse
            }

            override fun onResponse(
                call: Call<GenericResponse<String>>,
                response: Response<GenericResponse<String>>
            ) {
                // A parsed body is forwarded with errorCode set to the status; a server-side
                // refusal arrives here when it comes with a 2xx.
                if (response.body() != null) {
                    response.body()?.errorCode = response.code()
                    liveData.value = response.body()
                } else {
                    // Error result built for a non-2xx status with no parsed body.
                    val genericResponse = GenericResponse<String>()
                    genericResponse.errorCode = response.code()
                    genericResponse.errorStatus = true
                    if (response.errorBody() != null) {
                        try {
                            // The message is taken from the error payload as BaseResponse.
                            val baseResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseResponse::class.java
                            )
                            genericResponse.message = baseResponse.message
                            liveData.value = genericResponse
                        } catch (e: Exception) {
                            // Falls back to the reason phrase if parsing throws.
                            genericResponse.message = response.message()
                            liveData.value = genericResponse
                        }
                    } else {
                        genericResponse.message = response.message()
                        liveData.value = genericResponse
                    }
                }
            }
        })
        // The LiveData is returned right away and filled when the callback runs.
        return liveData
    }

}
