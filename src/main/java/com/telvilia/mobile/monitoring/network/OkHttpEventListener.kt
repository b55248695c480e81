package com.telvilia.mobile.monitoring.network

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Reports OkHttp calls that fail without a response (connection errors), with the exception's
 * class as the error code.
 */
class OkHttpEventListener : EventListener(), INetworkErrorInterceptor {

    override fun callFailed(call: Call, ioe: IOException) {
        if (!enable()) return
        reportError(
            msg = "connection error",
            url = call.request().url().toString(),
            httpStatusCode = null,
            rCode = null,
            errorCode = ioe.javaClass.canonicalName ?: ioe.javaClass.simpleName
        )
    }

    override fun reportError(msg: String?, url: String, httpStatusCode: Long?, rCode: String?, errorCode: String?) {
        reportNetworkError(msg, url, httpStatusCode, rCode, errorCode)
    }
}
