/*
 * Sets per-call timeouts from a RetrofitTimeOut annotation on the Retrofit service method behind
 * each request. Retrofit tags requests with an Invocation, which gives the method. A request
 * without that tag or annotation proceeds with the chain's existing timeouts.
 */
package com.telvilia.mobile.platform.featureflag.network

import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.member.network.RetrofitTimeOut

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

/**
 * Applies the timeout of a [RetrofitTimeOut] annotation on the called service method.
 */
internal class RetrofitTimeOutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
    {
        return try {
            val request = chain.request()
            val invocationTag = request.tag(Invocation::class.java)
            val timeoutAnnotation: RetrofitTimeOut =
                invocationTag?.method()?.getAnnotation(RetrofitTimeOut::class.java) ?: return chain.proceed(request)
            val timeOutVal = timeoutAnnotation.timeOutVal
            val timeUnit = timeoutAnnotation.timeUtil
            // The single value and unit apply to all three timeouts. For example, timeOutVal 10
            // with SECONDS gives 10 s each for connect, read and write.
            chain.withConnectTimeout(timeOutVal, timeUnit)
                .withReadTimeout(timeOutVal, timeUnit)
                .withWriteTimeout(timeOutVal, timeUnit)
                .proceed(request)
        } catch (e: Exception) {
            // After logging, the error is rethrown as an IOException, and other exceptions are
            // wrapped, so callers see only IOException here.
            Debugger.logError(e)
            if (e is IOException) throw e
            throw IOException(e)
        }
    }
}
