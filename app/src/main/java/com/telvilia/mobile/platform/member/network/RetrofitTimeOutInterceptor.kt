/*
 * Lets a single Retrofit method override the client's timeouts. It reads the Invocation tag on the
 * request and looks for a RetrofitTimeOut annotation on the called method. If one is found, its
 * value and unit set the connect, read and write timeouts for that call only.
 */
package com.telvilia.mobile.platform.member.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException

class RetrofitTimeOutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val timeOut = method?.getAnnotation(RetrofitTimeOut::class.java)
        if (timeOut != null) {
            return chain
                .withConnectTimeout(timeOut.timeOutVal, timeOut.timeUtil)
                .withReadTimeout(timeOut.timeOutVal, timeOut.timeUtil)
                .withWriteTimeout(timeOut.timeOutVal, timeOut.timeUtil)
                .proceed(request)
        }

        // Requests without the annotation or without an Invocation tag keep the client's default
        // timeouts.
        return chain.proceed(request)
    }
}
