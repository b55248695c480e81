/*
 * Fetches pages of DCO variable templates over the network and reports each outcome to a
 * RequestCallback, keyed by the page key it was asked for. requestAsync hands off to
 * requestAsyncRxjava. That method builds a GET request for URL with lastModifiedAt and nextPageKey
 * parameters inside a Single, then executes the request in the success consumer. A non-null rData
 * becomes Result.success. A missing body or rData, a network error, an exception thrown by execute
 * and any error reaching the subscriber all become Result.failure. The blocking request method
 * always returns failure, so only the callback path yields data.
 */
package com.telvilia.mobile.domain.advertising.dco

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateData
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateResponse
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.provider.RequestCallback
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DcoBulkDownloader(private val network: CoupangNetwork) : DcoTemplateProvider {
    /**
     * Collects every subscription created by requestAsyncRxjava for the lifetime of this instance.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each call answers the callback with exactly one result for nextPageKey. That key may be
     * null, for example on a first page, and is echoed back unchanged so the caller can match
     * responses to pages.
     */
    fun requestAsyncRxjava(nextPageKey: String?, lastModifiedAt: String?, callback: RequestCallback) {
        val disposable = Single.e {
            Single.w {
                // Both parameters may be null and are passed to param as they are. A throw while
                // building reaches the error consumer below as a failure.
                network.get(URL, DcoTemplateResponse::class.java)
                    .param("lastModifiedAt", lastModifiedAt)
                    .param("nextPageKey", nextPageKey)
                    .build()
            }
        }
            .S(Schedulers.d())
            .G(AndroidSchedulers.c())
            .subscribe(
                { request ->
                    try {
                        // The try/catch only covers throws from execute itself. Later outcomes
                        // arrive through this anonymous callback.
                        request.execute(object : HttpResponseCallback<DcoTemplateResponse>() {
                            // A null response and a response whose rData is null are treated the
                            // same way, as a failure with the message "empty response".
                            override fun onResponse(response: DcoTemplateResponse?) {
                                response?.rData
                                    ?.let {
                                        callback.response(nextPageKey, Result.success(it))
                                    } ?: callback.response(nextPageKey, Result.failure(Exception("empty response")))
                            }

                            // super.onError runs before the failure is reported. A null error is
                            // replaced with a generic "unknown" exception, so the callback never
                            // receives a null throwable.
                            override fun onError(e: HttpNetworkError?) {
                                super.onError(e)
                                callback.response(nextPageKey, Result.failure(e ?: Exception("unknown")))
                            }
                        })

                    } catch (e: Throwable) {
                        // 요청 실행 중 발생한 예외도 callback 으로 전달
                        callback.response(nextPageKey, Result.failure(e))
                    }
                }
                ,
                { throwable ->
                    callback.response(nextPageKey, Result.failure(throwable))
                }
            )
        // Adding the subscription to disposables keeps it tied to this instance instead of leaving
        // it unreferenced.
        disposables.add(disposable)
    }

    /**
     * Always returns a "not support" failure and never touches the network. Callers needing data
     * must use requestAsync.
     */
    override fun request(nextPageKey: String?, lastModifiedAt: String?): Result<DcoTemplateData> {
        val ret = Result.failure<DcoTemplateData>(Exception("not support"))
        return ret
    }

    override fun requestAsync(nextPageKey: String?, lastModifiedAt: String?, callback: RequestCallback) {
        requestAsyncRxjava(nextPageKey, lastModifiedAt, callback)
    }

    companion object {
        /**
         * The path is relative and is handed straight to network.get.
         */
        const val URL = "/modular/v1/endpoints/112234/variable-templates"
        const val TAG = "DcoBulkDownloader"
    }
}
