package `in`.soltazo.partnerconnect.rest.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the host of the current endpoint setting. Retrofit keeps the base URL it
 * was built with, so a changed setting takes effect here, for every call.
 */
class HostSelectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val selected = RestUtils.endPoint.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(selected.scheme)
            .host(selected.host)
            .port(selected.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        val selectionInterceptor = HostSelectionInterceptor()
    }
}
