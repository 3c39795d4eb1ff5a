package `in`.soltazo.partnerconnect.rest

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.base.APIInterface
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.base.RetrofitClient
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import `in`.soltazo.partnerconnect.utils.ProgressLoader

/**
 * Singleton. The API client is created once, when this object is first used.
 */
object PartnerService {

    /**
     * If getRetrofit is null, this stays null. Every call then skips the request, and the returned
     * LiveData never receives a value.
     */
    private val retrofitClient: APIInterface? =
        RetrofitClient.INSTANCE.getRetrofit?.create(APIInterface::class.java)

    /**
     * Returns at once. The result arrives later from the callback, and each callback path delivers
     * exactly one value.
     */
    fun findAllFlexForms(context: Context, request: Any): LiveData<GenericResponse<List<FormCoreData>>> {
        val genericResponse = MutableLiveData<GenericResponse<List<FormCoreData>>>()
        // When this check fails, no loading text is shown and no request is sent. The caller gets
        // a LiveData that never receives a value.
        if (!MyApplication.isConnected(context, true)) {
            return genericResponse
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))
        val requestCall = retrofitClient?.findAllFlexForms(request)

        (requestCall as Call<Any>?)?.enqueue(object : Callback<Any> {
            // There is no HTTP response here, so errorCode stays unset. Only errorStatus and the
            // throwable's message are filled.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                ProgressLoader.stop()
                val response = GenericResponse<List<FormCoreData>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.setValue(response)
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                ProgressLoader.stop()
                val body = response.body()
                if (body != null) {
                    // This cast checks only GenericResponse. The list element type is erased, so a
                    // wrong element type shows up only where the elements are read.
                    val responseObj = body as GenericResponse<List<FormCoreData>>
                    responseObj.errorCode = response.code()
                    genericResponse.setValue(responseObj)
                } else {
                    // Non-null body is absent, so this is always reported as an error. It still
                    // carries the HTTP code.
                    val responseObj = GenericResponse<List<FormCoreData>>()
                    responseObj.errorCode = response.code()
                    responseObj.errorStatus = true
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        // Reading or parsing the error body can fail. Either failure falls back to
                        // response.message(), so a value is still delivered.
                        try {
                            val errorString: String = it.string()
                            // The error body is parsed as a plain BaseResponse only to get its
                            // message.
                            val responseGson = Gson().fromJson(errorString, BaseResponse::class.java)
                            responseObj.message = responseGson.message
                            genericResponse.setValue(responseObj)
                        } catch (e: Exception) {
                            responseObj.message = response.message()
                            genericResponse.setValue(responseObj)
                        }
                    } ?: kotlin.run {
                        responseObj.message = response.message()
                        genericResponse.setValue(responseObj)
                    }
                }
            }
        })
        return genericResponse
    }

    /**
     * Same flow as findAllFlexForms, with a different request and a different element type.
     */
    fun findAllBribeNixTypes(context: Context): LiveData<GenericResponse<List<BribeNixType>>> {
        val genericResponse = MutableLiveData<GenericResponse<List<BribeNixType>>>()
        if (!MyApplication.isConnected(context, true)) {
            return genericResponse
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))
        val requestCall = retrofitClient?.findAllBribeNixTypes()

        (requestCall as Call<Any>?)?.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                ProgressLoader.stop()
                val response = GenericResponse<List<BribeNixType>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.setValue(response)
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                ProgressLoader.stop()
                val body = response.body()
                if (body != null) {
                    val responseObj = body as GenericResponse<List<BribeNixType>>
                    responseObj.errorCode = response.code()
                    genericResponse.setValue(responseObj)
                } else {
                    val responseObj = GenericResponse<List<BribeNixType>>()
                    responseObj.errorCode = response.code()
                    responseObj.errorStatus = true
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        try {
                            val errorString: String = it.string()
                            val responseGson = Gson().fromJson(errorString, BaseResponse::class.java)
                            responseObj.message = responseGson.message
                            genericResponse.setValue(responseObj)
                        } catch (e: Exception) {
                            responseObj.message = response.message()
                            genericResponse.setValue(responseObj)
                        }
                    } ?: kotlin.run {
                        responseObj.message = response.message()
                        genericResponse.setValue(responseObj)
                    }
                }
            }
        })
        return genericResponse
    }
}
