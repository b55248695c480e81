/*
 * Loads a deal list from a URL for a review bottom dialog and turns the reply into one of two
 * callback calls. loadData hands the URL to executeRequest, which keeps the current request in a
 * field. The wrapping HTTP callback reports data only when the reply code equals "RET0000". Any
 * other code, a null reply or a network error reports failure, and cancel stops whatever request
 * is held.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ReviewBottomDialogInteractorImpl(private val network: CoupangNetwork) :
    ReviewBottomDialogInteractor {

    /**
     * The latest request; executeRequest replaces it and cancel stops it.
     */
    private var request: IRequest? = null

    override fun cancel() {
        request?.cancel()
    }

    // A new request is only started when no earlier one is still running
    private fun executeRequest(url: String, callback: ReviewBottomDialogInteractor.Callback) {
        // A call made while the held request is unfinished is dropped, so that call's callback is
        // never invoked.
        if (request == null || request?.isFinished() == true) {
            request = network.get(url, JsonDealList::class.java).build()
            request?.execute(ReviewBottomDialogCallback(callback))
        }
    }

    override fun loadData(url: String, callback: ReviewBottomDialogInteractor.Callback) {
        executeRequest(url, callback)
    }

    private class ReviewBottomDialogCallback(private val callback: ReviewBottomDialogInteractor.Callback) :
        HttpResponseCallback<JsonDealList>() {

        override fun onResponse(response: JsonDealList?) {
            if("RET0000" == response?.getrCode()){
                callback.onDataLoaded(response?.rdata)
            } else {
                callback.onFailed()
            }
        }

        override fun onError(e: HttpNetworkError?) {
            super.onError(e)
            callback.onFailed()
        }
    }
}
