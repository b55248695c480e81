/*
 * Fetches template data over HTTP through OkHttp and wraps each outcome in a Result. requestAsync
 * runs request on the executor and posts the result to the main handler, so callbacks arrive on
 * the main thread.
 */
package com.telvilia.mobile.ads.dco.cache.network

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateData
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateResponse
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.provider.RequestCallback
import com.telvilia.mobile.ads.dco.util.Singleton
import java.util.concurrent.Executor

class OkHttpTemplateProvider(
    private val executor: Executor,
): DcoTemplateProvider {
    private val baseUrl = "https://templates.example/modular/v1/endpoints/12521/templates"
    private val okHttp = OkHttp()

    private fun deliverRequest(okHttpTemplateProvider: OkHttpTemplateProvider, page: String?, lastModifiedAt: String?, callback: RequestCallback) {
        // This runs on the executor thread; only the callback is moved to the main thread.
        val result = okHttpTemplateProvider.request(page, lastModifiedAt)
        Singleton.mainHandler.post {
            notifyCallback(callback, page, result)
        }
    }

    private fun notifyCallback(callback: RequestCallback, page: String?, result: Result<DcoTemplateData>) {
        callback.response(page, result)
    }

    /**
     * Any exception becomes a failure instead of being thrown, including a null parse result that
     * fails the cast or a null rData. A null page is sent as the text null.
     */
    override fun request(page: String?, lastModifiedAt: String?): Result<DcoTemplateData> =
        try {
            (okHttp.getJson(baseUrl, DcoTemplateResponse::class.java,
                "nextPageKey", page ?: "null"
            ) as DcoTemplateResponse).let { response ->
                Result.success(response.rData!!)
            }
        } catch (thr: Throwable) {
            Result.failure(thr)
        }

    override fun requestAsync(page: String?, lastModifiedAt: String?, callback: RequestCallback) {
        executor.execute {
            deliverRequest(this, page, lastModifiedAt, callback)
        }
    }
}
