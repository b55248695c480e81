/*
 * Loads one page of a live room's candidate product list, with retries driven by an
 * ApiRetryHandler bound to the main looper. Each call first records its five arguments with the
 * handler. When a response or error is judged retryable, the handler calls
 * retryCandidateProductList, which unpacks those arguments and calls getCandidateProductListV3
 * again with the same callback. One request field tracks the current call, and each new call
 * cancels the previous one. The class is open, and useBuyboxWinner is protected so subclasses can
 * read it.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.net.ApiRetryHandler
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

open class ProductGetIneractor(private val network: CoupangNetwork, protected val useBuyboxWinner: Boolean? = null) : ProductContract.GetInteractor {
    private var request: IRequest? = null

    // On retry, the handler replays the arguments stored by setRetryArguments
    private val retryHandler = ApiRetryHandler.create(Handler(Looper.getMainLooper())) {
        retryCandidateProductList(it)
    }

    /**
     * The indices and casts must follow the argument order given to setRetryArguments. Reordering
     * either side makes these casts fail at runtime.
     */
    private fun retryCandidateProductList(it: Array<Any?>) {
        val liveBatchId = it[0] as String
        val feedType = it[1] as String
        val recommendVid = it[2] as String
        val nextPage = it[3] as String
        val callback = it[4] as ProductContract.GetCallback

        getCandidateProductListV3(
            liveBatchId,
            feedType,
            recommendVid,
            nextPage,
            callback
        )
    }

    override fun cancel() {
        request?.cancel()
    }

    override fun getCandidateProductListV3(
        liveBatchId: String,
        feedType: String,
        recommendVid: String,
        nextPage: String,
        callback: ProductContract.GetCallback
    ) {
        // Arguments are recorded on every call, retries included, so a later retry replays the
        // most recent page request.
        retryHandler.setRetryArguments(liveBatchId, feedType, recommendVid, nextPage, callback)

        val network = network.get(
            buildUrl("/modular/v1/endpoints/12519/api/v3/viewer/live-room/product-list"),
            LivePlayerInteractorImpl.ProductPageResponse::class.java
        )
        // lastSource is only considered when this batch id matches the last one recorded in
        // DataRepository.
        if (DataRepository.getLastBatchId() == liveBatchId) {
            network.addParamIfNotEmpty("lastSource", MemLiveStore.roomTitle())
        }
        network.addParamIfNotEmpty("source", SpLiveStore.getSource2())
        network.param("liveBatchId", liveBatchId)
        network.param("feedType", feedType)
        // Page size is fixed at 99 items per request.
        network.param("pageSize", "99")
        // _t carries the handler's current retry count, tying the query string to the attempt.
        network.param("_t", retryHandler.retriedCount.toString())
        // Blank values, empty or whitespace only, omit these parameters, so an empty nextPage asks
        // for the first page.
        if (recommendVid.isNotBlank()) {
            network.param("representativeViid", recommendVid)
        }
        if (nextPage.isNotBlank()) {
            network.param("nextPageKey", nextPage)
        }
        // A null useBuyboxWinner omits the parameter. Otherwise "true" or "false" is sent.
        useBuyboxWinner?.let {
            network.param("useBuyboxWinner", it.toString())
        }
        val newRequest = network.build()

        request?.cancel()
        request = newRequest

        newRequest.execute(object :
                HttpResponseCallback<LivePlayerInteractorImpl.ProductPageResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.ProductPageResponse?) {
                // When the handler takes the response for a retry, it is dropped here and the
                // callback waits for the replayed call.
                if (retryHandler.retry(response)) {
                    return
                }
                // nextPage is echoed to both callback methods so the caller can tell which page
                // finished. A failure passes the response message, or null when the response
                // itself is null.
                if (response == null || response.rdata == null) {
                    callback.onGetCandidateProductListFailure(response?.message, nextPage)
                } else {
                    response.rdata?.let { callback.onGetCandidateProductList(it, nextPage) }
                }
            }

            override fun onError(e: HttpNetworkError?) {
                // Errors go through the same retry decision before the failure is reported.
                if (retryHandler.retry(e)) {
                    return
                }
                // A non-retried error is passed as the error object itself, not as a message
                // string.
                callback.onGetCandidateProductListFailure(e, nextPage)
            }
        })
    }
}
