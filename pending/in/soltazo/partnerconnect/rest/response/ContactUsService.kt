/*
 * Fetches contact details through APIInterface.getContactDetail and returns the result in an e0_2
 * holder that the request callback fills later. The flow is a gate on MyApplication.r.i, then the
 * a_2.h call with the loading string, then one GenericResponse built from the body, the parsed
 * error body, or response.a.t.
 */
package `in`.soltazo.partnerconnect.rest.response

import android.content.Context
import android.support.v4.media.a_2

import androidx.lifecycle.e0_2

import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.base.APIInterface
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.base.RetrofitClient
import `in`.soltazo.partnerconnect.sukisaathi.R

import com.google.gson.Gson

import og.b_2
import og.d
import og.z

object ContactUsService {

    private val TAG: String = "ContactUsService_RESP"
    /**
     * Null when RetrofitClient.getRetrofit is null. In that case the ?. call below skips the
     * request and getContacts returns an empty holder.
     */
    private val retrofitClient: APIInterface? =
        RetrofitClient.getRetrofit?.b(APIInterface::class.java)

    /**
     * Returns the concrete e0_2 type rather than LiveData. The holder is returned before the
     * callback fires, so callers must observe it.
     */
    fun getContacts(context: Context): e0_2<GenericResponse<List<ContactDataItem>>> {
        val genericResponse = e0_2<GenericResponse<List<ContactDataItem>>>()
        // If MyApplication.r.i returns false, nothing is requested and the returned holder never
        // receives a value.
        if (!MyApplication.r.i(context, true)) {
            return genericResponse
        }
        a_2.h(context, R.string.loading___, "context.getString(R.string.loading___)", context)
        val requestCall = retrofitClient?.getContactDetail()

        requestCall?.p(object : d<Any> {
            override fun onFailure(
                call: b_2<Any>,
                t: Throwable
            ) {
                // On a transport failure, the Throwable's message becomes the error message. It
                // may be null, and errorCode is left unset.
                val response = GenericResponse<List<ContactDataItem>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.k(response)
            }

            override fun onResponse(
                call: b_2<Any>,
                response: z<Any>
            ) {
                val body = response.b
                if (body != null) {
                    // responseObj and body are the same object, so delivering body also carries
                    // the errorCode set on responseObj.
                    val responseObj = body as GenericResponse<List<ContactDataItem>>?
                    responseObj?.errorCode = response.a.u
                    genericResponse.k(body)
                } else {
                    // A null body becomes an errorStatus response with errorCode from
                    // response.a.u.
                    val responseObj = GenericResponse<List<ContactDataItem>>()
                    responseObj.errorCode = response.a.u
                    responseObj.errorStatus = true
                    val errorBody = response.c
                    errorBody?.let {
                        try {
                            // If reading with j, parsing with Gson's b, or reading message on a
                            // null result throws, the catch falls back to response.a.t.
                            val errorString: String = it.j()
                            val responseGson = Gson().b(BaseResponse::class.java, errorString)
                            responseObj.message = responseGson.message
                            genericResponse.k(responseObj)
                        } catch (e: Exception) {
                            responseObj.message = response.a.t
                            genericResponse.k(responseObj)
                        }
                    } ?: kotlin.run {
                        // This block handles a missing error body, again using response.a.t.
                        responseObj.message = response.a.t
                        genericResponse.k(responseObj)
                    }

                }
            }
        })
        return genericResponse
    }
}
