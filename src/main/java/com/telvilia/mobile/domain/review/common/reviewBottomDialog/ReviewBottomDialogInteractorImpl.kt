/*
 * Loads a deal list from a URL through the shared network module and reports the result to a
 * caller's callback. loadDeal delegates to fetchDeals, which builds one request, keeps it in
 * entityList and executes it with a wrapping callback, and cancel stops that same stored request.
 * The wrapper turns network errors and unexpected response codes into onFailure, and a matching
 * code into onSuccess.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ReviewBottomDialogInteractorImpl : ReviewBottomDialogInteractor {
    private val network: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK)
    private var entityList: IRequest<JsonDealList>? = null

    private class ReviewBottomDialogCallback(private val callback: ReviewBottomDialogInteractor.Callback) : HttpResponseCallback<JsonDealList>() {
        override fun onError(error: HttpNetworkError?) {
            super.onError(error)
            callback.onFailure()
        }

        override fun onResponse(response: JsonDealList?) {
            // A null response also fails this comparison, so it ends in onFailure.
            if ("RET0000" == response?.getrCode()) {
                // The payload is passed as null when it is not a DealListVO.
                callback.onSuccess(response?.rdata as? DealListVO)
            } else {
                callback.onFailure()
            }
        }
    }

    /**
     * While the stored request is still running, a further call is dropped and its callback is
     * never invoked.
     */
    private fun fetchDeals(url: String, callback: ReviewBottomDialogInteractor.Callback) {
        // Only start a new request when none exists or the previous one has finished
        if (entityList == null || entityList!!.isFinished()) {
            entityList = network.requestBuilder(url, JsonDealList::class.java)
                .build()
            entityList?.execute(ReviewBottomDialogCallback(callback))
        }
    }

    override fun loadDeal(url: String, callback: ReviewBottomDialogInteractor.Callback) {
        fetchDeals(url = url, callback = callback)
    }

    override fun cancel() {
        entityList?.cancel()
    }
}
