/*
 * Sends form-related API requests through a shared APIInterface and returns each result
 * asynchronously as a LiveData of GenericResponse. Each method creates a fresh holder, returns it
 * at once, and fills it later from a callback registered with p on the request call. Both methods
 * follow the same path: a gate on MyApplication.r.i, the a_2.h call with the loading string, the
 * request, and then one GenericResponse built from the success body, the parsed error body, or a
 * fallback message. Callers must observe the returned holder, because it stays empty whenever the
 * gate fails or no request is made.
 */
package `in`.soltazo.partnerconnect.rest

import android.content.Context
import android.support.v4.media.a_2

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2

import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.base.APIInterface
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.base.RetrofitClient
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

import com.google.gson.Gson

import og.b_2
import og.d
import og.z

import ue.c_2

object PartnerService {

    /**
     * Built once, when the object is first used. It is null whenever RetrofitClient.getRetrofit is
     * null, and then both methods return an empty holder because the ?. calls below skip the
     * request.
     */
    private val retrofitClient: APIInterface? =
        RetrofitClient.getRetrofit?.b(APIInterface::class.java)

    /**
     * request is passed unchanged to APIInterface.findAllFlexForms, so its expected shape is set
     * by that interface.
     */
    fun findAllFlexForms(context: Context, request: Any): LiveData<GenericResponse<List<FormCoreData>>> {
        val genericResponse = e0_2<GenericResponse<List<FormCoreData>>>()
        // When MyApplication.r.i returns false, the method returns before a_2.h or any request, so
        // the holder never gets a value from this call.
        if (!MyApplication.r.i(context, true)) {
            return genericResponse
        }
        a_2.h(context, R.string.loading___, "context.getString(R.string.loading___)", context)
        val requestCall = retrofitClient?.findAllFlexForms(request)

        requestCall?.p(object : d<Any> {
            // A transport failure becomes an error response whose message is the Throwable's
            // message, which may be null. errorCode is not set on this path.
            override fun onFailure(call: b_2<Any>, t: Throwable) {
                // c_2.a_2.a() is called at the start of both callbacks, so it runs once per
                // completed request whatever the outcome.
                c_2.a_2.a()
                val response = GenericResponse<List<FormCoreData>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.k(response)
            }

            override fun onResponse(
                call: b_2<Any>,
                response: z<Any>
            ) {
                c_2.a_2.a()
                val body = response.b
                if (body != null) {
                    // Because of generic erasure, the cast checks only for GenericResponse and not
                    // the list element type, so a wrong element type surfaces only where the list
                    // is read.
                    val responseObj = body as GenericResponse<List<FormCoreData>>
                    // The success object is updated in place with response.a.u before it is
                    // delivered.
                    responseObj.errorCode = response.a.u
                    genericResponse.k(responseObj)
                } else {
                    // A null body yields a new response flagged with errorStatus, carrying
                    // errorCode from response.a.u and a message chosen below.
                    val responseObj = GenericResponse<List<FormCoreData>>()
                    responseObj.errorCode = response.a.u
                    responseObj.errorStatus = true
                    val errorBody = response.c
                    errorBody?.let {
                        try {
                            // An exception from reading the error body with j, from parsing it
                            // with Gson's b, or from reading message on a null parse result falls
                            // through to the catch, which uses response.a.t instead.
                            val errorString: String = it.j()
                            val responseGson = Gson().b(BaseResponse::class.java, errorString)
                            responseObj.message = responseGson.message
                            genericResponse.k(responseObj)
                        } catch (e: Exception) {
                            responseObj.message = response.a.t
                            genericResponse.k(responseObj)
                        }
                    } ?: kotlin.run {
                        // This block handles a null error body and again uses response.a.t as the
                        // message.
                        responseObj.message = response.a.t
                        genericResponse.k(responseObj)
                    }
                }
            }
        })
        return genericResponse
    }

    /**
     * Same flow as findAllFlexForms, except that the request takes no argument and the list holds
     * BribeNixType.
     */
    fun findAllBribeNixTypes(context: Context): LiveData<GenericResponse<List<BribeNixType>>> {
        val genericResponse = e0_2<GenericResponse<List<BribeNixType>>>()
        if (!MyApplication.r.i(context, true)) {
            return genericResponse
        }
        a_2.h(context, R.string.loading___, "context.getString(R.string.loading___)", context)
        val requestCall = retrofitClient?.findAllBribeNixTypes()

        requestCall?.p(object : d<Any> {
            override fun onFailure(call: b_2<Any>, t: Throwable) {
                c_2.a_2.a()
                val response = GenericResponse<List<BribeNixType>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.k(response)
            }

            override fun onResponse(
                call: b_2<Any>,
                response: z<Any>
            ) {
                c_2.a_2.a()
                val body = response.b
                if (body != null) {
                    // As above, a non-null body is delivered as it is, after its errorCode is set.
                    val responseObj = body as GenericResponse<List<BribeNixType>>
                    responseObj.errorCode = response.a.u
                    genericResponse.k(responseObj)
                } else {
                    val responseObj = GenericResponse<List<BribeNixType>>()
                    responseObj.errorCode = response.a.u
                    responseObj.errorStatus = true
                    val errorBody = response.c
                    errorBody?.let {
                        try {
                            val errorString: String = it.j()
                            val responseGson = Gson().b(BaseResponse::class.java, errorString)
                            responseObj.message = responseGson.message
                            genericResponse.k(responseObj)
                        } catch (e: Exception) {
                            responseObj.message = response.a.t
                            genericResponse.k(responseObj)
                        }
                    } ?: kotlin.run {
                        // With no error body, response.a.t becomes the message, so every completed
                        // request still delivers exactly one error object.
                        responseObj.message = response.a.t
                        genericResponse.k(responseObj)
                    }
                }
            }
        })
        // Returned before any callback fires, so observers see the value only when it arrives
        // later.
        return genericResponse
    }
}
