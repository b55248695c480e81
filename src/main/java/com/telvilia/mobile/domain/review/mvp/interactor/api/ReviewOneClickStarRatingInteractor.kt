/*
 * Sends a one-click star rating request to the given url with a JSON body and reports the outcome
 * through RatingCallback. A new call first disposes an earlier request that is still active. The
 * progress handler gets onRequest before the request is built, and the matching onResponse comes
 * from finishProgress. Decoded responses are sorted into three outcomes: failure carrying the
 * server's snack bar message, success, or plain failure. Errors reaching the Throwable consumer
 * become a message-less failure through handleRequestError.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.model.dto.JsonCustomerFeedbackSubmitVO
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ReviewOneClickStarRatingInteractor(private val network: CoupangNetwork,
                                         private val progressHandler: NetworkProgressHandler<Any>) :
        OneClickStarRatingInteractor {
    /**
     * Subscription of the most recent request, kept so the next call can dispose it if it is still
     * running.
     */
    private var disposable: Disposable? = null

    override fun requestStarRating(orderId: Long, url: String, payload: JsonObject, callback: OneClickStarRatingInteractor.RatingCallback) {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }

        // Null is passed because no request details are handed to the progress handler.
        progressHandler.onRequest(null)
        val apiDisposable = network.createRequest(url, JsonCustomerFeedbackSubmitVO::class.java)
                .setJsonBody(payload)
                .toObservable()
                .C {
                    finishProgress(this)
                }
                .u0(Schedulers.b())
                .X { validateResponse(it) }
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer { response: JsonCustomerFeedbackSubmitVO ->
                    when {
                        // A response without rData is a failure with no message.
                        response.rData == null -> {
                            callback.onRatingFail()
                        }
                        // A server snack bar message is checked before the write response, so it
                        // wins when both are present.
                        response.rData!!.errorSnackBarMessage != null -> {
                            callback.onRatingFail(response.rData!!.errorSnackBarMessage)
                        }
                        response.rData!!.productReviewWriteResponse != null -> {
                            // Stamps the caller's orderId onto the write response so the success
                            // result carries it.
                            response.rData!!.productReviewWriteResponse!!.orderId = orderId
                            callback.onRatingSuccess(response.rData!!)
                        }
                        else -> {
                            callback.onRatingFail()
                        }
                    }
                },
                        Consumer { throwable: Throwable ->
                            handleRequestError(callback, throwable)
                        })

        // Stored after subscribing so a later requestStarRating call can dispose it.
        disposable = apiDisposable
    }

    // Turns a response that reports an error into a stream error
    private fun validateResponse(response: JsonCustomerFeedbackSubmitVO): JsonCustomerFeedbackSubmitVO {
        if (response.rData?.errorInfo?.isHasError == true) {
            throw Exception()
        }

        return response
    }

    private fun finishProgress(self: ReviewOneClickStarRatingInteractor) {
        self.progressHandler.onResponse(null)
    }

    /**
     * The throwable is ignored, so every error gives the same failure with no snack bar message.
     */
    private fun handleRequestError(requestCb: OneClickStarRatingInteractor.RatingCallback, t: Throwable?) {
        requestCb.onRatingFail(null)
    }
}
