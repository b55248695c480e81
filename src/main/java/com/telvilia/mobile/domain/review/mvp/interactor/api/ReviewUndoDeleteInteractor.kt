/*
 * Sends a POST that undoes a review deletion for one order item and reports the outcome to a
 * caller-supplied callback. undoDeleteReview first disposes an earlier request that is still
 * running, then tells the progress handler a request began and posts the item id as a form
 * parameter. Each response goes through validateResponse, so one with a missing rdata or a
 * non-matching code reaches reportError and ends in callback.onFailure. The single disposable
 * field holds the latest request, so each call replaces the one before it.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.model.dto.JsonReviewDeleteUndoResultVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReviewUndoDeleteInteractor(private val network: CoupangNetwork,
                                 private val progressHandler: NetworkProgressHandler<Any>) : UndoDeleteInteractor {
    private var disposable: Disposable? = null


    /**
     * Returns the response unchanged only when rdata is present and its rCode equals the expected
     * code. A null rdata or any other code throws, which moves the stream to its error handler.
     */
    @Throws(Exception::class)
    private fun validateResponse(response: JsonReviewDeleteUndoResultVO): JsonReviewDeleteUndoResultVO {
        if (response.rdata?.rCode == "RET0000") {
            return response
        }
        throw Exception()
    }


    private fun reportEmptyResponse() {
        progressHandler.onResponse(null)
    }

    /**
     * The throwable is not inspected, so every kind of error ends in the same onFailure call.
     */
    private fun reportError(listener: UndoDeleteInteractor.UndoDeleteCallback, throwable: Throwable) {
        listener.onFailure()
    }


    fun undoDeleteReview(url: String,
                         completedOrderVendorItemId: Long,
                         callback: UndoDeleteInteractor.UndoDeleteCallback) {
        // Cancel a previous undo request that is still running
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        progressHandler.onRequest(null)
        disposable = network.post(url, JsonReviewDeleteUndoResultVO::class.java)
                .addParam("completedOrderVendorItemId", completedOrderVendorItemId.toString())
                .toObservable()
                .C { reportEmptyResponse() }
                .u0(Schedulers.b())
                .X { response -> validateResponse(response) }
                .Z(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if (response.rdata == null) {
                        callback.onFailure()
                    } else {
                        callback.onSuccess(response)
                    }
                }, { reportError(callback, it) })
    }
}
