package `in`.soltazo.partnerconnect.rest.response

import android.content.Context

import androidx.lifecycle.MutableLiveData

import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.base.APIInterface
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.base.RetrofitClient
import `in`.soltazo.partnerconnect.sukisaathi.R

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ContactUsService {

    private val TAG: String = "ContactUsService_RESP"
    private val retrofitClient: APIInterface? =
        RetrofitClient.INSTANCE.getRetrofit?.create(APIInterface::class.java)

    /**
     * Returns e0_2 rather than LiveData, so callers can also set its value.
     */
    fun getContacts(context: Context): MutableLiveData<GenericResponse<List<ContactDataItem>>> {
        val genericResponse = MutableLiveData<GenericResponse<List<ContactDataItem>>>()
        if (!MyApplication.isConnected(context, true)) {
            return genericResponse
        }
        ProgressLoader.start(context, context.getString(R.string.loading___))
        val requestCall = retrofitClient?.getContactDetail()

        (requestCall as Call<Any>?)?.enqueue(object : Callback<Any> {
            override fun onFailure(
                call: Call<Any>,
                t: Throwable
            ) {
                // There is no HTTP response here, so errorCode stays unset.
                val response = GenericResponse<List<ContactDataItem>>()
                response.errorStatus = true
                response.message = t.message
                genericResponse.setValue(response)
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                val body = response.body()
                if (body != null) {
                    // body and responseObj are the same object. So the errorCode set here is still
                    // present when body is posted below.
                    val responseObj = body as GenericResponse<List<ContactDataItem>>?
                    responseObj?.errorCode = response.code()
                    genericResponse.setValue(body)
                } else {
                    val responseObj = GenericResponse<List<ContactDataItem>>()
                    responseObj.errorCode = response.code()
                    responseObj.errorStatus = true
                    val errorBody = response.errorBody()
                    // Any failure while reading or parsing the error body falls back to
                    // response.message(). The null case does the same, so every path posts one value.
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
